/*
 * Declares the data-binding holder for the chat input bar in weco_input_layout: twelve view fields
 * plus one bindable variable, disableVoice. Every static factory funnels into ViewDataBinding,
 * using inflateInternal for a new tree or bind for an existing one. Each passes the layout id and
 * a binding component that defaults to DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so the instance those calls return is a concrete subclass that implements
 * setDisableVoice and applies the value to the views.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.input.HalfLineInputEditText;
import com.fenrivel.android.im.uikit.component.input.InputMoreView;
import com.fenrivel.android.im.uikit.component.input.detector.inputbuttons.AddInputButton;
import com.fenrivel.android.im.uikit.component.input.detector.inputbuttons.FaceInputButton;
import com.fenrivel.android.im.uikit.component.input.detector.inputbuttons.GiftInputButton;
import com.fenrivel.android.im.uikit.component.input.detector.inputbuttons.VoiceInputButton;
import com.fenrivel.android.im.uikit.component.input.reply.ViewReplyContent;

public abstract class WecoInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AddInputButton addInputBtn;

  @NonNull
  public final VoiceInputButton audioInputBtn;

  @NonNull
  public final FaceInputButton emojiInputBtn;

  @NonNull
  public final GiftInputButton giftInputBtn;

  @NonNull
  public final ConstraintLayout inputConstraintLayout;

  @NonNull
  public final HalfLineInputEditText inputEditText;

  @NonNull
  public final InputMoreView inputMoreGroups;

  @NonNull
  public final FrameLayout sendBtnLayout;

  @NonNull
  public final IconfontTextView sendTextBtn;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final View verticalLineTop;

  @NonNull
  public final ViewReplyContent viewReplyContentLayout;

  /**
   * Boxed so it can be null before any value is set; the getter returns it unchanged, so callers
   * must handle null.
   */
  @Bindable
  protected Boolean mDisableVoice;

  /**
   * Receives views already located and cast by the subclass; the local field count is passed
   * straight to ViewDataBinding.
   */
  protected WecoInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddInputButton addInputBtn, VoiceInputButton audioInputBtn, FaceInputButton emojiInputBtn,
      GiftInputButton giftInputBtn, ConstraintLayout inputConstraintLayout,
      HalfLineInputEditText inputEditText, InputMoreView inputMoreGroups, FrameLayout sendBtnLayout,
      IconfontTextView sendTextBtn, View verticalLine, View verticalLineTop,
      ViewReplyContent viewReplyContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addInputBtn = addInputBtn;
    this.audioInputBtn = audioInputBtn;
    this.emojiInputBtn = emojiInputBtn;
    this.giftInputBtn = giftInputBtn;
    this.inputConstraintLayout = inputConstraintLayout;
    this.inputEditText = inputEditText;
    this.inputMoreGroups = inputMoreGroups;
    this.sendBtnLayout = sendBtnLayout;
    this.sendTextBtn = sendTextBtn;
    this.verticalLine = verticalLine;
    this.verticalLineTop = verticalLineTop;
    this.viewReplyContentLayout = viewReplyContentLayout;
  }

  /**
   * Implementations store the value and schedule a rebind so the voice button reflects it; null is
   * treated as false when applied.
   */
  public abstract void setDisableVoice(@Nullable Boolean disableVoice);

  @Nullable
  public Boolean getDisableVoice() {
    return mDisableVoice;
  }

  @NonNull
  public static WecoInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, so call sites avoid the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecoInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; attachToRoot true adds the new
    // tree to root.
    return ViewDataBinding.<WecoInputLayoutBinding>inflateInternal(inflater, R.layout.weco_input_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WecoInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecoInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is a detached inflate with no parent, so the root has no layout params until the caller
    // attaches it.
    return ViewDataBinding.<WecoInputLayoutBinding>inflateInternal(inflater, R.layout.weco_input_layout, null, false, component);
  }

  public static WecoInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WecoInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a weco_input_layout tree.
    return (WecoInputLayoutBinding)bind(component, view, R.layout.weco_input_layout);
  }
}
