/*
 * Binds the item_personal_bg_layout layout to a PersonalBgModel. It keeps final references to five
 * child views, an add icon, an add image, an upload image and two constraint Groups, plus the
 * bindable model, and offers static factories that create an instance. Each inflate and bind
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload, which hands the layout id to ViewDataBinding. Storing the
 * model is left to a subclass through the abstract setData, and getData only returns the stored
 * field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgModel;
import com.fenrivel.android.avatalk.mvvm.mine.ui.view.ImageUploadView;

public abstract class ItemPersonalBgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView addIcon;

  @NonNull
  public final ShapeableImageView bgAdd;

  @NonNull
  public final ImageUploadView bgImg;

  @NonNull
  public final Group blankGroup;

  @NonNull
  public final Group imgGroup;

  /**
   * This is the last model handed to setData. It stays null until a subclass stores one, and
   * getData returns it as is.
   */
  @Bindable
  protected PersonalBgModel mData;

  /**
   * The view references arrive already resolved from the subclass, which casts them out of its
   * mapped bindings array. The count goes straight to ViewDataBinding as the number of observed
   * local fields.
   */
  protected ItemPersonalBgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView addIcon, ShapeableImageView bgAdd, ImageUploadView bgImg, Group blankGroup,
      Group imgGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.bgAdd = bgAdd;
    this.bgImg = bgImg;
    this.blankGroup = blankGroup;
    this.imgGroup = imgGroup;
  }

  public abstract void setData(@Nullable PersonalBgModel data);

  @Nullable
  public PersonalBgModel getData() {
    return mData;
  }

  @NonNull
  public static ItemPersonalBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_personal_bg_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPersonalBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding, and attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ItemPersonalBgLayoutBinding>inflateInternal(inflater, R.layout.item_personal_bg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_personal_bg_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPersonalBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemPersonalBgLayoutBinding>inflateInternal(inflater, R.layout.item_personal_bg_layout, null, false, component);
  }

  public static ItemPersonalBgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPersonalBgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This looks up or creates the binding for an already inflated view, and the cast assumes the
    // view came from item_personal_bg_layout.
    return (ItemPersonalBgLayoutBinding)bind(component, view, R.layout.item_personal_bg_layout);
  }
}
