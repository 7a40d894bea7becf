/*
 * Wraps top_view_two_text, a RelativeLayout bar holding a right-side LinearLayout, a title and two
 * TextViews. bind looks up right_layout, title, tv_cancel and tv_right in turn and uses the root
 * itself as topView. It either returns a binding holding all five views in final public fields or
 * throws naming the first absent ID.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class TopViewTwoTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView title;

  /**
   * The same instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRight;

  private TopViewTwoTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rightLayout, @NonNull TextView title,
      @NonNull RelativeLayout topView, @NonNull TextView tvCancel, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.rightLayout = rightLayout;
    this.title = title;
    this.topView = topView;
    this.tvCancel = tvCancel;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopViewTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopViewTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent contributes only layout params. A true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.top_view_two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopViewTwoTextBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.right_layout;
      // Assigning the generic result casts it, so a right_layout of another view type throws
      // ClassCastException, not the missing-ID NullPointerException.
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself.
      RelativeLayout topView = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new TopViewTwoTextBinding((RelativeLayout) rootView, rightLayout, title, topView,
          tvCancel, tvRight);
    }
    // For example, when tv_cancel is absent, tv_right is never looked up and the message names
    // tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
