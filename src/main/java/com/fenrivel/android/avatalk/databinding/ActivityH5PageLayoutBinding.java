/*
 * Gives typed access to the activity_h5_page_layout views: a back icon, a title text, its title
 * container, a status bar placeholder view and a SwipeRefreshLayout. The inflate overloads create
 * the tree from that layout and pass it to bind. bind checks each required id in turn and throws a
 * NullPointerException with the resource name of the first one missing. Instances can only come
 * from bind, so all five fields and the root are set.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ActivityH5PageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView iconBack;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ConstraintLayout pageTitleLayout;

  @NonNull
  public final View statusBarHolder;

  /**
   * Found by the snake_case id swipe_container, while the other ids in this layout are camelCase.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityH5PageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView iconBack, @NonNull TextView pageTitle,
      @NonNull ConstraintLayout pageTitleLayout, @NonNull View statusBarHolder,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.pageTitle = pageTitle;
    this.pageTitleLayout = pageTitleLayout;
    this.statusBarHolder = statusBarHolder;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater generates the root's layout params from the parent only when one is passed;
    // with a null parent, the root's layout params are not kept.
    View root = inflater.inflate(R.layout.activity_h5_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5PageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run iconBack, pageTitle, pageTitleLayout, statusBarHolder, swipe_container; a
    // missing pageTitle therefore stops the search before pageTitleLayout is checked.
    missingId: {
      id = R.id.iconBack;
      IconfontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pageTitleLayout;
      ConstraintLayout pageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLayout == null) {
        break missingId;
      }

      id = R.id.statusBarHolder;
      View statusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHolder == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityH5PageLayoutBinding((ConstraintLayout) rootView, iconBack, pageTitle,
          pageTitleLayout, statusBarHolder, swipeContainer);
    }
    // Reached only through a break, with id set to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
