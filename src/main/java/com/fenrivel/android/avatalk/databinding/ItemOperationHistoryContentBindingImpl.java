/*
 * Concrete binding for item_operation_history_content that maps its root and three text views from
 * an index array and tracks pending work in a dirty-flag bitmask. setModel and invalidateAll set a
 * bit and request a rebind. executeBindings takes a snapshot of the flags and clears them under
 * the lock. It then writes the model's time string, month string and language text into the views,
 * and shows the month view only when the model's showMonth is true.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;

public class ItemOperationHistoryContentBindingImpl extends ItemOperationHistoryContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by plain id, so mapBindings places all four views into their slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOperationHistoryContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the root LinearLayout, 1 for itemTimeMonth, 2 for itemTitle and
        // 3 for itemCreatedTime, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOperationHistoryContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemCreatedTime.setTag(null);
        this.itemTimeMonth.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on all four views once they are captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty means the first executeBindings runs even without a model; a
        // null model leaves all texts null and the month view GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag and replaces the whole mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; other ids return false.
        if (BR.model == variableId) {
            setModel((com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is ORed in so a pending full invalidation is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Listeners hear of the change now; the views change later, in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a setModel during binding sets a new
            // bit and schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelShowMonthStr = null;
        com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel model = mModel;
        int modelShowMonthVISIBLEGONE = 0;
        java.lang.String modelTextLanguageText = null;
        com.fenrivel.android.avatalk.model.BaseLanguageModel modelText = null;
        boolean modelShowMonth = false;
        java.lang.String modelShowTimeStr = null;

        // Either the model bit or the invalidate-all bit triggers a full refresh of all four view
        // properties.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.showMonthStr
                    modelShowMonthStr = model.getShowMonthStr();
                    // read model.text
                    modelText = model.getText();
                    // read model.showMonth
                    modelShowMonth = model.isShowMonth();
                    // read model.showTimeStr
                    modelShowTimeStr = model.getShowTimeStr();
                }
            // Bits 0x8 and 0x4 only note which visibility branch was taken, in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowMonth) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // The title needs a second null check because a non-null model can return a null
                // text object; the title is then set to null.
                if (modelText != null) {
                    // read model.text.languageText
                    modelTextLanguageText = modelText.getLanguageText();
                }


                // read model.showMonth ? View.VISIBLE : View.GONE
                modelShowMonthVISIBLEGONE = ((modelShowMonth) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, if showMonth is false, itemTimeMonth still receives showMonthStr but is set
        // GONE, so the month string takes no space.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCreatedTime, modelShowTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTimeMonth, modelShowMonthStr);
            this.itemTimeMonth.setVisibility(modelShowMonthVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, modelTextLanguageText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.showMonth ? View.VISIBLE : View.GONE
        flag 3 (0x8L): model.showMonth ? View.VISIBLE : View.GONE
    flag mapping end*/
}
