/*
 * Binds the view_sex_age_tag layout, a ConstraintLayout root holding a text view and an
 * IconfontTextView, to one holder. The inflate overloads build the layout and call bind. bind
 * finds both children by id, so callers can set them without further lookups. A missing child
 * makes bind throw a NullPointerException that names its resource.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.widget_library.R;

/**
 * Built only through bind, so both child fields are non-null whenever an instance exists.
 */
public final class ViewSexAgeTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageTv;

  /**
   * Its type comes from another package, so the layout must declare exactly that class or the
   * returned view will not match.
   */
  @NonNull
  public final IconfontTextView sexIv;

  private ViewSexAgeTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageTv,
      @NonNull IconfontTextView sexIv) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.sexIv = sexIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSexAgeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSexAgeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching is requested, the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_sex_age_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSexAgeTagBinding bind(@NonNull View rootView) {
    int id;
    // ageTv is checked before sexIv, so if both are absent the message names ageTv.
    missingId: {
      id = R.id.ageTv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.sexIv;
      IconfontTextView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewSexAgeTagBinding((ConstraintLayout) rootView, ageTv, sexIv);
    }
    // Resolves the id left in id by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
