/*
 * Holds typed references to the single-voice screen's views: a RelativeLayout root and twenty
 * child views. inflate builds the tree from R.layout.activity_single_voice and hands its root to
 * bind. bind looks up each child by id, wraps the two included layouts in their own binding
 * classes, and passes everything to the private constructor. A binding exists only once every
 * child has been found, and its final fields keep pointing at that one view tree.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.textbanner.TextBannerView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgTransparentBinding;

public final class ActivitySingleVoiceBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only through getRoot(). bind casts
   * the view it is given to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout availableTimeLl;

  /**
   * A binding for the included header layout rather than a plain view; its own fields give typed
   * access to the header's children.
   */
  @NonNull
  public final IncludeHeaderBgTransparentBinding header;

  @NonNull
  public final LinearLayout llVoiceView;

  @NonNull
  public final RelativeLayout rlHeaderView;

  @NonNull
  public final LinearLayout textBannerLl;

  @NonNull
  public final TextView timerTitleTv;

  @NonNull
  public final View topView;

  /**
   * Likewise a binding for the included user-message layout, built from the view found under the
   * userLayout id.
   */
  @NonNull
  public final AudiocallItemUserMessageBinding userLayout;

  @NonNull
  public final IconfontTextView voiceAnswerIcon;

  @NonNull
  public final LinearLayout voiceAnswerLl;

  @NonNull
  public final TextView voiceBtnRecharge;

  @NonNull
  public final TextView voiceChatTimerTv;

  @NonNull
  public final TextView voiceConnectTips;

  @NonNull
  public final IconfontTextView voiceHandsFreeIcon;

  @NonNull
  public final LinearLayout voiceHandsFreeLl;

  @NonNull
  public final IconfontTextView voiceHangUpIcon;

  @NonNull
  public final LinearLayout voiceHangUpLl;

  @NonNull
  public final IconfontTextView voiceMuteIcon;

  @NonNull
  public final LinearLayout voiceMuteLl;

  @NonNull
  public final TextBannerView voiceSystemTips;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these arguments is null.
   */
  private ActivitySingleVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout availableTimeLl, @NonNull IncludeHeaderBgTransparentBinding header,
      @NonNull LinearLayout llVoiceView, @NonNull RelativeLayout rlHeaderView,
      @NonNull LinearLayout textBannerLl, @NonNull TextView timerTitleTv, @NonNull View topView,
      @NonNull AudiocallItemUserMessageBinding userLayout,
      @NonNull IconfontTextView voiceAnswerIcon, @NonNull LinearLayout voiceAnswerLl,
      @NonNull TextView voiceBtnRecharge, @NonNull TextView voiceChatTimerTv,
      @NonNull TextView voiceConnectTips, @NonNull IconfontTextView voiceHandsFreeIcon,
      @NonNull LinearLayout voiceHandsFreeLl, @NonNull IconfontTextView voiceHangUpIcon,
      @NonNull LinearLayout voiceHangUpLl, @NonNull IconfontTextView voiceMuteIcon,
      @NonNull LinearLayout voiceMuteLl, @NonNull TextBannerView voiceSystemTips) {
    this.rootView = rootView;
    this.availableTimeLl = availableTimeLl;
    this.header = header;
    this.llVoiceView = llVoiceView;
    this.rlHeaderView = rlHeaderView;
    this.textBannerLl = textBannerLl;
    this.timerTitleTv = timerTitleTv;
    this.topView = topView;
    this.userLayout = userLayout;
    this.voiceAnswerIcon = voiceAnswerIcon;
    this.voiceAnswerLl = voiceAnswerLl;
    this.voiceBtnRecharge = voiceBtnRecharge;
    this.voiceChatTimerTv = voiceChatTimerTv;
    this.voiceConnectTips = voiceConnectTips;
    this.voiceHandsFreeIcon = voiceHandsFreeIcon;
    this.voiceHandsFreeLl = voiceHandsFreeLl;
    this.voiceHangUpIcon = voiceHangUpIcon;
    this.voiceHangUpLl = voiceHangUpLl;
    this.voiceMuteIcon = voiceMuteIcon;
    this.voiceMuteLl = voiceMuteLl;
    this.voiceSystemTips = voiceSystemTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySingleVoiceBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.available_time_ll;
      LinearLayout availableTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (availableTimeLl == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include's root is found as a plain View and handed to the included layout's own bind,
      // which builds the header binding from it.
      IncludeHeaderBgTransparentBinding headerBinding = IncludeHeaderBgTransparentBinding.bind(header);

      id = R.id.ll_voice_view;
      LinearLayout llVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceView == null) {
        break missingId;
      }

      id = R.id.rl_header_view;
      RelativeLayout rlHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderView == null) {
        break missingId;
      }

      id = R.id.text_banner_ll;
      LinearLayout textBannerLl = ViewBindings.findChildViewById(rootView, id);
      if (textBannerLl == null) {
        break missingId;
      }

      id = R.id.timer_title_tv;
      TextView timerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTitleTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.userLayout;
      View userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }
      // Same pattern as the header: look up the include root by id, then let the included layout's
      // binding resolve its children.
      AudiocallItemUserMessageBinding userLayoutBinding = AudiocallItemUserMessageBinding.bind(userLayout);

      id = R.id.voice_answer_icon;
      IconfontTextView voiceAnswerIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnswerIcon == null) {
        break missingId;
      }

      id = R.id.voice_answer_ll;
      LinearLayout voiceAnswerLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnswerLl == null) {
        break missingId;
      }

      id = R.id.voice_btn_recharge;
      TextView voiceBtnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtnRecharge == null) {
        break missingId;
      }

      id = R.id.voice_chat_timer_tv;
      TextView voiceChatTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatTimerTv == null) {
        break missingId;
      }

      id = R.id.voice_connect_tips;
      TextView voiceConnectTips = ViewBindings.findChildViewById(rootView, id);
      if (voiceConnectTips == null) {
        break missingId;
      }

      id = R.id.voice_hands_free_icon;
      IconfontTextView voiceHandsFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceHandsFreeIcon == null) {
        break missingId;
      }

      id = R.id.voice_hands_free_ll;
      LinearLayout voiceHandsFreeLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceHandsFreeLl == null) {
        break missingId;
      }

      id = R.id.voice_hang_up_icon;
      IconfontTextView voiceHangUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceHangUpIcon == null) {
        break missingId;
      }

      id = R.id.voice_hang_up_ll;
      LinearLayout voiceHangUpLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceHangUpLl == null) {
        break missingId;
      }

      id = R.id.voice_mute_icon;
      IconfontTextView voiceMuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceMuteIcon == null) {
        break missingId;
      }

      id = R.id.voice_mute_ll;
      LinearLayout voiceMuteLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceMuteLl == null) {
        break missingId;
      }

      id = R.id.voice_system_tips;
      TextBannerView voiceSystemTips = ViewBindings.findChildViewById(rootView, id);
      if (voiceSystemTips == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a RelativeLayout.
      return new ActivitySingleVoiceBinding((RelativeLayout) rootView, availableTimeLl,
          headerBinding, llVoiceView, rlHeaderView, textBannerLl, timerTitleTv, topView,
          userLayoutBinding, voiceAnswerIcon, voiceAnswerLl, voiceBtnRecharge, voiceChatTimerTv,
          voiceConnectTips, voiceHandsFreeIcon, voiceHandsFreeLl, voiceHangUpIcon, voiceHangUpLl,
          voiceMuteIcon, voiceMuteLl, voiceSystemTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
