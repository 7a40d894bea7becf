/*
 * Declares the typed view references for the layout_hall_create_v533 layout as a ViewDataBinding
 * base class. A concrete subclass supplies the views through the protected constructor, which
 * passes the component, root and local field count to ViewDataBinding before storing the fifteen
 * references. The static inflate and bind methods never build instances themselves: they go
 * through ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout id, and the
 * data binding library picks the class mapped to that layout. Overloads taking no component fall
 * back to DataBindingUtil.getDefaultComponent().
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.mine.ui.view.ImageUploadView;

public abstract class LayoutHallCreateV533Binding extends ViewDataBinding {
  /**
   * Barriers and Groups are ConstraintLayout helpers: they place other views or set their
   * visibility, and draw nothing themselves.
   */
  @NonNull
  public final Barrier barrierCover;

  @NonNull
  public final Barrier barrierCoverBottom;

  @NonNull
  public final CheckBox checkboxVip;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final Group groupCoverImage;

  @NonNull
  public final ImageUploadView hallCoverImage;

  @NonNull
  public final RecyclerView hallRecyclerview;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ImageView ivUploadBtn;

  @NonNull
  public final RelativeLayout layoutForegroundNoUpload;

  @NonNull
  public final View layoutLine;

  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final TextView roomNameTitle;

  @NonNull
  public final TextView roomNameTitleCount;

  @NonNull
  public final TextView tvThemeTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view
   * parameters come in alphabetical field order, not in the order of the views in the layout.
   */
  protected LayoutHallCreateV533Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierCover, Barrier barrierCoverBottom, CheckBox checkboxVip, EditText etRoomName,
      Group groupCoverImage, ImageUploadView hallCoverImage, RecyclerView hallRecyclerview,
      ImageView ivTips, ImageView ivUploadBtn, RelativeLayout layoutForegroundNoUpload,
      View layoutLine, LinearLayout layoutVip, TextView roomNameTitle,
      TextView roomNameTitleCount, TextView tvThemeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCover = barrierCover;
    this.barrierCoverBottom = barrierCoverBottom;
    this.checkboxVip = checkboxVip;
    this.etRoomName = etRoomName;
    this.groupCoverImage = groupCoverImage;
    this.hallCoverImage = hallCoverImage;
    this.hallRecyclerview = hallRecyclerview;
    this.ivTips = ivTips;
    this.ivUploadBtn = ivUploadBtn;
    this.layoutForegroundNoUpload = layoutForegroundNoUpload;
    this.layoutLine = layoutLine;
    this.layoutVip = layoutVip;
    this.roomNameTitle = roomNameTitle;
    this.roomNameTitleCount = roomNameTitleCount;
    this.tvThemeTitle = tvThemeTitle;
  }

  @NonNull
  public static LayoutHallCreateV533Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHallCreateV533Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_hall_create_v533 through DataBindingUtil and casts the
    // result. Unlike the view-binding classes, attaching is left to the inflater through
    // attachToRoot.
    return ViewDataBinding.<LayoutHallCreateV533Binding>inflateInternal(inflater, R.layout.layout_hall_create_v533, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHallCreateV533Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHallCreateV533Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned binding's root view is detached.
    return ViewDataBinding.<LayoutHallCreateV533Binding>inflateInternal(inflater, R.layout.layout_hall_create_v533, null, false, component);
  }

  public static LayoutHallCreateV533Binding bind(@NonNull View view) {
    // The view must be the root of a layout_hall_create_v533 tree, since the binding class is
    // chosen by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHallCreateV533Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type for the
    // given layout id.
    return (LayoutHallCreateV533Binding)bind(component, view, R.layout.layout_hall_create_v533);
  }
}
