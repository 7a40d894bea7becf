/*
 * Holds typed references to the seven id-bearing children of the picture_wechat_style_title_bar
 * layout, plus its RelativeLayout root. Both inflate overloads end in bind, which looks up every
 * child in a fixed order and throws a NullPointerException naming the first id it cannot find. All
 * references are final, so a binding stays tied to the root it was built from.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PictureWechatStyleTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final TextView pictureRight;

  @NonNull
  public final TextView pictureSend;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final LinearLayout rlAlbum;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying the titleViewBg id.
   */
  @NonNull
  public final View titleViewBg;

  private PictureWechatStyleTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView pictureLeftBack,
      @NonNull TextView pictureRight, @NonNull TextView pictureSend, @NonNull TextView pictureTitle,
      @NonNull LinearLayout rlAlbum, @NonNull View titleViewBg) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.pictureLeftBack = pictureLeftBack;
    this.pictureRight = pictureRight;
    this.pictureSend = pictureSend;
    this.pictureTitle = pictureTitle;
    this.rlAlbum = rlAlbum;
    this.titleViewBg = titleViewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureWechatStyleTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureWechatStyleTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root rather than parent; bind
    // depends on getting that root.
    View root = inflater.inflate(R.layout.picture_wechat_style_title_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureWechatStyleTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so breaking out of this block leaves the id of the first
    // missing child for the message below.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pictureLeftBack;
      ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.picture_right;
      TextView pictureRight = ViewBindings.findChildViewById(rootView, id);
      if (pictureRight == null) {
        break missingId;
      }

      id = R.id.picture_send;
      TextView pictureSend = ViewBindings.findChildViewById(rootView, id);
      if (pictureSend == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.rlAlbum;
      LinearLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.titleViewBg;
      View titleViewBg = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBg == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a RelativeLayout fails with
      // ClassCastException after all seven children were found.
      return new PictureWechatStyleTitleBarBinding((RelativeLayout) rootView, ivArrow,
          pictureLeftBack, pictureRight, pictureSend, pictureTitle, rlAlbum, titleViewBg);
    }
    // Example: if rlAlbum is the only absent child, the five earlier lookups pass, id is
    // R.id.rlAlbum, and the message ends with its "package:id/rlAlbum" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
