/*
 * Holds typed references to the views of the activity_album_feed layout together with the bindable
 * AlbumViewModel that drives them. Instances come from the static inflate and bind methods, which
 * hand the layout to ViewDataBinding and get back the concrete subclass. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() instead. The subclass implements
 * setVm and does the actual binding, while this class only stores the views and returns the view
 * model through getVm.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel;

public abstract class ActivityAlbumFeedBinding extends ViewDataBinding {
  /**
   * Each view field is final and is filled once in the constructor from the argument of the same
   * name, so callers can keep the references for the life of the binding.
   */
  @NonNull
  public final TextView dragSortText;

  @NonNull
  public final EditText edPublish;

  @NonNull
  public final TextView feedCountText;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView photoGridView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectedTags;

  @NonNull
  public final LinearLayout showArea;

  @NonNull
  public final LinearLayout squareLayout;

  @NonNull
  public final IconfontTextView squareState;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView textLengthDesc;

  @NonNull
  public final LinearLayout theZoneLayout;

  @NonNull
  public final IconfontTextView theZoneState;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvPublish;

  /**
   * Backs getVm. This class never assigns it, so it stays null until a view model is set through
   * the subclass.
   */
  @Bindable
  protected AlbumViewModel mVm;

  protected ActivityAlbumFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dragSortText, EditText edPublish, TextView feedCountText,
      IconfontTextView headerLeft, TextView headerTitle, RecyclerView photoGridView,
      LinearLayout rootView, RecyclerView selectedTags, LinearLayout showArea,
      LinearLayout squareLayout, IconfontTextView squareState, RecyclerView tagList,
      TextView textLengthDesc, LinearLayout theZoneLayout, IconfontTextView theZoneState,
      LinearLayout titleBar, TextView tvPublish) {
    // _localFieldCount tells the base class how many observable fields the subclass will register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.dragSortText = dragSortText;
    this.edPublish = edPublish;
    this.feedCountText = feedCountText;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.photoGridView = photoGridView;
    this.rootView = rootView;
    this.selectedTags = selectedTags;
    this.showArea = showArea;
    this.squareLayout = squareLayout;
    this.squareState = squareState;
    this.tagList = tagList;
    this.textLengthDesc = textLengthDesc;
    this.theZoneLayout = theZoneLayout;
    this.theZoneState = theZoneState;
    this.titleBar = titleBar;
    this.tvPublish = tvPublish;
  }

  public abstract void setVm(@Nullable AlbumViewModel vm);

  @Nullable
  public AlbumViewModel getVm() {
    return mVm;
  }

  /**
   * root and attachToRoot are forwarded unchanged, so they behave as they do in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityAlbumFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. It differs from the three-argument form only in taking an explicit
    // binding component.
    return ViewDataBinding.<ActivityAlbumFeedBinding>inflateInternal(inflater, R.layout.activity_album_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityAlbumFeedBinding>inflateInternal(inflater, R.layout.activity_album_feed, null, false, component);
  }

  /**
   * Wraps a view that already shows this layout instead of inflating a new one.
   */
  public static ActivityAlbumFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the layout, so the result is cast to this type.
    return (ActivityAlbumFeedBinding)bind(component, view, R.layout.activity_album_feed);
  }
}
