/*
 * Exposes the eight child views of the dialog_count_finish layout, plus its ConstraintLayout root,
 * as typed final fields. The inflate overloads build the layout and pass its root to bind, and
 * bind also works on a tree that is already inflated. bind checks the ids in field order and
 * returns a holder only once all eight are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find, and the ids after it are not checked.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.SVGATextView;

public final class DialogCountFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the cast in bind accepts any view type under R.id.bg; full works
   * the same way.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final View full;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVip;

  /**
   * tvContent, tvRecharge and tvTitle need only be TextViews; tvSubscribeVip needs the narrower
   * SVGATextView type.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRecharge;

  /**
   * The cast in bind requires the view under R.id.tv_subscribe_vip to be an SVGATextView, or
   * ClassCastException is thrown.
   */
  @NonNull
  public final SVGATextView tvSubscribeVip;

  @NonNull
  public final TextView tvTitle;

  private DialogCountFinishBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View full, @NonNull ImageView ivClose, @NonNull ImageView ivVip,
      @NonNull TextView tvContent, @NonNull TextView tvRecharge,
      @NonNull SVGATextView tvSubscribeVip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.full = full;
    this.ivClose = ivClose;
    this.ivVip = ivVip;
    this.tvContent = tvContent;
    this.tvRecharge = tvRecharge;
    this.tvSubscribeVip = tvSubscribeVip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root for bind, not parent; parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_count_finish, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountFinishBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw with id at the failing value. With eight lookups, a
    // missing tv_recharge, which is sixth, leaves tv_subscribe_vip and tv_title unsearched.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.full;
      View full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // Field names turn the underscored ids into camel case, so tv_content fills tvContent and
      // tv_subscribe_vip fills tvSubscribeVip.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_vip;
      SVGATextView tvSubscribeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind accepts only a ConstraintLayout root; any other root type fails here with
      // ClassCastException, after all lookups have passed.
      return new DialogCountFinishBinding((ConstraintLayout) rootView, bg, full, ivClose, ivVip,
          tvContent, tvRecharge, tvSubscribeVip, tvTitle);
    }
    // getResourceName maps the failing id to its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
