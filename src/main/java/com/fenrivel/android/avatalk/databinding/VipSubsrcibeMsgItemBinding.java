/*
 * Binds the vip_subsrcibe_msg_item layout: a LinearLayout root with three TextViews,
 * notice_content_tv, notice_left_btn and notice_right_btn. inflate creates the tree and hands its
 * root to bind. bind resolves the three children by id in that fixed order and builds the binding
 * only when all three exist. Otherwise it throws a NullPointerException carrying the missing id's
 * resource name.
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

public final class VipSubsrcibeMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeContentTv;

  @NonNull
  public final TextView noticeLeftBtn;

  @NonNull
  public final TextView noticeRightBtn;

  private VipSubsrcibeMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeContentTv, @NonNull TextView noticeLeftBtn,
      @NonNull TextView noticeRightBtn) {
    this.rootView = rootView;
    this.noticeContentTv = noticeContentTv;
    this.noticeLeftBtn = noticeLeftBtn;
    this.noticeRightBtn = noticeRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSubsrcibeMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSubsrcibeMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root equal to the layout root, which bind requires. Attachment to
    // parent, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_subsrcibe_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSubsrcibeMsgItemBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, so a missing view can be named in the error.
    int id;
    missingId: {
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

      id = R.id.notice_right_btn;
      TextView noticeRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (noticeRightBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new VipSubsrcibeMsgItemBinding((LinearLayout) rootView, noticeContentTv, noticeLeftBtn,
          noticeRightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
