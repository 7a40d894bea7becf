/*
 * Binds the small goods thumbnail layout, which has only three required children under its
 * ConstraintLayout root: goodsIcon, headerFrame and smartID. Unlike the larger thumbnail bindings
 * it has no headerFrameNft, riskMask or riskMaskIcon fields, so those views are not reachable
 * through it. inflate always finishes in bind, which returns an instance only when all three ids
 * resolve.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class MallViewGoodsThumbLayoutSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView goodsIcon;

  @NonNull
  public final AvatarFrameView headerFrame;

  @NonNull
  public final AppCompatTextView smartID;

  private MallViewGoodsThumbLayoutSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView goodsIcon, @NonNull AvatarFrameView headerFrame,
      @NonNull AppCompatTextView smartID) {
    this.rootView = rootView;
    this.goodsIcon = goodsIcon;
    this.headerFrame = headerFrame;
    this.smartID = smartID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallViewGoodsThumbLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallViewGoodsThumbLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate keeps attachToRoot false so the returned view is the layout root passed to bind;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.mall_view_goods_thumb_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallViewGoodsThumbLayoutSmallBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Three checks in order: goodsIcon, headerFrame, smartID. A break at any of them leaves id on
    // that view's id.
    missingId: {
      id = R.id.goodsIcon;
      ShapeableImageView goodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsIcon == null) {
        break missingId;
      }

      id = R.id.headerFrame;
      AvatarFrameView headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.smartID;
      AppCompatTextView smartID = ViewBindings.findChildViewById(rootView, id);
      if (smartID == null) {
        break missingId;
      }

      // All three children were found; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new MallViewGoodsThumbLayoutSmallBinding((ConstraintLayout) rootView, goodsIcon,
          headerFrame, smartID);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
