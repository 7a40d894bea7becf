/*
 * Implements the comment-reply binding by tracking in a bit mask which views need a refresh.
 * Setting the model, calling invalidateAll, or a change in one of four watched ObservableFields
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the mask, clears it,
 * and reruns only the adapters whose masks overlap it. Each pass also moves the observable
 * listeners to the fields of the current model through updateRegistration, so swapping or clearing
 * the model stops updates from the previous one.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemCommentChildLayoutBindingImpl extends ItemCommentChildLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists the views that have an id but no binding expression, which mapBindings puts in slots 10
   * and 11. Slots 0 to 9 are filled from the bound views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.replyIcon, 10);
    sViewsWithIds.put(R.id.commentMenu, 11);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 at once.
   * Every read and write of this field happens under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ItemCommentChildLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 4 as the local field count, one slot for each watched ObservableField (ids 0 to 3 in
   * onFieldChange). Slot 0 holds the root, which becomes itemView.
   */
  private ItemCommentChildLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (com.fenrivel.android.avatalk.base.widget.TextTranslationView) bindings[7]
        , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.fenrivel.android.avatalk.base.widget.vip.VipView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.fenrivel.android.avatalk.mvvm.world.ui.view.PraiseCommentView) bindings[9]
        , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[10]
        , (com.fenrivel.android.avatalk.base.widget.ShineTextView) bindings[4]
        , (com.fenrivel.android.avatalk.base.widget.vip.VipView) bindings[5]
        , (com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView) bindings[1]
        );
    // Clears the marker tags that mapBindings used to find these ten bound views. commentMenu and
    // replyIcon were found by id, so they have no such tag to clear.
    this.commentContent.setTag(null);
    this.commentContentTranslate.setTag(null);
    this.commentTime.setTag(null);
    this.commentUserName.setTag(null);
    this.commentUserVip.setTag(null);
    this.itemView.setTag(null);
    this.praise.setTag(null);
    this.replyUserName.setTag(null);
    this.replyUserVip.setTag(null);
    this.userIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Uses 0x20, a bit that belongs to no field but lies inside every mask tested in
   * executeBindings, so the next pass rebinds every view.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * Returns true while any bit is set, meaning a pass is still owed; executeBindings resets the
   * mask to zero.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Lets generic code set the model by its BR id. Any other id returns false, which tells the
   * caller the variable is not part of this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.childCommentModel == variableId) {
      setChildCommentModel((com.fenrivel.android.avatalk.mvvm.world.model.ChildCommentItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model, then sets bit 0x10, which lies inside every executeBindings mask. The next
   * pass therefore refreshes all views, including the time and user info, which have no listeners
   * of their own.
   */
  @Override
  public void setChildCommentModel(@Nullable com.fenrivel.android.avatalk.mvvm.world.model.ChildCommentItemModel ChildCommentModel) {
    this.mChildCommentModel = ChildCommentModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.childCommentModel);
    super.requestRebind();
  }

  /**
   * The base class calls this when an observable registered under a local field id changes; ids 0
   * to 3 match the updateRegistration calls. Returning true marks the binding dirty and leads to a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeChildCommentModelCommentObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeChildCommentModelTranslateStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        case 2 :
            return onChangeChildCommentModelThumbObservable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeChildCommentModelThumbCountObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler reacts only to BR._all, the id that ObservableField reports on set, and sets its
   * own bit: 0x1 here, then 0x2, 0x4 and 0x8 in the next three.
   */
  private boolean onChangeChildCommentModelCommentObservable(androidx.databinding.ObservableField<java.lang.String> ChildCommentModelCommentObservable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChildCommentModelTranslateStatus(androidx.databinding.ObservableField<java.lang.Integer> ChildCommentModelTranslateStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChildCommentModelThumbObservable(androidx.databinding.ObservableField<java.lang.Boolean> ChildCommentModelThumbObservable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChildCommentModelThumbCountObservable(androidx.databinding.ObservableField<java.lang.String> ChildCommentModelThumbCountObservable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies and clears the mask inside the lock, so a change that arrives during the pass sets
   * fresh bits and earns another pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> childCommentModelCommentObservable = null;
    java.lang.String childCommentModelCommentObservableGet = null;
    com.fenrivel.android.avatalk.model.UserInfo childCommentModelReplyOwnerInfo = null;
    java.lang.Integer childCommentModelTranslateStatusGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> childCommentModelTranslateStatus = null;
    com.fenrivel.android.avatalk.model.UserInfo childCommentModelCommentOwnerInfo = null;
    java.lang.String childCommentModelFormatTime = null;
    androidx.databinding.ObservableField<java.lang.Boolean> childCommentModelThumbObservable = null;
    java.lang.Boolean childCommentModelThumbObservableGet = null;
    androidx.databinding.ObservableField<java.lang.String> childCommentModelThumbCountObservable = null;
    java.lang.String childCommentModelThumbCountObservableGet = null;
    // Reads the model once into a local, so the whole pass works on one model. When the model was
    // set to null, every local below stays null, the adapters receive nulls and all four
    // registrations are dropped.
    com.fenrivel.android.avatalk.mvvm.world.model.ChildCommentItemModel childCommentModel = mChildCommentModel;

    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 covers the comment field's own bit plus the model and invalidate bits. For example,
        // after commentObservable.set(...), dirtyFlags is 0x1. Only this block and the
        // commentContent adapter run, because 0x32, 0x30 and 0x3c each give zero.
        if ((dirtyFlags & 0x31L) != 0) {
                if (childCommentModel != null) {
                    // read childCommentModel.commentObservable
                    childCommentModelCommentObservable = childCommentModel.getCommentObservable();
                }
                // Registers slot 0 on the current field. Passing a new object moves the listener;
                // passing null drops the old one.
                updateRegistration(0, childCommentModelCommentObservable);


                if (childCommentModelCommentObservable != null) {
                    // read childCommentModel.commentObservable.get()
                    childCommentModelCommentObservableGet = childCommentModelCommentObservable.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (childCommentModel != null) {
                    // read childCommentModel.translateStatus
                    childCommentModelTranslateStatus = childCommentModel.getTranslateStatus();
                }
                updateRegistration(1, childCommentModelTranslateStatus);


                if (childCommentModelTranslateStatus != null) {
                    // read childCommentModel.translateStatus.get()
                    childCommentModelTranslateStatusGet = childCommentModelTranslateStatus.get();
                }
        }
        // formatTime and the two owner infos are plain values with no listener, so only setting
        // the model or calling invalidateAll (0x30) refreshes them.
        if ((dirtyFlags & 0x30L) != 0) {

                if (childCommentModel != null) {
                    // read childCommentModel.formatTime
                    childCommentModelFormatTime = childCommentModel.getFormatTime();
                    // read childCommentModel.comment_owner_info
                    childCommentModelCommentOwnerInfo = childCommentModel.getComment_owner_info();
                    // read childCommentModel.reply_owner_info
                    childCommentModelReplyOwnerInfo = childCommentModel.getReply_owner_info();
                }
        }
        // Reads and re-registers both thumb fields together because bindCommentThumb takes both,
        // so a change in either one (0x4 or 0x8) must rerun it. With dirtyFlags 0x8, 0x34 gives
        // zero and 0x38 does not, so only the count is fetched.
        if ((dirtyFlags & 0x3cL) != 0) {


                if (childCommentModel != null) {
                    // read childCommentModel.thumbObservable
                    childCommentModelThumbObservable = childCommentModel.getThumbObservable();
                    // read childCommentModel.thumbCountObservable
                    childCommentModelThumbCountObservable = childCommentModel.getThumbCountObservable();
                }
                updateRegistration(2, childCommentModelThumbObservable);
                updateRegistration(3, childCommentModelThumbCountObservable);


                if ((dirtyFlags & 0x34L) != 0) {
                    if (childCommentModelThumbObservable != null) {
                        // read childCommentModel.thumbObservable.get()
                        childCommentModelThumbObservableGet = childCommentModelThumbObservable.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (childCommentModelThumbCountObservable != null) {
                        // read childCommentModel.thumbCountObservable.get()
                        childCommentModelThumbCountObservableGet = childCommentModelThumbCountObservable.get();
                    }
                }
        }
    }
    // The adapters receive the ObservableField objects themselves, not the values fetched with
    // get().
    if ((dirtyFlags & 0x31L) != 0) {

        com.fenrivel.android.avatalk.mvvm.world.adapter.CommentBindAdapterKt.bindComment(this.commentContent, childCommentModelCommentObservable);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        com.fenrivel.android.avatalk.mvvm.world.adapter.CommentBindAdapterKt.bindCommentTranslateStatus(this.commentContentTranslate, childCommentModelTranslateStatus);
    }
    // The comment owner feeds the first name, its VIP badge and the avatar frame, and the
    // replied-to user feeds the second name and badge.
    if ((dirtyFlags & 0x30L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTime, childCommentModelFormatTime);
        com.fenrivel.android.avatalk.mvvm.world.adapter.UserInfoBindAdapterKt.bindNickName(this.commentUserName, childCommentModelCommentOwnerInfo);
        com.fenrivel.android.avatalk.mvvm.world.adapter.UserInfoBindAdapterKt.bindVipInfo(this.commentUserVip, childCommentModelCommentOwnerInfo);
        com.fenrivel.android.avatalk.mvvm.world.adapter.UserInfoBindAdapterKt.bindNickName(this.replyUserName, childCommentModelReplyOwnerInfo);
        com.fenrivel.android.avatalk.mvvm.world.adapter.UserInfoBindAdapterKt.bindVipInfo(this.replyUserVip, childCommentModelReplyOwnerInfo);
        com.fenrivel.android.avatalk.mvvm.world.adapter.UserInfoBindAdapterKt.bindAvatarFrame(this.userIcon, childCommentModelCommentOwnerInfo);
    }
    if ((dirtyFlags & 0x3cL) != 0) {

        com.fenrivel.android.avatalk.mvvm.world.adapter.CommentBindAdapterKt.bindCommentThumb(this.praise, childCommentModelThumbObservable, childCommentModelThumbCountObservable);
    }
  }
  /* flag mapping
      flag 0 (0x1L): childCommentModel.commentObservable
      flag 1 (0x2L): childCommentModel.translateStatus
      flag 2 (0x4L): childCommentModel.thumbObservable
      flag 3 (0x8L): childCommentModel.thumbCountObservable
      flag 4 (0x10L): childCommentModel
      flag 5 (0x20L): null
    flag mapping end*/
}
