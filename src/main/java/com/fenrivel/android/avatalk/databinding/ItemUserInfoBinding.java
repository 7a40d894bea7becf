/*
 * Maps the item_user_info layout to typed view references. The inflate methods build the view tree
 * from that layout and pass its root to bind. bind looks up eight child views by id and hands
 * them, with the LinearLayout root, to the private constructor. The resulting object only holds
 * these references: callers read the public fields or getRoot. bind needs a root that is a
 * LinearLayout containing every listed id; any absent id makes it throw instead of returning a
 * partial binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All references are final and set once in the constructor, so an instance stays tied to the one
 * view tree it was built from.
 */
public final class ItemUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView dialogCancel;

  @NonNull
  public final LinearLayout dialogItemGander;

  @NonNull
  public final TextView dialogTvAge;

  @NonNull
  public final IconfontTextView dialogTvConstellation;

  @NonNull
  public final IconfontTextView dialogTvGander;

  @NonNull
  public final ShineTextView dialogTvNickname;

  @NonNull
  public final TextView dialogTvUserId;

  @NonNull
  public final CircleImageView ivUserHead;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ItemUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView dialogCancel, @NonNull LinearLayout dialogItemGander,
      @NonNull TextView dialogTvAge, @NonNull IconfontTextView dialogTvConstellation,
      @NonNull IconfontTextView dialogTvGander, @NonNull ShineTextView dialogTvNickname,
      @NonNull TextView dialogTvUserId, @NonNull CircleImageView ivUserHead) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogItemGander = dialogItemGander;
    this.dialogTvAge = dialogTvAge;
    this.dialogTvConstellation = dialogTvConstellation;
    this.dialogTvGander = dialogTvGander;
    this.dialogTvNickname = dialogTvNickname;
    this.dialogTvUserId = dialogTvUserId;
    this.ivUserHead = ivUserHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout root's own layout parameters have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself afterwards, so root is always the
    // layout's own top view and not the parent, which is what bind expects. The parent is still
    // used for layout parameters. attachToParent true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block lets a failed lookup skip the constructor. For example, if dialog_tv_age
    // is absent, the first two lookups succeed, id is left as R.id.dialog_tv_age, and the
    // exception below names that resource.
    missingId: {
      id = R.id.dialog_cancel;
      IconfontTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_item_gander;
      LinearLayout dialogItemGander = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemGander == null) {
        break missingId;
      }

      id = R.id.dialog_tv_age;
      TextView dialogTvAge = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvAge == null) {
        break missingId;
      }

      id = R.id.dialog_tv_constellation;
      IconfontTextView dialogTvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvConstellation == null) {
        break missingId;
      }

      id = R.id.dialog_tv_gander;
      IconfontTextView dialogTvGander = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvGander == null) {
        break missingId;
      }

      id = R.id.dialog_tv_nickname;
      ShineTextView dialogTvNickname = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvNickname == null) {
        break missingId;
      }

      id = R.id.dialog_tv_user_id;
      TextView dialogTvUserId = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvUserId == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      CircleImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemUserInfoBinding((LinearLayout) rootView, dialogCancel, dialogItemGander,
          dialogTvAge, dialogTvConstellation, dialogTvGander, dialogTvNickname, dialogTvUserId,
          ivUserHead);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
