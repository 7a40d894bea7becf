/*
 * Binds the keep_room_float_view layout to typed fields. The layout is a LinearLayout root
 * containing a ConstraintLayout and six image and icon views. inflate creates the tree without
 * attaching and passes the root to bind. bind resolves seven ids in order and either constructs
 * the binding or throws a NullPointerException naming the first id not found. Unlike the public
 * child fields, the root is private and reached through getRoot.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class KeepRoomFloatViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so another root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout hallKeepLayout;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final IconfontTextView popupClose;

  @NonNull
  public final ImageView popupCloseLayout;

  @NonNull
  public final ImageView popupUserGif;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package and is an ImageView subclass.
   */
  @NonNull
  public final ImageFilterView popupUserIcon;

  @NonNull
  public final ImageView popupUserIconBg;

  private KeepRoomFloatViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout hallKeepLayout, @NonNull AppCompatImageView ivPlay,
      @NonNull IconfontTextView popupClose, @NonNull ImageView popupCloseLayout,
      @NonNull ImageView popupUserGif, @NonNull ImageFilterView popupUserIcon,
      @NonNull ImageView popupUserIconBg) {
    this.rootView = rootView;
    this.hallKeepLayout = hallKeepLayout;
    this.ivPlay = ivPlay;
    this.popupClose = popupClose;
    this.popupCloseLayout = popupCloseLayout;
    this.popupUserGif = popupUserGif;
    this.popupUserIcon = popupUserIcon;
    this.popupUserIconBg = popupUserIconBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeepRoomFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepRoomFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the return value is the layout root. A given parent only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.keep_room_float_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeepRoomFloatViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the throw after it, with id still holding the id
    // that failed.
    missingId: {
      // Checks run from hall_keep_layout through popup_user_icon_bg in this order. If popup_close
      // and popup_user_gif are both missing, only popup_close is reported.
      id = R.id.hall_keep_layout;
      ConstraintLayout hallKeepLayout = ViewBindings.findChildViewById(rootView, id);
      if (hallKeepLayout == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.popup_close;
      IconfontTextView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.popup_close_layout;
      ImageView popupCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupCloseLayout == null) {
        break missingId;
      }

      id = R.id.popup_user_gif;
      ImageView popupUserGif = ViewBindings.findChildViewById(rootView, id);
      if (popupUserGif == null) {
        break missingId;
      }

      id = R.id.popup_user_icon;
      // Assigning to ImageFilterView means a plain ImageView carrying this id would throw
      // ClassCastException instead of returning null.
      ImageFilterView popupUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupUserIcon == null) {
        break missingId;
      }

      id = R.id.popup_user_icon_bg;
      ImageView popupUserIconBg = ViewBindings.findChildViewById(rootView, id);
      if (popupUserIconBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new KeepRoomFloatViewBinding((LinearLayout) rootView, hallKeepLayout, ivPlay,
          popupClose, popupCloseLayout, popupUserGif, popupUserIcon, popupUserIconBg);
    }
    // getResourceName expands the failed id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so a layout lacking any required view fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
