/*
 * Holds typed references to the views of the activity_game_webview layout: an action bar, a nested
 * binding for the user menu, a SwipeRefreshLayout and a FrameLayout. The inflate overloads inflate
 * the layout without attaching it, attach it when asked, then pass it to bind. bind finds each
 * required child under the root, and stops at the first absent one with a NullPointerException
 * naming its ID. A returned object therefore has every field non-null.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_center.R;
import com.fenrivel.android.widget_library.GameActionBar;

public final class ActivityGameWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameActionBar actionBar;

  /**
   * Wraps the child with ID layout_user_menu in its own binding type, so that layout's views are
   * reached through this field instead of directly from here.
   */
  @NonNull
  public final LayoutGameUserMenuBarBinding layoutUserMenu;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final FrameLayout vsTag;

  private ActivityGameWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameActionBar actionBar, @NonNull LayoutGameUserMenuBarBinding layoutUserMenu,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull FrameLayout vsTag) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.layoutUserMenu = layoutUserMenu;
    this.swipeContainer = swipeContainer;
    this.vsTag = vsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent makes addView throw a NullPointerException. Inflating with
    // false first keeps root as this layout's top view.
    View root = inflater.inflate(R.layout.activity_game_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The lookup order is action_bar, layout_user_menu, swipe_container, vs_tag. Because id is
    // reassigned before each lookup, the message after the block names the first absent view. For
    // example, if only swipe_container is missing, id still holds R.id.swipe_container at the
    // break.
    missingId: {
      id = R.id.action_bar;
      GameActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layout_user_menu;
      View layoutUserMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserMenu == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, before swipe_container and
      // vs_tag are checked.
      LayoutGameUserMenuBarBinding binding_layoutUserMenu = LayoutGameUserMenuBarBinding.bind(layoutUserMenu);

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.vs_tag;
      FrameLayout vsTag = ViewBindings.findChildViewById(rootView, id);
      if (vsTag == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // but has all four children fails here with ClassCastException.
      return new ActivityGameWebviewBinding((ConstraintLayout) rootView, actionBar,
          binding_layoutUserMenu, swipeContainer, vsTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
