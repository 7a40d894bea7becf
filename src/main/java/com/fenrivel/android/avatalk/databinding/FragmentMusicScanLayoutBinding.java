/*
 * Abstract data binding for fragment_music_scan_layout. It exposes the layout's views and a
 * MusicScanViewModel variable named vm. EmptyView and header are nested bindings for included
 * layouts, so their inner views are reached through them. The inflate and bind overloads follow
 * the same pattern as the other layout bindings. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which do the work
 * through inflateInternal or ViewDataBinding's static bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicScanViewModel;
import com.fenrivel.android.avatalk.widget.databinding.CommonTitleBarBinding;

public abstract class FragmentMusicScanLayoutBinding extends ViewDataBinding {
  /**
   * A binding of an included layout, not a view, so callers reach its inner views through this
   * object.
   */
  @NonNull
  public final CommonEmptyMusicSearchBinding EmptyView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatButton finish;

  /**
   * Its binding class lives in the widget.databinding package, so the included title bar comes
   * from a different layout set than this one.
   */
  @NonNull
  public final CommonTitleBarBinding header;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final AppCompatButton scanButton;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final IconfontTextView selectAll;

  @Bindable
  protected MusicScanViewModel mVm;

  protected FragmentMusicScanLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonEmptyMusicSearchBinding EmptyView, TextView cancel,
      EditText etSearch, AppCompatButton finish, CommonTitleBarBinding header,
      RecyclerView musicList, AppCompatButton scanButton, ConstraintLayout searchBar,
      IconfontTextView selectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.EmptyView = EmptyView;
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.finish = finish;
    this.header = header;
    this.musicList = musicList;
    this.scanButton = scanButton;
    this.searchBar = searchBar;
    this.selectAll = selectAll;
  }

  /**
   * Left abstract, so the concrete subclass decides how the value is stored and when the views are
   * refreshed.
   */
  public abstract void setVm(@Nullable MusicScanViewModel vm);

  @Nullable
  public MusicScanViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMusicScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates from R.layout.fragment_music_scan_layout. The result is typed as this abstract
    // class, whatever concrete subclass is built.
    return ViewDataBinding.<FragmentMusicScanLayoutBinding>inflateInternal(inflater, R.layout.fragment_music_scan_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached from any hierarchy.
    return ViewDataBinding.<FragmentMusicScanLayoutBinding>inflateInternal(inflater, R.layout.fragment_music_scan_layout, null, false, component);
  }

  @NonNull
  public static FragmentMusicScanLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicScanLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that comes back from the library's bind for this layout
    // id.
    return (FragmentMusicScanLayoutBinding)bind(component, view, R.layout.fragment_music_scan_layout);
  }
}
