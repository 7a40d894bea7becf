/*
 * Binds the views of the voice-room member item layout to typed fields, so callers reach the
 * charm, ripple, sofa, avatar, mic, name, number and SVGA views without lookups. inflate builds
 * R.layout.item_chat_room_voice_member and hands its root to bind. bind finds each required child
 * by id and either builds the binding or throws, naming the first id it could not find. The root
 * RelativeLayout is held twice: once in the private field that getRoot returns and once in the
 * public rootView field. bind passes the same object for both, and every field is final.
 */
package com.fenrivel.android.avatalk.databinding;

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

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.VoiceRippleView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.CharmView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemChatRoomVoiceMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final CharmView charmView;

  @NonNull
  public final VoiceRippleView headRippleView;

  @NonNull
  public final LinearLayout itemOnSofaLayout;

  @NonNull
  public final IconfontTextView itemOnSofaTv;

  @NonNull
  public final AvatarFrameView ivRoomMemberIcon;

  @NonNull
  public final ImageView memberMicIv;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView tvRoomMemberMike;

  @NonNull
  public final ShineTextView tvRoomMemberName;

  @NonNull
  public final TextView tvRoomMemberNum;

  @NonNull
  public final SVGAImageView updateImg;

  /**
   * Only bind calls this constructor. The parameters cross over: the first argument goes into the
   * private field behind getRoot, and the argument named rootView_ goes into the public rootView
   * field. From bind both are the same RelativeLayout, so the two fields hold one view.
   */
  private ItemChatRoomVoiceMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull CharmView charmView, @NonNull VoiceRippleView headRippleView,
      @NonNull LinearLayout itemOnSofaLayout, @NonNull IconfontTextView itemOnSofaTv,
      @NonNull AvatarFrameView ivRoomMemberIcon, @NonNull ImageView memberMicIv,
      @NonNull RelativeLayout rootView_, @NonNull IconfontTextView tvRoomMemberMike,
      @NonNull ShineTextView tvRoomMemberName, @NonNull TextView tvRoomMemberNum,
      @NonNull SVGAImageView updateImg) {
    this.rootView_ = rootView;
    this.charmView = charmView;
    this.headRippleView = headRippleView;
    this.itemOnSofaLayout = itemOnSofaLayout;
    this.itemOnSofaTv = itemOnSofaTv;
    this.ivRoomMemberIcon = ivRoomMemberIcon;
    this.memberMicIv = memberMicIv;
    this.rootView = rootView_;
    this.tvRoomMemberMike = tvRoomMemberMike;
    this.tvRoomMemberName = tvRoomMemberName;
    this.tvRoomMemberNum = tvRoomMemberNum;
    this.updateImg = updateImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, no LayoutParams are generated for the root, so its layout_ attributes from the
   * XML are not applied until the view is added to a container.
   */
  @NonNull
  public static ItemChatRoomVoiceMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomVoiceMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies the
    // LayoutParams. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_room_voice_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order, from charmView through head_ripple_view and the
   * rest to updateImg. Each step stores the id before the lookup, so a break leaves id pointing at
   * the view that was not found.
   */
  @NonNull
  public static ItemChatRoomVoiceMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.charmView;
      CharmView charmView = ViewBindings.findChildViewById(rootView, id);
      if (charmView == null) {
        break missingId;
      }

      id = R.id.head_ripple_view;
      VoiceRippleView headRippleView = ViewBindings.findChildViewById(rootView, id);
      if (headRippleView == null) {
        break missingId;
      }

      id = R.id.item_on_sofa_layout;
      LinearLayout itemOnSofaLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOnSofaLayout == null) {
        break missingId;
      }

      id = R.id.item_on_sofa_tv;
      IconfontTextView itemOnSofaTv = ViewBindings.findChildViewById(rootView, id);
      if (itemOnSofaTv == null) {
        break missingId;
      }

      id = R.id.iv_room_member_icon;
      AvatarFrameView ivRoomMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMemberIcon == null) {
        break missingId;
      }

      id = R.id.member_mic_iv;
      ImageView memberMicIv = ViewBindings.findChildViewById(rootView, id);
      if (memberMicIv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException before the remaining lookups run.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_room_member_mike;
      IconfontTextView tvRoomMemberMike = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberMike == null) {
        break missingId;
      }

      id = R.id.tv_room_member_name;
      ShineTextView tvRoomMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberName == null) {
        break missingId;
      }

      id = R.id.tv_room_member_num;
      TextView tvRoomMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberNum == null) {
        break missingId;
      }

      id = R.id.updateImg;
      SVGAImageView updateImg = ViewBindings.findChildViewById(rootView, id);
      if (updateImg == null) {
        break missingId;
      }

      return new ItemChatRoomVoiceMemberBinding((RelativeLayout) rootView, charmView,
          headRippleView, itemOnSofaLayout, itemOnSofaTv, ivRoomMemberIcon, memberMicIv,
          rootView_, tvRoomMemberMike, tvRoomMemberName, tvRoomMemberNum, updateImg);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name. For example,
    // if only updateImg is absent, the message ends with "<package>:id/updateImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
