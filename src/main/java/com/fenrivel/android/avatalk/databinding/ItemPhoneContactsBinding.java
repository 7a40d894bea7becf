/*
 * Holds direct references to the ten child views of the item_phone_contacts layout, rooted at a
 * ConstraintLayout, and builds them in one pass. inflate inflates the layout, optionally attaches
 * it, and passes the new view to bind. bind looks up every required id in a fixed order and only
 * constructs the binding once all ten are found. If any lookup returns null, bind stops at that
 * view and throws a NullPointerException naming its resource, so the layout and this class must
 * keep the same ids and view types.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSign;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

/**
 * A view binding class for the layout: {@code R.layout.item_phone_contacts}
 */
public final class ItemPhoneContactsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatar;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final HeadHallLiveSign headHallLiveSign;

  @NonNull
  public final ImageView ivShareSms;

  @NonNull
  public final ImageView ivShareWhatsapp;

  @NonNull
  public final TextView letter;

  @NonNull
  public final View line;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  private ItemPhoneContactsBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarFrameView avatar,
      @NonNull AppCompatButton btnAdd, @NonNull HeadHallLiveSign headHallLiveSign,
      @NonNull ImageView ivShareSms, @NonNull ImageView ivShareWhatsapp, @NonNull TextView letter,
      @NonNull View line, @NonNull Space space, @NonNull TextView tvPhone,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAdd = btnAdd;
    this.headHallLiveSign = headHallLiveSign;
    this.ivShareSms = ivShareSms;
    this.ivShareWhatsapp = ivShareWhatsapp;
    this.letter = letter;
    this.line = line;
    this.space = space;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater use the parent's layout parameters,
    // and attaching is done separately below. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_phone_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. A view with the id but a different type fails at this assignment with a
      // ClassCastException.
      AvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.headHallLiveSign;
      HeadHallLiveSign headHallLiveSign = ViewBindings.findChildViewById(rootView, id);
      if (headHallLiveSign == null) {
        break missingId;
      }

      id = R.id.iv_share_sms;
      ImageView ivShareSms = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSms == null) {
        break missingId;
      }

      id = R.id.iv_share_whatsapp;
      ImageView ivShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed, and the cast assumes the layout's root
      // is a ConstraintLayout.
      return new ItemPhoneContactsBinding((ConstraintLayout) rootView, avatar, btnAdd,
          headHallLiveSign, ivShareSms, ivShareWhatsapp, letter, line, space, tvPhone, tvUserName);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so a missing
    // tv_phone is reported as something ending in :id/tv_phone rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
