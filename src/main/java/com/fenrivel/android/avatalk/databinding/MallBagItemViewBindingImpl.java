/*
 * Binds a BackpackCardItemModel to a bag item card and hands its expireShowValue and warningText
 * observables to bindBagCard. Inputs are tracked as bits in mDirtyFlags: setData sets 0x4, a
 * change notice from either observable sets 0x1 or 0x2, and invalidateAll sets 0x8. Setters only
 * mark bits and request a rebind. executeBindings later reads and clears the bits, re-registers
 * listeners on the current observables and calls the adapter.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;

public class MallBagItemViewBindingImpl extends MallBagItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MallBagItemViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into a two-slot array, and the private constructor reads
        // slot 0 as the root layout and slot 1 as the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MallBagItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the registration ids 0 and 1 that
        // executeBindings and onFieldChange use.
        super(bindingComponent, root, 2
            , (com.fenrivel.android.avatalk.mvvm.mall.ui.view.BagCardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.goodsCardView.setTag(null);
        this.goodsContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough, because that bit falls inside every mask in
                // executeBindings, so all reads and the adapter call run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted, and any other id returns false so the caller can tell nothing
        // was bound; a value of the wrong type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for expireShowValue and 1 for
        // warningText.
        switch (localFieldId) {
            case 0 :
                return onChangeDataExpireShowValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataWarningText((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataExpireShowValue(androidx.databinding.ObservableField<java.lang.String> DataExpireShowValue, int fieldId) {
        // Only whole-object notices, such as those sent by ObservableField.set, mark the bit;
        // returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataWarningText(androidx.databinding.ObservableField<java.lang.Boolean> DataWarningText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, so a bit that a concurrent setter sets
            // after this point stays for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardItemModel data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataExpireShowValue = null;
        java.lang.String dataExpireShowValueGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataWarningText = null;
        java.lang.Boolean dataWarningTextGet = null;

        long dirtyFlagsAny = dirtyFlags & 0xfL;
        if (dirtyFlagsAny != 0) {


            if (data != null) {
                // read data.expireShowValue
                dataExpireShowValue = data.getExpireShowValue();
                // read data.warningText
                dataWarningText = data.getWarningText();
            }
            // Registering on each rebind moves the listeners to the current model's fields; with a
            // null model the slots get null, which drops the old listeners.
            updateRegistration(0, dataExpireShowValue);
            updateRegistration(1, dataWarningText);


            if ((dirtyFlags & 0xdL) != 0) {

                    if (dataExpireShowValue != null) {
                        // read data.expireShowValue.get()
                        dataExpireShowValueGet = dataExpireShowValue.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (dataWarningText != null) {
                        // read data.warningText.get()
                        dataWarningTextGet = dataWarningText.get();
                    }
            }
        }
        // For example, setData(null) leaves dirty at 0x4, both holders stay null, and bindBagCard
        // is called with two nulls.
        if ((dirtyFlags & 0xfL) != 0) {

            com.fenrivel.android.avatalk.mvvm.mall.ui.adapter.BindAdapterKt.bindBagCard(this.goodsCardView, dataExpireShowValue, dataWarningText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.expireShowValue
        flag 1 (0x2L): data.warningText
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
