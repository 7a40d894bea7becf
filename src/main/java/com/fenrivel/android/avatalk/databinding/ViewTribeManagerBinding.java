/*
 * Declares a data-binding class for the view_tribe_manager layout. It holds typed references to
 * that layout's TribeButton entries and ConstraintLayout sections, plus the TribeDetailViewModel
 * variable vm. setVm is abstract, so a concrete subclass decides how assigning vm schedules an
 * update; getVm only reads the protected mVm field that the subclass writes. All inflate and bind
 * overloads go through ViewDataBinding with this layout's ID, using the default binding component
 * when none is given.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeDetailViewModel;
import com.fenrivel.android.avatalk.view.TribeButton;

@SuppressWarnings("unchecked")
public abstract class ViewTribeManagerBinding extends ViewDataBinding {
  @NonNull
  public final TribeButton anchorManager;

  @NonNull
  public final TribeButton applyContain;

  @NonNull
  public final TribeButton applyGroupChat;

  @NonNull
  public final TribeButton applyGroupChatMemberView;

  @NonNull
  public final TribeButton applyTribeRoom;

  @NonNull
  public final ConstraintLayout chapterManager;

  @NonNull
  public final ConstraintLayout memberView;

  @NonNull
  public final TribeButton newApply;

  @NonNull
  public final ConstraintLayout newMemberView;

  @NonNull
  public final TribeButton tribeGroupChat;

  @NonNull
  public final TribeButton tribeRoom;

  @NonNull
  public final TribeButton tribeRoomMemberView;

  @Bindable
  protected TribeDetailViewModel mVm;

  /**
   * Protected: a subclass supplies all twelve views already located in the layout, in this
   * parameter order, and _localFieldCount sizes the slots for observed fields, such as the
   * apply-tip field watched by the subclass.
   */
  protected ViewTribeManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TribeButton anchorManager, TribeButton applyContain, TribeButton applyGroupChat,
      TribeButton applyGroupChatMemberView, TribeButton applyTribeRoom,
      ConstraintLayout chapterManager, ConstraintLayout memberView, TribeButton newApply,
      ConstraintLayout newMemberView, TribeButton tribeGroupChat, TribeButton tribeRoom,
      TribeButton tribeRoomMemberView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorManager = anchorManager;
    this.applyContain = applyContain;
    this.applyGroupChat = applyGroupChat;
    this.applyGroupChatMemberView = applyGroupChatMemberView;
    this.applyTribeRoom = applyTribeRoom;
    this.chapterManager = chapterManager;
    this.memberView = memberView;
    this.newApply = newApply;
    this.newMemberView = newMemberView;
    this.tribeGroupChat = tribeGroupChat;
    this.tribeRoom = tribeRoom;
    this.tribeRoomMemberView = tribeRoomMemberView;
  }

  /**
   * The subclass shown stores the value in mVm, marks the binding dirty and requests a rebind;
   * null is accepted and clears the view model.
   */
  public abstract void setVm(@Nullable TribeDetailViewModel vm);

  @Nullable
  public TribeDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewTribeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTribeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTribeManagerBinding>inflateInternal(inflater, R.layout.view_tribe_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTribeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTribeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and not attached.
    return ViewDataBinding.<ViewTribeManagerBinding>inflateInternal(inflater, R.layout.view_tribe_manager, null, false, component);
  }

  public static ViewTribeManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTribeManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_tribe_manager layout; the result is cast to this type.
    return (ViewTribeManagerBinding)bind(component, view, R.layout.view_tribe_manager);
  }
}
