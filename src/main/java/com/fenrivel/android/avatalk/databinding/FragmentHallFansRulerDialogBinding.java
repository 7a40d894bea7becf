/*
 * Binds the fragment_hall_fans_ruler_dialog layout, a ConstraintLayout holding a back icon and a
 * RecyclerView, to typed fields. inflate builds the view tree and passes it to bind, which
 * resolves both children by id and throws if either is missing.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentHallFansRulerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final RecyclerView rlvRule;

  private FragmentHallFansRulerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView back, @NonNull RecyclerView rlvRule) {
    this.rootView = rootView;
    this.back = back;
    this.rlvRule = rlvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallFansRulerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallFansRulerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is done by addView so that bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_hall_fans_ruler_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallFansRulerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run back, then rlvRule. id keeps the last tried id, so the exception names whichever
    // was missing first, resolved to its resource name through the root's Resources.
    missingId: {
      id = R.id.back;
      IconfontTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rlvRule;
      RecyclerView rlvRule = ViewBindings.findChildViewById(rootView, id);
      if (rlvRule == null) {
        break missingId;
      }

      // Both children were found, so the root itself becomes rootView; no adapter or layout
      // manager is set on rlvRule here.
      return new FragmentHallFansRulerDialogBinding((ConstraintLayout) rootView, back, rlvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
