/*
 * Binds the activity_world_share layout to a WorldShareViewModel. The constructor receives each
 * id-bearing view already found in the inflated tree and stores it in a public final field, and
 * mVm holds the vm variable for the subclass to act on. Callers get an instance from an inflate
 * overload, which inflates the layout and builds the binding in one step, or from bind for a tree
 * already inflated. Every path ends in a ViewDataBinding helper given
 * R.layout.activity_world_share, after which setVm hands over the model.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.share.ui.widget.ShareView;
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.WorldShareViewModel;

public abstract class ActivityWorldShareBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText editTitle;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout numCountContainer;

  @NonNull
  public final RecyclerView selectedTags;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final LinearLayout showArea;

  @NonNull
  public final LinearLayout squareLayout;

  @NonNull
  public final IconfontTextView squareState;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final LinearLayout theZoneLayout;

  @NonNull
  public final IconfontTextView theZoneState;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvPublish;

  @Bindable
  protected WorldShareViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass registers for change
   * tracking, and the subclass passes the views in exactly this parameter order, so reordering the
   * parameters needs the same change at its call.
   */
  protected ActivityWorldShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatEditText editTitle, IconfontTextView headerLeft, TextView headerTitle,
      LinearLayout numCountContainer, RecyclerView selectedTags, ShareView shareView,
      LinearLayout showArea, LinearLayout squareLayout, IconfontTextView squareState,
      RecyclerView tagList, LinearLayout tagsContainer, LinearLayout theZoneLayout,
      IconfontTextView theZoneState, LinearLayout titleBar, TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.editTitle = editTitle;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.numCountContainer = numCountContainer;
    this.selectedTags = selectedTags;
    this.shareView = shareView;
    this.showArea = showArea;
    this.squareLayout = squareLayout;
    this.squareState = squareState;
    this.tagList = tagList;
    this.tagsContainer = tagsContainer;
    this.theZoneLayout = theZoneLayout;
    this.theZoneState = theZoneState;
    this.titleBar = titleBar;
    this.tvPublish = tvPublish;
  }

  /**
   * The implementation stores the model, sets a dirty bit and requests a rebind; null is accepted
   * and leaves the bound views showing default values.
   */
  public abstract void setVm(@Nullable WorldShareViewModel vm);

  @Nullable
  public WorldShareViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWorldShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorldShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated tree and attachToRoot decides whether the
    // tree is also added to it, as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityWorldShareBinding>inflateInternal(inflater, R.layout.activity_world_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorldShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorldShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no container layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityWorldShareBinding>inflateInternal(inflater, R.layout.activity_world_share, null, false, component);
  }

  public static ActivityWorldShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorldShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_world_share.
    return (ActivityWorldShareBinding)bind(component, view, R.layout.activity_world_share);
  }
}
