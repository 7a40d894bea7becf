/*
 * Binds the ConstraintLayout root of R.layout.view_live_data_tips to its single AppCompatTextView,
 * tipText. inflate creates the root, attaches it to the parent only when asked, and calls bind,
 * which either finds tipText by id or throws NullPointerException carrying that id's resource
 * name.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewLiveDataTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tipText;

  private ViewLiveDataTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveDataTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveDataTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the root the parent's layout params;
    // when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.view_live_data_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveDataTipsBinding bind(@NonNull View rootView) {
    // With one required view, a direct null check suffices, and id is kept so the error message
    // can name it.
    int id = R.id.tipText;
    AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
    if (tipText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new ViewLiveDataTipsBinding((ConstraintLayout) rootView, tipText);
  }
}
