/*
 * Abstract data-binding class for the music-play list item: it holds the layout's delete icon,
 * play animation line, singer and song text views, plus the bound MusicModel. Each static inflate
 * and bind helper ends in ViewDataBinding's inflateInternal or bind with the item_music_play
 * layout, using the default binding component when none is given. A concrete subclass supplies
 * setMusic and the logic that copies the model into the views.
 */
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
import com.fenrivel.android.avatalk.base.widget.MusicAnimLineView;
import com.fenrivel.android.avatalk.ui.music.MusicModel;

public abstract class ItemMusicPlayBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView del;

  @NonNull
  public final MusicAnimLineView playAnim;

  @NonNull
  public final TextView singer;

  @NonNull
  public final TextView song;

  @Bindable
  protected MusicModel mMusic;

  protected ItemMusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView del, MusicAnimLineView playAnim, TextView singer, TextView song) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
    this.playAnim = playAnim;
    this.singer = singer;
    this.song = song;
  }

  public abstract void setMusic(@Nullable MusicModel music);

  @Nullable
  public MusicModel getMusic() {
    return mMusic;
  }

  @NonNull
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so callers
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_music_play and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ItemMusicPlayBinding>inflateInternal(inflater, R.layout.item_music_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, and the caller must add the
    // root view itself.
    return ViewDataBinding.<ItemMusicPlayBinding>inflateInternal(inflater, R.layout.item_music_play, null, false, component);
  }

  public static ItemMusicPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_music_play, the layout id passed to bind.
    return (ItemMusicPlayBinding)bind(component, view, R.layout.item_music_play);
  }
}
