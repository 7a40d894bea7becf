/*
 * Holds the views of a notice message item that has a single action button: a LinearLayout root
 * holding an action container, a notice text, a left button text and a result text. inflate
 * creates R.layout.notice_one_action_button_msg_item and hands it to bind. bind fills the four
 * public fields, or throws if any of them is missing.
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

public final class NoticeOneActionButtonMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root, separate from the root itself; bind requires it to
   * exist among the root's descendants.
   */
  @NonNull
  public final LinearLayout inviteActionLl;

  @NonNull
  public final TextView noticeContentTv;

  @NonNull
  public final TextView noticeLeftBtn;

  @NonNull
  public final TextView resultContentTv;

  private NoticeOneActionButtonMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inviteActionLl, @NonNull TextView noticeContentTv,
      @NonNull TextView noticeLeftBtn, @NonNull TextView resultContentTv) {
    this.rootView = rootView;
    this.inviteActionLl = inviteActionLl;
    this.noticeContentTv = noticeContentTv;
    this.noticeLeftBtn = noticeLeftBtn;
    this.resultContentTv = resultContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeOneActionButtonMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeOneActionButtonMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step, and only
    // when attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.notice_one_action_button_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeOneActionButtonMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of the block leaves id
    // pointing at the view that was not found. If notice_left_btn is missing, the message names
    // notice_left_btn, and result_content_tv is never searched.
    missingId: {
      id = R.id.invite_action_ll;
      LinearLayout inviteActionLl = ViewBindings.findChildViewById(rootView, id);
      if (inviteActionLl == null) {
        break missingId;
      }

      id = R.id.notice_content_tv;
      TextView noticeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentTv == null) {
        break missingId;
      }

      id = R.id.notice_left_btn;
      TextView noticeLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (noticeLeftBtn == null) {
        break missingId;
      }

      id = R.id.result_content_tv;
      TextView resultContentTv = ViewBindings.findChildViewById(rootView, id);
      if (resultContentTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outermost element must be a LinearLayout
      // or this throws ClassCastException.
      return new NoticeOneActionButtonMsgItemBinding((LinearLayout) rootView, inviteActionLl,
          noticeContentTv, noticeLeftBtn, resultContentTv);
    }
    // Reached only through a break: getResourceName converts the missing numeric ID into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
