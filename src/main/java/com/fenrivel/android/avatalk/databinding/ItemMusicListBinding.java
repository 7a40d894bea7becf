package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.ui.music.MusicModel;

/**
 * Data binding base for a music row; song and singer show music's fields.
 */
public abstract class ItemMusicListBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView select;

  @NonNull
  public final TextView singer;

  @NonNull
  public final TextView song;

  @NonNull
  public final View view;

  @Bindable
  protected MusicModel mMusic;

  protected ItemMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView select, TextView singer, TextView song, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.select = select;
    this.singer = singer;
    this.song = song;
    this.view = view;
  }

  public abstract void setMusic(@Nullable MusicModel music);

  @Nullable
  public MusicModel getMusic() {
    return mMusic;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicListBinding>inflateInternal(inflater, R.layout.item_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMusicListBinding>inflateInternal(inflater, R.layout.item_music_list, null, false, component);
  }

  public static ItemMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMusicListBinding)bind(component, view, R.layout.item_music_list);
  }
}
