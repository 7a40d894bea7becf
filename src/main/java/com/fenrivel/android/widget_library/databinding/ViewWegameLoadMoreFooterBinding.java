/*
 * Binds the view_wegame_load_more_footer layout, a RelativeLayout root with three image views and
 * a GameNoMoreFooterView, to one holder. The inflate overloads build the layout and hand its root
 * to bind. bind finds each child by id in a fixed order. It builds the holder only if all four are
 * present, and otherwise throws a NullPointerException naming the missing id.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.footer.GameNoMoreFooterView;

/**
 * Private construction through bind means all four child fields are non-null.
 */
public final class ViewWegameLoadMoreFooterBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout, so bind's cast fails for a root of any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatImageView, a narrower type than the two ImageView fields below, so the
   * layout must declare that class under this id.
   */
  @NonNull
  public final AppCompatImageView headerLoading;

  @NonNull
  public final ImageView mArrowView;

  @NonNull
  public final ImageView mProgressView;

  /**
   * A GameNoMoreFooterView, so the view found under noMoreView must be of that class.
   */
  @NonNull
  public final GameNoMoreFooterView noMoreView;

  private ViewWegameLoadMoreFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView headerLoading, @NonNull ImageView mArrowView,
      @NonNull ImageView mProgressView, @NonNull GameNoMoreFooterView noMoreView) {
    this.rootView = rootView;
    this.headerLoading = headerLoading;
    this.mArrowView = mArrowView;
    this.mProgressView = mProgressView;
    this.noMoreView = noMoreView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root received by bind.
    return rootView;
  }

  @NonNull
  public static ViewWegameLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWegameLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a later add needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_wegame_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWegameLoadMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    // The order is headerLoading, mArrowView, mProgressView, noMoreView; the first that is absent
    // stops the block with its id left in id.
    missingId: {
      id = R.id.headerLoading;
      AppCompatImageView headerLoading = ViewBindings.findChildViewById(rootView, id);
      if (headerLoading == null) {
        break missingId;
      }

      id = R.id.mArrowView;
      ImageView mArrowView = ViewBindings.findChildViewById(rootView, id);
      if (mArrowView == null) {
        break missingId;
      }

      id = R.id.mProgressView;
      ImageView mProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mProgressView == null) {
        break missingId;
      }

      id = R.id.noMoreView;
      GameNoMoreFooterView noMoreView = ViewBindings.findChildViewById(rootView, id);
      if (noMoreView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a different root type throws ClassCastException.
      return new ViewWegameLoadMoreFooterBinding((RelativeLayout) rootView, headerLoading,
          mArrowView, mProgressView, noMoreView);
    }
    // Example: if headerLoading and mArrowView are found but mProgressView is absent, the message
    // names mProgressView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
