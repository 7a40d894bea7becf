/*
 * Declares the view handles and the bindable LoadMoreItemModel for the item_comment_load_more
 * layout, and leaves it to a concrete subclass to carry the model into the views. The static
 * inflate and bind entry points hand off to the data binding library, using the default component
 * unless one is given. Callers then pass the model to setLoadMore, so the subclass can refresh the
 * icon and the text from it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.world.model.LoadMoreItemModel;

public abstract class ItemCommentLoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView loadMoreIcon;

  @NonNull
  public final AppCompatTextView loadText;

  /**
   * Exposed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View startLine;

  /**
   * Holds the last value given to setLoadMore, which getLoadMore returns. It is null until a value
   * is set.
   */
  @Bindable
  protected LoadMoreItemModel mLoadMore;

  protected ItemCommentLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView loadMoreIcon, AppCompatTextView loadText, View startLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreIcon = loadMoreIcon;
    this.loadText = loadText;
    this.startLine = startLine;
  }

  public abstract void setLoadMore(@Nullable LoadMoreItemModel loadMore);

  @Nullable
  public LoadMoreItemModel getLoadMore() {
    return mLoadMore;
  }

  /**
   * Adds the new tree to root only when attachToRoot is true; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentLoadMoreBinding>inflateInternal(inflater, R.layout.item_comment_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentLoadMoreBinding>inflateInternal(inflater, R.layout.item_comment_load_more, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_comment_load_more instead of inflating a new one.
   */
  @NonNull
  public static ItemCommentLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentLoadMoreBinding)bind(component, view, R.layout.item_comment_load_more);
  }
}
