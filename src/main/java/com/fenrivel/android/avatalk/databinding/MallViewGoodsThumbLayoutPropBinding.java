/*
 * Typed wrapper for the prop variant of the goods thumbnail layout. It has the same root type and
 * the same six children, with the same ids and classes, as the plain thumbnail binding, but it
 * inflates mall_view_goods_thumb_layout_prop. Both inflate overloads end in bind, which resolves
 * each id in field order and constructs the instance only when all six are present; otherwise it
 * throws with the name of the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.componentbase.widget.shadow.ShadowLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class MallViewGoodsThumbLayoutPropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView goodsIcon;

  @NonNull
  public final AvatarFrameView headerFrame;

  @NonNull
  public final AvatarFrameView headerFrameNft;

  @NonNull
  public final ShadowLayout riskMask;

  @NonNull
  public final AppCompatImageView riskMaskIcon;

  @NonNull
  public final AppCompatTextView smartID;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private MallViewGoodsThumbLayoutPropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView goodsIcon, @NonNull AvatarFrameView headerFrame,
      @NonNull AvatarFrameView headerFrameNft, @NonNull ShadowLayout riskMask,
      @NonNull AppCompatImageView riskMaskIcon, @NonNull AppCompatTextView smartID) {
    this.rootView = rootView;
    this.goodsIcon = goodsIcon;
    this.headerFrame = headerFrame;
    this.headerFrameNft = headerFrameNft;
    this.riskMask = riskMask;
    this.riskMaskIcon = riskMaskIcon;
    this.smartID = smartID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallViewGoodsThumbLayoutPropBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallViewGoodsThumbLayoutPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Attaching to a parent,
    // if asked for, happens just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_view_goods_thumb_layout_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallViewGoodsThumbLayoutPropBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Every failed check below jumps past the return to the exception code after this block.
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

      id = R.id.headerFrameNft;
      AvatarFrameView headerFrameNft = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameNft == null) {
        break missingId;
      }

      // riskMask is typed as ShadowLayout, so the layout must declare that class for this id; a
      // view of another class with the same id fails the assignment.
      id = R.id.riskMask;
      ShadowLayout riskMask = ViewBindings.findChildViewById(rootView, id);
      if (riskMask == null) {
        break missingId;
      }

      id = R.id.riskMaskIcon;
      AppCompatImageView riskMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (riskMaskIcon == null) {
        break missingId;
      }

      id = R.id.smartID;
      AppCompatTextView smartID = ViewBindings.findChildViewById(rootView, id);
      if (smartID == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a layout with another top-level class throws
      // ClassCastException.
      return new MallViewGoodsThumbLayoutPropBinding((ConstraintLayout) rootView, goodsIcon,
          headerFrame, headerFrameNft, riskMask, riskMaskIcon, smartID);
    }
    // id holds the first id whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
