/*
 * Holds typed references to the views of the picture_wechat_style_selector layout so callers can
 * skip repeated lookups. inflate builds the layout and hands its root to bind, and callers with an
 * already inflated root can call bind directly. bind finds each required child by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.RecyclerPreloadView;

public final class PictureWechatStyleSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbOriginal;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView pictureIdPreview;

  @NonNull
  public final RecyclerPreloadView pictureRecycler;

  @NonNull
  public final TextView pictureTvMediaNum;

  @NonNull
  public final TextView pictureTvOk;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, which has already checked each child for null.
   */
  private PictureWechatStyleSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbOriginal, @NonNull RelativeLayout container,
      @NonNull TextView pictureIdPreview, @NonNull RecyclerPreloadView pictureRecycler,
      @NonNull TextView pictureTvMediaNum, @NonNull TextView pictureTvOk,
      @NonNull RelativeLayout rlBottom, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.cbOriginal = cbOriginal;
    this.container = container;
    this.pictureIdPreview = pictureIdPreview;
    this.pictureRecycler = pictureRecycler;
    this.pictureTvMediaNum = pictureTvMediaNum;
    this.pictureTvOk = pictureTvOk;
    this.rlBottom = rlBottom;
    this.titleLayout = titleLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureWechatStyleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureWechatStyleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than parent, which
    // is what bind needs; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.picture_wechat_style_selector, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureWechatStyleSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a failed lookup breaks out of this block, id
    // still holds the missing view's id.
    missingId: {
      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after cb_original has
      // already been found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.picture_id_preview;
      TextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdPreview == null) {
        break missingId;
      }

      id = R.id.picture_recycler;
      RecyclerPreloadView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.picture_tvMediaNum;
      TextView pictureTvMediaNum = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvMediaNum == null) {
        break missingId;
      }

      id = R.id.picture_tv_ok;
      TextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvOk == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new PictureWechatStyleSelectorBinding((RelativeLayout) rootView, cbOriginal, container,
          pictureIdPreview, pictureRecycler, pictureTvMediaNum, pictureTvOk, rlBottom, titleLayout,
          tvEmpty);
    }
    // Example: if only picture_tvMediaNum is absent, the earlier lookups succeed and id is
    // R.id.picture_tvMediaNum, so the message ends with a "package:id/picture_tvMediaNum" name.
    // When several views are missing, this lookup order decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
