/*
 * Binds one pop-up menu row: a PopMenuItem's text goes into a TextView, and a Boolean decides
 * whether a divider View is VISIBLE or GONE. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the bits, clears
 * them and updates only the views whose bits were set. The constructor takes the three views from
 * the mapped array, then calls invalidateAll so the first pass writes both views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;

 public class AdapterPopmenuLanguageItemBindingImpl extends AdapterPopmenuLanguageItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public AdapterPopmenuLanguageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterPopmenuLanguageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding watches no observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable bit but falls inside both masks, 0x5 and 0x6, so the
                // next pass rewrites the text and the divider. Assigning instead of OR-ing also
                // drops any earlier bits.
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.fenrivel.android.avatalk.mvvm.login.model.PopMenuItem) variable);
        }
        else if (BR.showDivider == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.fenrivel.android.avatalk.mvvm.login.model.PopMenuItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setShowDivider(@Nullable java.lang.Boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showDivider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during the rest of
        // the pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.login.model.PopMenuItem model = mModel;
        int modelShowDividerViewGONEViewVISIBLE = 0;
        java.lang.String modelText = null;
        java.lang.Boolean showDivider = mShowDivider;
        boolean showDividerViewVISIBLEBooleanTrueViewGONE = false;

        // 0x5 is the model bit (0x1) or the full-refresh bit (0x4). After setModel alone the
        // snapshot is 0x1: 0x1 & 0x5 is nonzero, so the text is read, while 0x1 & 0x6 is 0, so the
        // divider is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read model.text
                    modelText = ((model) != null) ? model.getText() : null;
        }
        // 0x6 is the showDivider bit (0x2) or the full-refresh bit. safeUnbox turns a null Boolean
        // into false, so a divider that is unset or null ends up GONE, and only true makes it
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(showDivider)
                    showDividerViewVISIBLEBooleanTrueViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(showDivider);
                if((dirtyFlags & 0x6L) != 0) {
                    if(showDividerViewVISIBLEBooleanTrueViewGONE) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read showDivider?View.VISIBLE:View.GONE
                    modelShowDividerViewGONEViewVISIBLE = ((showDividerViewVISIBLEBooleanTrueViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setVisibility(modelShowDividerViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): showDivider
    flag mapping end*/
}
