/*
 * Binds the msg_custom_room_welcome_tips layout, a LinearLayout root, to final fields for seven
 * child views, including a translation view and its surrounding layout. The inflate overloads
 * create the tree and pass it to bind, which can also wrap a tree inflated elsewhere. bind
 * resolves the ids in a fixed order, from hall_welcome_translating_layout to userTagsVIew. It
 * constructs the instance only when every one is found, so no field is ever null.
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
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.TextTranslationView;
import com.fenrivel.android.avatalk.view.UserTagsVIew;

public final class MsgCustomRoomWelcomeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hallWelcomeTranslatingLayout;

  @NonNull
  public final KotlinAvatarFrameView leftUserIconView;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final TextTranslationView textTranslationView;

  @NonNull
  public final ShineTextView tvSenderName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  /**
   * The constructor is private, so every instance comes from bind with all seven views already
   * verified.
   */
  private MsgCustomRoomWelcomeTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hallWelcomeTranslatingLayout,
      @NonNull KotlinAvatarFrameView leftUserIconView, @NonNull LinearLayout llController,
      @NonNull TextTranslationView textTranslationView, @NonNull ShineTextView tvSenderName,
      @NonNull TextView tvText, @NonNull UserTagsVIew userTagsVIew) {
    this.rootView = rootView;
    this.hallWelcomeTranslatingLayout = hallWelcomeTranslatingLayout;
    this.leftUserIconView = leftUserIconView;
    this.llController = llController;
    this.textTranslationView = textTranslationView;
    this.tvSenderName = tvSenderName;
    this.tvText = tvText;
    this.userTagsVIew = userTagsVIew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomRoomWelcomeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomRoomWelcomeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater while still letting a given parent
    // produce layout params. addView below then attaches the root, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.msg_custom_room_welcome_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomRoomWelcomeTipsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.hall_welcome_translating_layout;
      // This view is looked up first, so its absence is reported ahead of any other missing view.
      LinearLayout hallWelcomeTranslatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (hallWelcomeTranslatingLayout == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view;
      KotlinAvatarFrameView leftUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftUserIconView == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.textTranslationView;
      TextTranslationView textTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (textTranslationView == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      ShineTextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.userTagsVIew;
      UserTagsVIew userTagsVIew = ViewBindings.findChildViewById(rootView, id);
      if (userTagsVIew == null) {
        break missingId;
      }

      // All seven lookups succeeded here. The cast still requires the root to be a LinearLayout.
      return new MsgCustomRoomWelcomeTipsBinding((LinearLayout) rootView,
          hallWelcomeTranslatingLayout, leftUserIconView, llController, textTranslationView,
          tvSenderName, tvText, userTagsVIew);
    }
    // For a tree lacking tv_sender_name and tv_text, the first four checks pass and
    // tv_sender_name, checked fifth, is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
