/*
 * Declares the typed holder for the dialog_music_play_new data-binding layout: ten view
 * references, a bindable MusicPlayViewModel and a bindable item-click callback. Views are fixed in
 * the constructor. The two variables are written by subclass implementations of the abstract
 * setters and read back through the getters. All static factories end in
 * ViewDataBinding.inflateInternal or the base bind with this layout's ID, and the non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayDialog;
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicPlayViewModel;
import com.fenrivel.android.avatalk.ui.music.view.MusicSettingBarLayout;

public abstract class DialogMusicPlayNewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar MusicProgress;

  @NonNull
  public final MusicSettingBarLayout MusicSettingBar;

  @NonNull
  public final IconfontTextView Next;

  @NonNull
  public final IconfontTextView Play;

  @NonNull
  public final IconfontTextView Prev;

  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final TextView curProgress;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView maxProgress;

  @NonNull
  public final RecyclerView musicList;

  /**
   * Written by the subclass's setVm; getVm returns null until one is set.
   */
  @Bindable
  protected MusicPlayViewModel mVm;

  /**
   * Listener object passed in through setItemClick; getItemClick returns null until one has been
   * set.
   */
  @Bindable
  protected MusicPlayDialog.MusicPlayItemClick mItemClick;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass registers through the
   * base class.
   */
  protected DialogMusicPlayNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar MusicProgress, MusicSettingBarLayout MusicSettingBar, IconfontTextView Next,
      IconfontTextView Play, IconfontTextView Prev, IconfontTextView cancel, TextView curProgress,
      TextView dialogTitle, TextView maxProgress, RecyclerView musicList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MusicProgress = MusicProgress;
    this.MusicSettingBar = MusicSettingBar;
    this.Next = Next;
    this.Play = Play;
    this.Prev = Prev;
    this.cancel = cancel;
    this.curProgress = curProgress;
    this.dialogTitle = dialogTitle;
    this.maxProgress = maxProgress;
    this.musicList = musicList;
  }

  /**
   * The subclass decides how a new value reaches the views; this class only declares the setter
   * and reads mVm back.
   */
  public abstract void setVm(@Nullable MusicPlayViewModel vm);

  @Nullable
  public MusicPlayViewModel getVm() {
    return mVm;
  }

  /**
   * Same pattern as setVm: the subclass stores the callback in mItemClick, which getItemClick
   * returns.
   */
  public abstract void setItemClick(@Nullable MusicPlayDialog.MusicPlayItemClick itemClick);

  @Nullable
  public MusicPlayDialog.MusicPlayItemClick getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static DialogMusicPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMusicPlayNewBinding>inflateInternal(inflater, R.layout.dialog_music_play_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMusicPlayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null root and attachToRoot set to false.
    return ViewDataBinding.<DialogMusicPlayNewBinding>inflateInternal(inflater, R.layout.dialog_music_play_new, null, false, component);
  }

  public static DialogMusicPlayNewBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMusicPlayNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class result to this layout's holder type.
    return (DialogMusicPlayNewBinding)bind(component, view, R.layout.dialog_music_play_new);
  }
}
