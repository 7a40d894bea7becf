/*
 * Concrete binding for layout_hall_create_v533 that has no variables and no binding expressions.
 * It collects fifteen id-bearing views and the ConstraintLayout kept as mboundView0 into one array
 * and passes them to the base constructor. sViewsWithIds maps each view id to its slot in that
 * array, and mapBindings fills 16 slots, with slot 0 holding mboundView0. The rebinding machinery
 * only tracks a dirty-flag word guarded by synchronized(this): invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.R;

public class LayoutHallCreateV533BindingImpl extends LayoutHallCreateV533Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.iv_upload_btn maps to 4, so bindings[4] is the ImageView passed as
        // ivUploadBtn. Indices 1 to 15 here must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier_cover, 1);
        sViewsWithIds.put(R.id.barrier_cover_bottom, 2);
        sViewsWithIds.put(R.id.hall_cover_image, 3);
        sViewsWithIds.put(R.id.iv_upload_btn, 4);
        sViewsWithIds.put(R.id.group_cover_image, 5);
        sViewsWithIds.put(R.id.layout_foreground_no_upload, 6);
        sViewsWithIds.put(R.id.room_name_title, 7);
        sViewsWithIds.put(R.id.room_name_title_count, 8);
        sViewsWithIds.put(R.id.et_room_name, 9);
        sViewsWithIds.put(R.id.layout_vip, 10);
        sViewsWithIds.put(R.id.iv_tips, 11);
        sViewsWithIds.put(R.id.checkbox_vip, 12);
        sViewsWithIds.put(R.id.layout_line, 13);
        sViewsWithIds.put(R.id.tv_theme_title, 14);
        sViewsWithIds.put(R.id.hall_recyclerview, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHallCreateV533BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 plus the fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutHallCreateV533BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are watched; that is why
        // onFieldChange can return false for every change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.fenrivel.android.avatalk.mvvm.mine.ui.view.ImageUploadView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root container. setRootTag then stores this binding on root so the
        // library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets.
                mDirtyFlags = 0x1L;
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
        // This layout declares no variables, so the value is not stored and true is returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flags, which makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
