/*
 * Binds the reward pack layout: a RecyclerView named carousel, a background image and an included
 * title bar, all under a ConstraintLayout root. The inflate methods funnel into bind. Bind finds
 * the three children by id in the order carousel, itemBar, ivBg, and constructs the binding only
 * when all are present.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.widget_library.databinding.ViewStyleTitleBarBinding;

public final class ViewRewardPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding sets no adapter or layout manager on this view.
   */
  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final ViewStyleTitleBarBinding itemBar;

  @NonNull
  public final AppCompatImageView ivBg;

  private ViewRewardPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carousel, @NonNull ViewStyleTitleBarBinding itemBar,
      @NonNull AppCompatImageView ivBg) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.itemBar = itemBar;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root. The explicit add below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reward_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardPackBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.carousel;
      RecyclerView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.itemBar;
      // The title bar is fetched as a plain View because it is wrapped by its own binding just
      // below.
      View itemBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBar == null) {
        break missingId;
      }
      // This runs before the ivBg check. If ivBg is missing, the nested binding is built and then
      // discarded when the exception is thrown.
      ViewStyleTitleBarBinding binditemBar = ViewStyleTitleBarBinding.bind(itemBar);

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewRewardPackBinding((ConstraintLayout) rootView, carousel, binditemBar, ivBg);
    }
    // id names the first child not found. For example, if both carousel and ivBg are missing, only
    // carousel is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
