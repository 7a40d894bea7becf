/*
 * Declares the data-binding contract for the item_comment_parent_layout row. It holds seven public
 * view references, the bound ParentCommentItemModel and static factories. The factories inflate or
 * attach the layout through ViewDataBinding, which returns a concrete subclass. That subclass
 * implements setParentCommentModel, stores the model in the protected field and turns it into view
 * state. Callers get an instance from inflate or bind and then assign a model.
 * getParentCommentModel only reads back what was last set.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.TextTranslationView;
import com.fenrivel.android.avatalk.mvvm.world.model.ParentCommentItemModel;
import com.fenrivel.android.avatalk.mvvm.world.ui.view.PraiseCommentView;
import com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView;

public abstract class ItemCommentParentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView commentContent;

  @NonNull
  public final TextTranslationView commentContentTranslate;

  @NonNull
  public final IconfontTextView commentMenu;

  @NonNull
  public final AppCompatTextView commentTime;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final PraiseCommentView praise;

  @NonNull
  public final UserIdentifyFlagsItemView userIdentifyFlagsItemView;

  @Bindable
  protected ParentCommentItemModel mParentCommentModel;

  /**
   * _localFieldCount sizes the base class's table of observable registrations. The views arrive
   * already resolved from the inflated hierarchy and are stored once, so the public fields never
   * change after construction.
   */
  protected ItemCommentParentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView commentContent, TextTranslationView commentContentTranslate,
      IconfontTextView commentMenu, AppCompatTextView commentTime, ConstraintLayout itemView,
      PraiseCommentView praise, UserIdentifyFlagsItemView userIdentifyFlagsItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContent = commentContent;
    this.commentContentTranslate = commentContentTranslate;
    this.commentMenu = commentMenu;
    this.commentTime = commentTime;
    this.itemView = itemView;
    this.praise = praise;
    this.userIdentifyFlagsItemView = userIdentifyFlagsItemView;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setParentCommentModel(@Nullable ParentCommentItemModel parentCommentModel);

  @Nullable
  public ParentCommentItemModel getParentCommentModel() {
    return mParentCommentModel;
  }

  @NonNull
  public static ItemCommentParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root supplies layout parameters, and when
    // attachToRoot is true the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding class registered for this layout id and returns it typed as this class.
    return ViewDataBinding.<ItemCommentParentLayoutBinding>inflateInternal(inflater, R.layout.item_comment_parent_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ItemCommentParentLayoutBinding>inflateInternal(inflater, R.layout.item_comment_parent_layout, null, false, component);
  }

  @NonNull
  public static ItemCommentParentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentParentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for a view inflated from item_comment_parent_layout, using the given
    // component.
    return (ItemCommentParentLayoutBinding)bind(component, view, R.layout.item_comment_parent_layout);
  }
}
