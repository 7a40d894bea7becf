/*
 * Maps the camera shot layout into an eight-slot array, passes the seven named views to the base
 * class, and keeps the root RelativeLayout privately. No field is observed, and setVm only stores
 * the model. The bind cycle therefore just clears the single bit that the constructor sets, and
 * nothing from the view model is written to the views here.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

@SuppressWarnings("unchecked")
public class FragmentLayoutShotNewBindingImpl extends FragmentLayoutShotNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 come from these ids, and slot 0 is the root, kept in mboundView0.
        sViewsWithIds.put(R.id.previewView, 1);
        sViewsWithIds.put(R.id.topMask, 2);
        sViewsWithIds.put(R.id.bottomMask, 3);
        sViewsWithIds.put(R.id.tvClose, 4);
        sViewsWithIds.put(R.id.tvSwitchCamerea, 5);
        sViewsWithIds.put(R.id.tvCameraFlash, 6);
        sViewsWithIds.put(R.id.tvTakePhoto, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLayoutShotNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLayoutShotNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The arguments follow the base class's parameter order, so the
        // slots look shuffled: slot 3 is bottomMask and slot 1 is previewView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[6]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[4]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[5]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag ties the root to this binding for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the one bit this class uses, so
                // hasPendingBindings is true until the next executeBindings.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel Vm) {
        // Sets no dirty bit and requests no rebind, so a new model does not cause a bind pass.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Zeroing the flag is the entire bind pass.
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
