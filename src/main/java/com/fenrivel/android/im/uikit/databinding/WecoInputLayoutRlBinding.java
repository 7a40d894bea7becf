/*
 * Declares the data-binding holder for the alternative input bar in weco_input_layout_rl, exposing
 * six views and no variables. The static inflate and bind methods pass the layout id and a
 * component, by default DataBindingUtil.getDefaultComponent(), to ViewDataBinding. The returned
 * instance is the concrete subclass. Since nothing is bound, the fields are plain references to
 * the inflated views.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.input.InputMoreView;

public abstract class WecoInputLayoutRlBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView audioInputBtn;

  @NonNull
  public final IconfontTextView emojiInputBtn;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final View inputLine;

  @NonNull
  public final InputMoreView inputMoreGroups;

  @NonNull
  public final IconfontTextView sendTextBtn;

  /**
   * Views arrive already cast by the subclass; ViewDataBinding keeps the root and the local field
   * count.
   */
  protected WecoInputLayoutRlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView audioInputBtn, IconfontTextView emojiInputBtn,
      AppCompatEditText inputEditText, View inputLine, InputMoreView inputMoreGroups,
      IconfontTextView sendTextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioInputBtn = audioInputBtn;
    this.emojiInputBtn = emojiInputBtn;
    this.inputEditText = inputEditText;
    this.inputLine = inputLine;
    this.inputMoreGroups = inputMoreGroups;
    this.sendTextBtn = sendTextBtn;
  }

  @NonNull
  public static WecoInputLayoutRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecoInputLayoutRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; with false, root only supplies layout params.
    return ViewDataBinding.<WecoInputLayoutRlBinding>inflateInternal(inflater, R.layout.weco_input_layout_rl, root, attachToRoot, component);
  }

  @NonNull
  public static WecoInputLayoutRlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecoInputLayoutRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no layout params until attached.
    return ViewDataBinding.<WecoInputLayoutRlBinding>inflateInternal(inflater, R.layout.weco_input_layout_rl, null, false, component);
  }

  public static WecoInputLayoutRlBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component, so call sites avoid the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WecoInputLayoutRlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a weco_input_layout_rl tree.
    return (WecoInputLayoutRlBinding)bind(component, view, R.layout.weco_input_layout_rl);
  }
}
