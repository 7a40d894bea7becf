/*
 * Declares the typed view handles and the one bindable comment-reply model for the
 * item_comment_child_layout layout, and leaves it to a concrete subclass to carry the model's data
 * into the views. All the static inflate and bind entry points hand off to the data binding
 * library, which either builds the views from the layout or wraps an existing view, and returns
 * the binding class registered for that layout. The overloads without a component argument pass
 * the library's default component. Callers then hand a ChildCommentItemModel to
 * setChildCommentModel, and the subclass refreshes the views from it on the next binding pass.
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
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.TextTranslationView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.mvvm.world.model.ChildCommentItemModel;
import com.fenrivel.android.avatalk.mvvm.world.ui.view.PraiseCommentView;

public abstract class ItemCommentChildLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView commentContent;

  @NonNull
  public final TextTranslationView commentContentTranslate;

  @NonNull
  public final IconfontTextView commentMenu;

  @NonNull
  public final AppCompatTextView commentTime;

  @NonNull
  public final AppCompatTextView commentUserName;

  @NonNull
  public final VipView commentUserVip;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final PraiseCommentView praise;

  @NonNull
  public final IconfontTextView replyIcon;

  @NonNull
  public final ShineTextView replyUserName;

  @NonNull
  public final VipView replyUserVip;

  @NonNull
  public final KotlinAvatarFrameView userIcon;

  @Bindable
  protected ChildCommentItemModel mChildCommentModel;

  /**
   * Takes views that the subclass has already located and only stores them. The local field count
   * tells the base class how many observables it may watch at the same time.
   */
  protected ItemCommentChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView commentContent, TextTranslationView commentContentTranslate,
      IconfontTextView commentMenu, AppCompatTextView commentTime,
      AppCompatTextView commentUserName, VipView commentUserVip, ConstraintLayout itemView,
      PraiseCommentView praise, IconfontTextView replyIcon, ShineTextView replyUserName,
      VipView replyUserVip, KotlinAvatarFrameView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContent = commentContent;
    this.commentContentTranslate = commentContentTranslate;
    this.commentMenu = commentMenu;
    this.commentTime = commentTime;
    this.commentUserName = commentUserName;
    this.commentUserVip = commentUserVip;
    this.itemView = itemView;
    this.praise = praise;
    this.replyIcon = replyIcon;
    this.replyUserName = replyUserName;
    this.replyUserVip = replyUserVip;
    this.userIcon = userIcon;
  }

  public abstract void setChildCommentModel(@Nullable ChildCommentItemModel childCommentModel);

  @Nullable
  public ChildCommentItemModel getChildCommentModel() {
    return mChildCommentModel;
  }

  /**
   * Inflates a fresh view tree. When attachToRoot is true the new tree is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ItemCommentChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentChildLayoutBinding>inflateInternal(inflater, R.layout.item_comment_child_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static ItemCommentChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentChildLayoutBinding>inflateInternal(inflater, R.layout.item_comment_child_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_comment_child_layout instead of inflating a new one.
   */
  @NonNull
  public static ItemCommentChildLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentChildLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentChildLayoutBinding)bind(component, view, R.layout.item_comment_child_layout);
  }
}
