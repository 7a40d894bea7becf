/*
 * Binds the audiocall_item_user_message layout, a LinearLayout root, to twenty-six typed child
 * views: voice-change and information rows, a pair of GIF views, a left-side and a right-side set
 * of user details, and a tips text. Both inflate overloads funnel into bind, which resolves every
 * id below the root one after another and gives up at the first absent one, throwing a
 * NullPointerException whose message carries that id's resource name. The constructor runs only
 * after all twenty-six are found, so a built binding never holds a null field.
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
import com.fenrivel.android.avatalk.base.widget.vip.VipView;

import pl.droidsonroids.gif.GifImageView;

public final class AudiocallItemUserMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout only after every lookup
   * succeeds, so a root of another type then fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView changeVoiceIcon;

  @NonNull
  public final LinearLayout changeVoiceLl;

  @NonNull
  public final TextView changeVoiceTv;

  @NonNull
  public final GifImageView chatVoiceLeft;

  @NonNull
  public final GifImageView chatVoiceRight;

  /**
   * informationIcon, informationLl and informationTv match the change-voice trio in type: an
   * IconfontTextView, a LinearLayout and a TextView.
   */
  @NonNull
  public final IconfontTextView informationIcon;

  @NonNull
  public final LinearLayout informationLl;

  @NonNull
  public final TextView informationTv;

  /**
   * Fields from here to leftVipView form the left-side set; each has a right-side field of the
   * same type and matching name, from rightExtraTv to rightVipView.
   */
  @NonNull
  public final TextView leftExtraTv;

  @NonNull
  public final LinearLayout leftHeadViewLl;

  @NonNull
  public final ShineTextView leftNickTv;

  @NonNull
  public final ImageView leftSexIv;

  @NonNull
  public final ImageView leftUserIconView;

  @NonNull
  public final LinearLayout leftVipLl;

  @NonNull
  public final TextView leftVipTv;

  @NonNull
  public final VipView leftVipView;

  /**
   * The only right-side field with no left-side counterpart.
   */
  @NonNull
  public final RelativeLayout rightContainerRl;

  @NonNull
  public final TextView rightExtraTv;

  @NonNull
  public final LinearLayout rightHeadViewLl;

  @NonNull
  public final ShineTextView rightNickTv;

  @NonNull
  public final ImageView rightSexIv;

  @NonNull
  public final ImageView rightUserIconView;

  @NonNull
  public final LinearLayout rightVipLl;

  @NonNull
  public final TextView rightVipTv;

  @NonNull
  public final VipView rightVipView;

  @NonNull
  public final TextView voiceChatTipsTv;

  /**
   * Private, so instances come only from bind; the argument order follows the field order, and
   * swapping two same-typed arguments such as leftSexIv and leftUserIconView would compile yet
   * bind the wrong views.
   */
  private AudiocallItemUserMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView changeVoiceIcon, @NonNull LinearLayout changeVoiceLl,
      @NonNull TextView changeVoiceTv, @NonNull GifImageView chatVoiceLeft,
      @NonNull GifImageView chatVoiceRight, @NonNull IconfontTextView informationIcon,
      @NonNull LinearLayout informationLl, @NonNull TextView informationTv,
      @NonNull TextView leftExtraTv, @NonNull LinearLayout leftHeadViewLl,
      @NonNull ShineTextView leftNickTv, @NonNull ImageView leftSexIv,
      @NonNull ImageView leftUserIconView, @NonNull LinearLayout leftVipLl,
      @NonNull TextView leftVipTv, @NonNull VipView leftVipView,
      @NonNull RelativeLayout rightContainerRl, @NonNull TextView rightExtraTv,
      @NonNull LinearLayout rightHeadViewLl, @NonNull ShineTextView rightNickTv,
      @NonNull ImageView rightSexIv, @NonNull ImageView rightUserIconView,
      @NonNull LinearLayout rightVipLl, @NonNull TextView rightVipTv,
      @NonNull VipView rightVipView, @NonNull TextView voiceChatTipsTv) {
    this.rootView = rootView;
    this.changeVoiceIcon = changeVoiceIcon;
    this.changeVoiceLl = changeVoiceLl;
    this.changeVoiceTv = changeVoiceTv;
    this.chatVoiceLeft = chatVoiceLeft;
    this.chatVoiceRight = chatVoiceRight;
    this.informationIcon = informationIcon;
    this.informationLl = informationLl;
    this.informationTv = informationTv;
    this.leftExtraTv = leftExtraTv;
    this.leftHeadViewLl = leftHeadViewLl;
    this.leftNickTv = leftNickTv;
    this.leftSexIv = leftSexIv;
    this.leftUserIconView = leftUserIconView;
    this.leftVipLl = leftVipLl;
    this.leftVipTv = leftVipTv;
    this.leftVipView = leftVipView;
    this.rightContainerRl = rightContainerRl;
    this.rightExtraTv = rightExtraTv;
    this.rightHeadViewLl = rightHeadViewLl;
    this.rightNickTv = rightNickTv;
    this.rightSexIv = rightSexIv;
    this.rightUserIconView = rightUserIconView;
    this.rightVipLl = rightVipLl;
    this.rightVipTv = rightVipTv;
    this.rightVipView = rightVipView;
    this.voiceChatTipsTv = voiceChatTipsTv;
  }

  /**
   * Covariant return type, so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no layout parameters from a container and
   * is left unattached.
   */
  @NonNull
  public static AudiocallItemUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout parameters and attaches with addView afterwards;
   * with attachToParent true, parent has to be non-null, since addView is called on it.
   */
  @NonNull
  public static AudiocallItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audiocall_item_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first, so when the block is left early id still holds the id that was
   * not found; for example, if left_sex_iv is absent while all earlier views exist, the exception
   * names left_sex_iv and nothing after it is searched.
   */
  @NonNull
  public static AudiocallItemUserMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.change_voice_icon;
      IconfontTextView changeVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeVoiceIcon == null) {
        break missingId;
      }

      id = R.id.change_voice_ll;
      LinearLayout changeVoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (changeVoiceLl == null) {
        break missingId;
      }

      id = R.id.change_voice_tv;
      TextView changeVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (changeVoiceTv == null) {
        break missingId;
      }

      id = R.id.chat_voice_left;
      // The declared type comes from the generic return of findChildViewById, so a view carrying
      // this id but of another class throws a ClassCastException here rather than being reported
      // as missing.
      GifImageView chatVoiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceLeft == null) {
        break missingId;
      }

      id = R.id.chat_voice_right;
      GifImageView chatVoiceRight = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceRight == null) {
        break missingId;
      }

      id = R.id.information_icon;
      IconfontTextView informationIcon = ViewBindings.findChildViewById(rootView, id);
      if (informationIcon == null) {
        break missingId;
      }

      id = R.id.information_ll;
      LinearLayout informationLl = ViewBindings.findChildViewById(rootView, id);
      if (informationLl == null) {
        break missingId;
      }

      id = R.id.information_tv;
      TextView informationTv = ViewBindings.findChildViewById(rootView, id);
      if (informationTv == null) {
        break missingId;
      }

      id = R.id.left_extra_tv;
      TextView leftExtraTv = ViewBindings.findChildViewById(rootView, id);
      if (leftExtraTv == null) {
        break missingId;
      }

      id = R.id.left_head_view_ll;
      LinearLayout leftHeadViewLl = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadViewLl == null) {
        break missingId;
      }

      id = R.id.left_nick_tv;
      ShineTextView leftNickTv = ViewBindings.findChildViewById(rootView, id);
      if (leftNickTv == null) {
        break missingId;
      }

      id = R.id.left_sex_iv;
      ImageView leftSexIv = ViewBindings.findChildViewById(rootView, id);
      if (leftSexIv == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view;
      ImageView leftUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftUserIconView == null) {
        break missingId;
      }

      id = R.id.left_vip_ll;
      LinearLayout leftVipLl = ViewBindings.findChildViewById(rootView, id);
      if (leftVipLl == null) {
        break missingId;
      }

      id = R.id.left_vip_tv;
      TextView leftVipTv = ViewBindings.findChildViewById(rootView, id);
      if (leftVipTv == null) {
        break missingId;
      }

      // Looked up after left_vip_tv; if both are missing, only left_vip_tv is reported.
      id = R.id.left_vipView;
      VipView leftVipView = ViewBindings.findChildViewById(rootView, id);
      if (leftVipView == null) {
        break missingId;
      }

      // Checked before the other right-side views, so if it is absent, the message never names a
      // missing right-side view that comes after it.
      id = R.id.right_container_rl;
      RelativeLayout rightContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (rightContainerRl == null) {
        break missingId;
      }

      id = R.id.right_extra_tv;
      TextView rightExtraTv = ViewBindings.findChildViewById(rootView, id);
      if (rightExtraTv == null) {
        break missingId;
      }

      id = R.id.right_head_view_ll;
      LinearLayout rightHeadViewLl = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadViewLl == null) {
        break missingId;
      }

      id = R.id.right_nick_tv;
      ShineTextView rightNickTv = ViewBindings.findChildViewById(rootView, id);
      if (rightNickTv == null) {
        break missingId;
      }

      id = R.id.right_sex_iv;
      ImageView rightSexIv = ViewBindings.findChildViewById(rootView, id);
      if (rightSexIv == null) {
        break missingId;
      }

      id = R.id.right_user_icon_view;
      ImageView rightUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightUserIconView == null) {
        break missingId;
      }

      id = R.id.right_vip_ll;
      LinearLayout rightVipLl = ViewBindings.findChildViewById(rootView, id);
      if (rightVipLl == null) {
        break missingId;
      }

      id = R.id.right_vip_tv;
      TextView rightVipTv = ViewBindings.findChildViewById(rootView, id);
      if (rightVipTv == null) {
        break missingId;
      }

      id = R.id.right_vipView;
      VipView rightVipView = ViewBindings.findChildViewById(rootView, id);
      if (rightVipView == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-six ids resolved.
      id = R.id.voice_chat_tips_tv;
      TextView voiceChatTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatTipsTv == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; the cast to LinearLayout happens only here,
      // after every lookup.
      return new AudiocallItemUserMessageBinding((LinearLayout) rootView, changeVoiceIcon,
          changeVoiceLl, changeVoiceTv, chatVoiceLeft, chatVoiceRight, informationIcon,
          informationLl, informationTv, leftExtraTv, leftHeadViewLl, leftNickTv, leftSexIv,
          leftUserIconView, leftVipLl, leftVipTv, leftVipView, rightContainerRl, rightExtraTv,
          rightHeadViewLl, rightNickTv, rightSexIv, rightUserIconView, rightVipLl, rightVipTv,
          rightVipView, voiceChatTipsTv);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
