/*
 * Keeps the comment row's views in step with a ParentCommentItemModel and the four observable
 * fields it exposes. Changes are recorded as bits in mDirtyFlags. Setting the model or calling
 * invalidateAll marks broad bits, and each registered observable marks its own bit through
 * onFieldChange. The base class then schedules executeBindings. That method takes and clears the
 * flags under the object lock, re-reads only the model properties whose bits are set, re-registers
 * the observables it read, and hands them to the comment binding adapters and the time TextView.
 * The flag mapping at the end lists what each bit stands for.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemCommentParentLayoutBindingImpl extends ItemCommentParentLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. The two views listed here have no binding expressions, so
        // they are found by id and land in slots 5 and 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userIdentifyFlagsItemView, 5);
        sViewsWithIds.put(R.id.commentMenu, 6);
    }

    public ItemCommentParentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into a 7-slot array. Slot 0 is the root
        // ConstraintLayout, slots 1 to 4 are the bound views, and slots 5 and 6 are the views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommentParentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registrations, matching local field ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.fenrivel.android.avatalk.base.widget.TextTranslationView) bindings[2]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenrivel.android.avatalk.mvvm.world.ui.view.PraiseCommentView) bindings[4]
            , (com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView) bindings[5]
            );
        // Clears the marker tags on the five views located by tag; the two views found by id are
        // not touched.
        this.commentContent.setTag(null);
        this.commentContentTranslate.setTag(null);
        this.commentTime.setTag(null);
        this.itemView.setTag(null);
        this.praise.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20 and requests the first bind, so every
        // property is read once even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask tested in executeBindings includes it,
                // so all sections run. Assigning rather than OR-ing drops individual bits that
                // 0x20 already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a field bit raised by onFieldChange, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the parentCommentModel variable belongs to this layout, and any other id returns
        // false so the caller can tell it was ignored. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.parentCommentModel == variableId) {
            setParentCommentModel((com.fenrivel.android.avatalk.mvvm.world.model.ParentCommentItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParentCommentModel(@Nullable com.fenrivel.android.avatalk.mvvm.world.model.ParentCommentItemModel ParentCommentModel) {
        // The field is written before the bit is set, so the rebind requested below reads the new
        // model.
        this.mParentCommentModel = ParentCommentModel;
        synchronized(this) {
            // Every section mask includes 0x10, so a new model re-reads all properties and
            // re-registers all four observables. For example, rebinding a recycled row to a
            // different comment refreshes everything.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's @Bindable property and then asks for a rebind; both
        // happen even if the same model is set again.
        notifyPropertyChanged(BR.parentCommentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the comment text, 1 the
        // translate status, 2 the thumb flag and 3 the thumb count. A true result makes the base
        // class schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeParentCommentModelCommentObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeParentCommentModelTranslateStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeParentCommentModelThumbObservable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeParentCommentModelThumbCountObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentCommentModelCommentObservable(androidx.databinding.ObservableField<java.lang.String> ParentCommentModelCommentObservable, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField reports on set) marks the
        // bit; any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParentCommentModelTranslateStatus(androidx.databinding.ObservableField<java.lang.Integer> ParentCommentModelTranslateStatus, int fieldId) {
        // Same rule as the comment field; bit 0x2 reruns only the translate status section.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParentCommentModelThumbObservable(androidx.databinding.ObservableField<java.lang.Boolean> ParentCommentModelThumbObservable, int fieldId) {
        // Bit 0x4 reruns the thumb section, which binds the thumb flag and count together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParentCommentModelThumbCountObservable(androidx.databinding.ObservableField<java.lang.String> ParentCommentModelThumbCountObservable, int fieldId) {
        // Bit 0x8 also reruns the whole thumb section, because the praise view takes both
        // observables in one adapter call.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during binding sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentModelCommentObservableGet = null;
        // Read once into a local so one pass binds a single model even if the setter runs
        // meanwhile.
        com.fenrivel.android.avatalk.mvvm.world.model.ParentCommentItemModel parentCommentModel = mParentCommentModel;
        androidx.databinding.ObservableField<java.lang.String> parentCommentModelCommentObservable = null;
        java.lang.Integer parentCommentModelTranslateStatusToString = null;
        java.lang.Boolean commentModelThumbObservableGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> parentCommentModelThumbCountObservable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> parentCommentModelThumbObservable = null;
        java.lang.String commentModelThumbCountObservableGet = null;
        java.lang.String parentCommentModelFormatTime = null;
        androidx.databinding.ObservableField<java.lang.Integer> parentCommentModelTranslateStatus = null;

        // 0x3f covers every bit. With no flags set nothing is read, and the binding steps below
        // are skipped too because each of their masks is a subset.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (parentCommentModel != null) {
                        // read parentCommentModel.commentObservable
                        parentCommentModelCommentObservable = parentCommentModel.getCommentObservable();
                    }
                    // Called even when the observable is null, which drops any registration left
                    // from a previous model so the old field no longer triggers rebinds.
                    updateRegistration(0, parentCommentModelCommentObservable);


                    if (parentCommentModelCommentObservable != null) {
                        // read parentCommentModel.commentObservable.get()
                        commentModelCommentObservableGet = parentCommentModelCommentObservable.get();
                    }
            }
            // 0x32 is bit 0x2 plus the model bit 0x10 and the full-refresh bit 0x20.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (parentCommentModel != null) {
                        // read parentCommentModel.translateStatus
                        parentCommentModelTranslateStatus = parentCommentModel.getTranslateStatus();
                    }
                    updateRegistration(1, parentCommentModelTranslateStatus);


                    if (parentCommentModelTranslateStatus != null) {
                        // read parentCommentModel.translateStatus.get()
                        parentCommentModelTranslateStatusToString = parentCommentModelTranslateStatus.get();
                    }
            }
            // 0x3c is both thumb bits plus the model and refresh bits, so a change to either thumb
            // observable re-reads and re-registers both. For example, dirty 0x8 passes this mask
            // and 0x38 but not 0x34.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (parentCommentModel != null) {
                        // read parentCommentModel.thumbObservable
                        parentCommentModelThumbObservable = parentCommentModel.getThumbObservable();
                        // read parentCommentModel.thumbCountObservable
                        parentCommentModelThumbCountObservable = parentCommentModel.getThumbCountObservable();
                    }
                    updateRegistration(2, parentCommentModelThumbObservable);
                    updateRegistration(3, parentCommentModelThumbCountObservable);


                    if ((dirtyFlags & 0x34L) != 0) {

                            if (parentCommentModelThumbObservable != null) {
                                // read parentCommentModel.thumbObservable.get()
                                commentModelThumbObservableGetValue = parentCommentModelThumbObservable.get();
                            }
                    }
                    if ((dirtyFlags & 0x38L) != 0) {

                            if (parentCommentModelThumbCountObservable != null) {
                                // read parentCommentModel.thumbCountObservable.get()
                                commentModelThumbCountObservableGet = parentCommentModelThumbCountObservable.get();
                            }
                    }
            }
            // formatTime is not observable, so it is refreshed only when the model is set or
            // everything is invalidated (0x30). Changes inside the model alone do not update
            // commentTime.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (parentCommentModel != null) {
                        // read parentCommentModel.formatTime
                        parentCommentModelFormatTime = parentCommentModel.getFormatTime();
                    }
            }
        }
        // The binding steps reuse the masks above, so each view is touched only when one of its
        // inputs was re-read. With a null model every value is null, and null is passed to each
        // adapter.
        if ((dirtyFlags & 0x31L) != 0) {

            com.fenrivel.android.avatalk.mvvm.world.adapter.CommentBindAdapterKt.bindComment(this.commentContent, parentCommentModelCommentObservable);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.fenrivel.android.avatalk.mvvm.world.adapter.CommentBindAdapterKt.bindCommentTranslateStatus(this.commentContentTranslate, parentCommentModelTranslateStatus);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null time is passed to the platform adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTime, parentCommentModelFormatTime);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // The praise view receives the two observables rather than their current values.
            com.fenrivel.android.avatalk.mvvm.world.adapter.CommentBindAdapterKt.bindCommentThumb(this.praise, parentCommentModelThumbObservable, parentCommentModelThumbCountObservable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentCommentModel.commentObservable
        flag 1 (0x2L): parentCommentModel.translateStatus
        flag 2 (0x4L): parentCommentModel.thumbObservable
        flag 3 (0x8L): parentCommentModel.thumbCountObservable
        flag 4 (0x10L): parentCommentModel
        flag 5 (0x20L): null
    flag mapping end*/
}
