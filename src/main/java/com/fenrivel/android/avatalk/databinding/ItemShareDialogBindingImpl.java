/*
 * Applies a ShareItemModel to the share item's views: a shadowed icon container, an icon-font text
 * view, an image view and a text label. setModel or setVariable records a dirty bit and asks for a
 * rebind. executeBindings later reads the model once and pushes background color, icon, image and
 * text to the views. Whether the icon font or the image shows depends on model.image being
 * non-zero, so exactly one of the two is visible. The dirty-flag field is the state shared between
 * the setters and the binding pass, and it is guarded by the object lock.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;

public class ItemShareDialogBindingImpl extends ItemShareDialogBinding  {

    /**
     * Both are null, so mapBindings finds the five views only through their binding tags; no view
     * is looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.fenrivel.android.avatalk.base.widget.IconfontTextView mboundView2;
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemShareDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, 1 the shadow container, and 2 to 4 the icon-font, image
        // and label views used by executeBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.example.componentbase.widget.shadow.ShadowLayout) bindings[1]
            );
        // The tags only served to locate the views in mapBindings and are cleared once each view
        // is held in a field.
        this.iconContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Makes the first pass bind every view even before a model is set. With a null model, the
        // views get zero colors, null text and the icon-font branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type for model fails the cast with a
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. The lock keeps this from racing with
            // executeBindings, which reads and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so changes inside an existing ShareItemModel reach the views
        // only after setModel or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and zeroing it under the lock means a setModel during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel mModel = this.mModel;
        int mboundView2VISIBLEViewGONE = 0;
        int mboundView3VISIBLEViewGONE = 0;
        java.lang.String modelText = null;
        int modelIconfont = 0;
        int modelImage = 0;
        int modelIconfontColor = 0;
        int modelBgColor = 0;
        int mboundView2TextColor = 0;
        boolean modelImageInt0 = false;
        int iconContainerBgColor = 0;

        // 0x3 covers both a new model and invalidate-all; either one recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mModel != null) {
                    // read model.iconfont
                    modelIconfont = mModel.getIconfont();
                    // read model.image
                    modelImage = mModel.getImage();
                    // read model.iconfontColor
                    modelIconfontColor = mModel.getIconfontColor();
                    // read model.bgColor
                    modelBgColor = mModel.getBgColor();
                    // read model.text
                    modelText = mModel.getText();
                }


                // read model.image != 0
                modelImageInt0 = (modelImage) != (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelImageInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // model.image != 0 ? View.GONE : View.VISIBLE
                mboundView2VISIBLEViewGONE = ((modelImageInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // model.image != 0 ? View.VISIBLE : View.GONE
                mboundView3VISIBLEViewGONE = ((modelImageInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.iconfontColor
                mboundView2TextColor = modelIconfontColor;
                // read model.bgColor
                iconContainerBgColor = modelBgColor;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenrivel.android.avatalk.mvvm.share.ui.adapter.BindAdapterKt.bindShadowLayoutColor(this.iconContainer, iconContainerBgColor);
            // Example: with image 0 and an iconfont set, the icon-font view is VISIBLE with its
            // glyph and the image view is GONE; a non-zero image reverses this.
            this.mboundView2.setVisibility(mboundView2VISIBLEViewGONE);
            com.fenrivel.android.avatalk.mvvm.share.ui.adapter.BindAdapterKt.bindIconfont(this.mboundView2, modelIconfont, mboundView2TextColor);
            this.mboundView3.setVisibility(mboundView3VISIBLEViewGONE);
            com.fenrivel.android.avatalk.mvvm.share.ui.adapter.BindAdapterKt.bindImageRes(this.mboundView3, modelImage);
            // The label takes the same iconfontColor as the icon-font view, not a color of its
            // own.
            this.mboundView4.setTextColor(mboundView2TextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelText);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then assigns 0x2, replacing the
     * value instead of OR-ing into it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: invalidate all
        0x4L, 0x10L: model.image == 0
        0x8L, 0x20L: model.image != 0
    */
}
