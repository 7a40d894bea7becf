/*
 * Holds the views of a diamond shop tips popup: a FrameLayout root wrapping a LinearLayout named
 * llRoot. inflate creates R.layout.popup_diamond_shop_tips and passes the result to bind. bind
 * finds llRoot among the root's descendants and stores both views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class PopupDiamondShopTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An inner LinearLayout, distinct from the FrameLayout returned by getRoot; bind requires it to
   * be present.
   */
  @NonNull
  public final LinearLayout llRoot;

  private PopupDiamondShopTipsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDiamondShopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDiamondShopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives correct layout params. Adding to the parent is
    // done below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_diamond_shop_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDiamondShopTipsBinding bind(@NonNull View rootView) {
    int id;
    // llRoot is the only required child. If it is missing, the block exits with id equal to
    // R.id.llRoot, and the exception reports that name.
    missingId: {
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The cast requires the outermost element to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new PopupDiamondShopTipsBinding((FrameLayout) rootView, llRoot);
    }
    // getResourceName maps the missing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
