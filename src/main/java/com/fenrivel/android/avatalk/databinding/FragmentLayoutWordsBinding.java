/*
 * Declares the words-posting fragment's view holder, with fourteen non-null view references fixed
 * at construction. These include two editors, three RecyclerViews and an SVGA image view. It also
 * holds a bindable WordsViewModel and RecyclerView adapter whose setters the implementing class
 * supplies. The getters return the last stored values, or null until set. Every inflate and bind
 * overload targets fragment_layout_words and uses DataBindingUtil's default component when none is
 * given.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.AutoAdjustSizeEditText;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentLayoutWordsBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView btnClose;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final ConstraintLayout clPublishWords;

  @NonNull
  public final View divideBlock;

  /**
   * etContent and etContentMax are separate editor views of different classes, and each reference
   * is independent of the other.
   */
  @NonNull
  public final AutoAdjustSizeEditText etContent;

  @NonNull
  public final AppCompatEditText etContentMax;

  @NonNull
  public final TextView inputLimitTip;

  @NonNull
  public final RecyclerView rvBgList;

  @NonNull
  public final ConstraintLayout square;

  /**
   * An SVGAImageView from the SVGA player library; only the reference is kept here.
   */
  @NonNull
  public final SVGAImageView svgaBg;

  @NonNull
  public final RecyclerView tglTags;

  @NonNull
  public final RecyclerView tglTagsSelected;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final ConstraintLayout womenZone;

  /**
   * Set through the implementing class's setVm; getVm returns it unchanged.
   */
  @Bindable
  protected WordsViewModel mVm;

  /**
   * Stored through setAdapter; this class never attaches it to any of the RecyclerViews itself.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * The fourteen view arguments are in alphabetical order of field name and must line up with the
   * implementing class's casts. A swap between two parameters of the same type, such as the three
   * RecyclerViews, would still compile and silently assign the wrong view.
   */
  protected FragmentLayoutWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView btnClose, TextView btnPost, ConstraintLayout clPublishWords,
      View divideBlock, AutoAdjustSizeEditText etContent, AppCompatEditText etContentMax,
      TextView inputLimitTip, RecyclerView rvBgList, ConstraintLayout square, SVGAImageView svgaBg,
      RecyclerView tglTags, RecyclerView tglTagsSelected, ConstraintLayout topView,
      ConstraintLayout womenZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPost = btnPost;
    this.clPublishWords = clPublishWords;
    this.divideBlock = divideBlock;
    this.etContent = etContent;
    this.etContentMax = etContentMax;
    this.inputLimitTip = inputLimitTip;
    this.rvBgList = rvBgList;
    this.square = square;
    this.svgaBg = svgaBg;
    this.tglTags = tglTags;
    this.tglTagsSelected = tglTagsSelected;
    this.topView = topView;
    this.womenZone = womenZone;
  }

  public abstract void setVm(@Nullable WordsViewModel vm);

  @Nullable
  public WordsViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentLayoutWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one, and it is passed on
    // as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given to inflateInternal decides which binding is built; root and attachToRoot
    // act as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentLayoutWordsBinding>inflateInternal(inflater, R.layout.fragment_layout_words, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached for the caller to
    // place.
    return ViewDataBinding.<FragmentLayoutWordsBinding>inflateInternal(inflater, R.layout.fragment_layout_words, null, false, component);
  }

  public static FragmentLayoutWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutWordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_layout_words inflation.
    return (FragmentLayoutWordsBinding)bind(component, view, R.layout.fragment_layout_words);
  }
}
