/*
 * Binds the copy/translate popup layout and exposes its LinearLayout root and two TextViews, one
 * for the copy action and one for the translate action. inflate builds the tree and passes it to
 * bind, which looks up tv_pw_copy and then tv_pw_translate among the root's descendants. An
 * instance exists only if both are found; otherwise bind throws naming the first missing ID.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class PopwindowCopyTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPwCopy;

  @NonNull
  public final TextView tvPwTranslate;

  private PopwindowCopyTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPwCopy, @NonNull TextView tvPwTranslate) {
    this.rootView = rootView;
    this.tvPwCopy = tvPwCopy;
    this.tvPwTranslate = tvPwTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowCopyTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowCopyTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens below, and
    // only on request.
    View root = inflater.inflate(R.layout.popwindow_copy_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run copy first, then translate; if both are missing, only tv_pw_copy is reported,
   * because the first break ends the search.
   */
  @NonNull
  public static PopwindowCopyTranslateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_pw_copy;
      TextView tvPwCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvPwCopy == null) {
        break missingId;
      }

      id = R.id.tv_pw_translate;
      TextView tvPwTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvPwTranslate == null) {
        break missingId;
      }

      // Reached only when both TextViews are non-null; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PopwindowCopyTranslateBinding((LinearLayout) rootView, tvPwCopy, tvPwTranslate);
    }
    // Turns the failing integer ID into its resource name, so the message shows the layout name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
