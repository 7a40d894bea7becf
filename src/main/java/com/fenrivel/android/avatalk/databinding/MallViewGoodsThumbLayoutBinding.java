/*
 * Gives typed access to a goods thumbnail view tree: a ConstraintLayout root and six required
 * children. The children are a ShapeableImageView, two AvatarFrameView instances, a ShadowLayout,
 * an AppCompatImageView and a text view. inflate builds the tree from the thumbnail layout
 * resource and hands its root to bind. bind checks the six ids one after another and either
 * returns a fully populated immutable instance or throws, never a partial one.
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

public final class MallViewGoodsThumbLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView goodsIcon;

  /**
   * headerFrame and headerFrameNft share the AvatarFrameView type but are separate views under
   * distinct ids, and bind resolves each one independently.
   */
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

  private MallViewGoodsThumbLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static MallViewGoodsThumbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallViewGoodsThumbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent,
    // which bind relies on. A true attachToParent then adds the root by hand and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.mall_view_goods_thumb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallViewGoodsThumbLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The six lookups run in a fixed order. If both headerFrameNft and smartID were absent, the
    // break at headerFrameNft leaves id on that value, and only that id is reported.
    missingId: {
      id = R.id.goodsIcon;
      // findChildViewById returns a generic type, so a view with this id but a different class
      // throws ClassCastException on assignment instead of taking the missing-view path.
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

      // All six children exist at this point; the root must still be a ConstraintLayout or the
      // cast throws.
      return new MallViewGoodsThumbLayoutBinding((ConstraintLayout) rootView, goodsIcon,
          headerFrame, headerFrameNft, riskMask, riskMaskIcon, smartID);
    }
    // Converts the id left by the break into its resource name for the message; no instance is
    // created on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
