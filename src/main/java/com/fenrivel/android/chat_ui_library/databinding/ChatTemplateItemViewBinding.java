/*
 * Binds the chat_template_item_view layout: a ConstraintLayout root holding two mirrored sides,
 * left and right. Each side has a body FrameLayout, an avatar, a nickname, a user-tags view and
 * its own ConstraintLayout, and the root also holds a checkbox, a time label and a revoke-message
 * label. bind looks up the thirteen children one by one, and it either returns a binding with all
 * of them or throws naming the first one missing. Both inflate overloads pass through bind, and
 * the binding only holds references without changing any view.
 */
package com.fenrivel.android.chat_ui_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.chat_ui_library.R;
import com.fenrivel.android.chat_ui_library.widget.GameUserTagsView;
import com.fenrivel.android.widget_library.AvatarFrameView;

public final class ChatTemplateItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Left and right fields come in pairs of the same type. The binding tells them apart only by id,
   * so callers pick a side by choosing the field.
   */
  @NonNull
  public final FrameLayout chatLeftBody;

  @NonNull
  public final FrameLayout chatRightBody;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AvatarFrameView ivLeftAvatar;

  @NonNull
  public final AvatarFrameView ivRightAvatar;

  @NonNull
  public final GameUserTagsView leftGameUserTags;

  /**
   * Found by id among the root's descendants, so this is a nested ConstraintLayout and never the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout msgLeftItemView;

  @NonNull
  public final ConstraintLayout msgRightItemView;

  @NonNull
  public final GameUserTagsView rightGameUserTags;

  @NonNull
  public final AppCompatTextView tvLeftNickName;

  @NonNull
  public final AppCompatTextView tvMsgTime;

  @NonNull
  public final AppCompatTextView tvRevokeMsg;

  @NonNull
  public final AppCompatTextView tvRightNickName;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ChatTemplateItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chatLeftBody, @NonNull FrameLayout chatRightBody,
      @NonNull CheckBox checkbox, @NonNull AvatarFrameView ivLeftAvatar,
      @NonNull AvatarFrameView ivRightAvatar, @NonNull GameUserTagsView leftGameUserTags,
      @NonNull ConstraintLayout msgLeftItemView, @NonNull ConstraintLayout msgRightItemView,
      @NonNull GameUserTagsView rightGameUserTags, @NonNull AppCompatTextView tvLeftNickName,
      @NonNull AppCompatTextView tvMsgTime, @NonNull AppCompatTextView tvRevokeMsg,
      @NonNull AppCompatTextView tvRightNickName) {
    this.rootView = rootView;
    this.chatLeftBody = chatLeftBody;
    this.chatRightBody = chatRightBody;
    this.checkbox = checkbox;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivRightAvatar = ivRightAvatar;
    this.leftGameUserTags = leftGameUserTags;
    this.msgLeftItemView = msgLeftItemView;
    this.msgRightItemView = msgRightItemView;
    this.rightGameUserTags = rightGameUserTags;
    this.tvLeftNickName = tvLeftNickName;
    this.tvMsgTime = tvMsgTime;
    this.tvRevokeMsg = tvRevokeMsg;
    this.tvRightNickName = tvRightNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTemplateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTemplateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so a non-null parent only supplies layout params. Adding to
    // the parent is a separate step, and asking for it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.chat_template_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTemplateItemViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies the
    // view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. If both chatLeftBody and
      // checkbox were missing, the exception names chatLeftBody only.
      id = R.id.chatLeftBody;
      FrameLayout chatLeftBody = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftBody == null) {
        break missingId;
      }

      id = R.id.chatRightBody;
      FrameLayout chatRightBody = ViewBindings.findChildViewById(rootView, id);
      if (chatRightBody == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivLeftAvatar;
      AvatarFrameView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.ivRightAvatar;
      AvatarFrameView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.leftGameUserTags;
      // findChildViewById is generic, so the type is checked only when the result is assigned
      // here. A view of another type under this id throws ClassCastException rather than taking
      // the missing-view path.
      GameUserTagsView leftGameUserTags = ViewBindings.findChildViewById(rootView, id);
      if (leftGameUserTags == null) {
        break missingId;
      }

      id = R.id.msgLeftItemView;
      ConstraintLayout msgLeftItemView = ViewBindings.findChildViewById(rootView, id);
      if (msgLeftItemView == null) {
        break missingId;
      }

      id = R.id.msgRightItemView;
      ConstraintLayout msgRightItemView = ViewBindings.findChildViewById(rootView, id);
      if (msgRightItemView == null) {
        break missingId;
      }

      id = R.id.rightGameUserTags;
      GameUserTagsView rightGameUserTags = ViewBindings.findChildViewById(rootView, id);
      if (rightGameUserTags == null) {
        break missingId;
      }

      id = R.id.tvLeftNickName;
      AppCompatTextView tvLeftNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNickName == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      AppCompatTextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tvRevokeMsg;
      AppCompatTextView tvRevokeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRevokeMsg == null) {
        break missingId;
      }

      id = R.id.tvRightNickName;
      AppCompatTextView tvRightNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNickName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast to ConstraintLayout, so
      // a layout with another root type throws ClassCastException here.
      return new ChatTemplateItemViewBinding((ConstraintLayout) rootView, chatLeftBody,
          chatRightBody, checkbox, ivLeftAvatar, ivRightAvatar, leftGameUserTags, msgLeftItemView,
          msgRightItemView, rightGameUserTags, tvLeftNickName, tvMsgTime, tvRevokeMsg,
          tvRightNickName);
    }
    // Builds the error text from the failing id's resource name; for example, if the tvMsgTime
    // lookup failed, the message ends with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
