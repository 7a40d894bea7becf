/*
 * Implements the web3 search bar binding, switching between a hint layout and a real search layout
 * by fading them with alpha according to focus. The constructor maps the layout's eight views into
 * an array, passes the typed views to the superclass, and calls invalidateAll to schedule the
 * first bind. setFocus and setVariable store the value, mark flag 0x1 dirty and request a rebind.
 * executeBindings later takes the dirty flags under the lock, clears them, and applies the alpha
 * values. mDirtyFlags is the shared state; it is guarded by synchronizing on this.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.widget.BR;
import com.fenrivel.android.avatalk.widget.R;

public class ViewSearchBarWeb3BindingImpl extends ViewSearchBarWeb3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array; the slots here are 3 to 7. Slot 0 is the
        // root and slots 1 and 2 are the two ConstraintLayouts; these three are not listed here
        // and are found by their view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_icon_hint, 3);
        sViewsWithIds.put(R.id.search_edittext_hint, 4);
        sViewsWithIds.put(R.id.search_icon, 5);
        sViewsWithIds.put(R.id.search_edittext, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSearchBarWeb3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewSearchBarWeb3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked; this is why
        // onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.base.widget.ClearEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[5]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and the two layouts once their views are mapped. setRootTag
        // then ties the binding to root.
        this.mboundView0.setTag(null);
        this.searchLayout.setTag(null);
        this.searchLayoutHint.setTag(null);
        setRootTag(root);
        // Ensures the first frame is bound even if setFocus is never called; in that case focus is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with just flag 0x2, the
                // invalidate-everything flag, before the first rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, whether from invalidateAll or from setFocus, means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the focus variable ID is accepted; other IDs return false and change nothing. A
        // non-Boolean value would fail the cast.
        if (BR.focus == variableId) {
            setFocus((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFocus(@Nullable Boolean Focus) {
        // The field is written before the flag and the rebind request, so executeBindings reads
        // the new value.
        this.mFocus = Focus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.focus);
        // requestRebind schedules executeBindings rather than running it here, so several setFocus
        // calls before a frame fold into one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock; a setFocus arriving afterward
            // sets a fresh flag and triggers another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Focus = mFocus;
        float focusSearchLayoutHintGoneGoneAndroidFloat0January0;
        float focusSearchLayoutHintOneOnePOneAndroidFloat10;

        // 0x3 covers flag 0x1 (focus) and flag 0x2 (invalidate all). safeUnbox turns null into
        // false, so unset focus behaves like false: search layout alpha 0, hint alpha 1. With
        // focus true, the values swap.
        if ((dirtyFlags & 0x3L) != 0) {



                // read focus ? 0.0f : 1.0f
                focusSearchLayoutHintGoneGoneAndroidFloat0January0 = ((androidx.databinding.ViewDataBinding.safeUnbox(Focus)) ? (0.0f) : (1.0f));
                // read focus ? 1.0f : 0.0f
                focusSearchLayoutHintOneOnePOneAndroidFloat10 = ((androidx.databinding.ViewDataBinding.safeUnbox(Focus)) ? (1.0f) : (0.0f));
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(Focus)) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        else {
            // No alpha is applied when neither flag is set; these zeros only satisfy definite
            // assignment.
            focusSearchLayoutHintGoneGoneAndroidFloat0January0 = 0;
            focusSearchLayoutHintOneOnePOneAndroidFloat10 = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Alpha is only written when the build SDK level is at least 11.
            if (getBuildSdkInt() >= 11) {

                // The two alphas always sum to 1, so exactly one of the two layouts is visible.
                this.searchLayout.setAlpha(focusSearchLayoutHintOneOnePOneAndroidFloat10);
                this.searchLayoutHint.setAlpha(focusSearchLayoutHintGoneGoneAndroidFloat0January0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): focus
        flag 1 (0x2L): null
        flags 0x4L and 0x10L: focus is false
        flags 0x8L and 0x20L: focus is true
    flag mapping end*/
}
