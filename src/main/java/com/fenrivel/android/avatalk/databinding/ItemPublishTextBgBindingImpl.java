/*
 * Binds one background-choice thumbnail. A PublishWordsBgModel supplies the thumbnail reference
 * that is loaded into the image, and its observable selected flag picks the image's stroke color.
 * Taps on the image go to a PublishWordsBgItemClickListener. Setters and selected changes set bits
 * in mDirtyFlags and request a rebind, and executeBindings applies only the affected values. The
 * bits are 0x1 for selected, 0x2 for the listener, 0x4 for the model and 0x8 for a full
 * invalidation, which the constructor sets.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemPublishTextBgBindingImpl extends ItemPublishTextBgBinding implements com.fenrivel.android.avatalk.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts and no views found by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The single click callback, source id 1, routed to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPublishTextBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 2 tagged views: 0 is the root LinearLayout and 1 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPublishTextBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: data.selected at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sivItemPublishTextBg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.fenrivel.android.avatalk.generated.callback.OnClickListener(this, 1);
        // Sets 0x8 and schedules the first pass, which attaches mCallback2, so it must follow that
        // assignment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright; it is in both masks, so the stroke, image and listener are
                // all bound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2, which drives no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a wrongly typed value fails the cast.
        if (BR.itemClick == variableId) {
            setItemClick((com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel.PublishWordsBgItemClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClick(@Nullable com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel.PublishWordsBgItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // 0x2 is in no mask. Clicks pick up the new listener because the callback reads
            // mItemClick when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 is in masks 0xd and 0xc, so both the stroke color and the image are refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the ObservableBoolean registered by updateRegistration(0,
                // dataSelected).
                return onChangeDataSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSelected(androidx.databinding.ObservableBoolean DataSelected, int fieldId) {
        // Only a BR._all notification marks 0x1 and requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during this pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataJavaLangObjectBackground_thumb = null;
        com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel.PublishWordsBgItemClickListener itemClick = mItemClick;
        int dataSelectedJavaLangObjectBooleanViewColorPrimaryViewColorWhite = 0;
        com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel data = mData;
        boolean dataSelectedGet = false;
        androidx.databinding.ObservableBoolean dataSelected = null;

        android.content.res.ColorStateList colorInt = null;

        // 0xd covers selected change, new data and invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (data != null) {
                    // read data.selected
                    dataSelected = data.getSelected();
                }
                // Moves the listener to the current selected observable; a null model or field
                // leaves none registered.
                updateRegistration(0, dataSelected);


                // ObservableBoolean.get returns a primitive, so no unboxing is needed. A null
                // model or field leaves dataSelectedGet false.
                if (dataSelected != null) {
                    // read data.selected.get()
                    dataSelectedGet = dataSelected.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(dataSelectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read getColorFromResource(sivItemPublishTextBg, (data.selected.get() ? R.color.colorPrimary : R.color.white))
                dataSelectedJavaLangObjectBooleanViewColorPrimaryViewColorWhite = getColorFromResource(sivItemPublishTextBg, (dataSelectedGet) ? (R.color.colorPrimary) : (R.color.white));
            // read Converters.convertColorToColorStateList(stroke color)
            colorInt = androidx.databinding.adapters.Converters.convertColorToColorStateList(dataSelectedJavaLangObjectBooleanViewColorPrimaryViewColorWhite);
        }
        // Only new data or invalidation (0xc) reloads the image; toggling selected does not.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null model leaves the thumbnail reference null, and that null is still passed
                // to loadImage.
                if (data != null) {
                    // read data.background_thumb
                    dataJavaLangObjectBackground_thumb = data.getBackground_thumb();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: selected true gives a colorPrimary stroke and false gives white. Converters
            // wraps the int color as a ColorStateList because setStrokeColor takes one.
            this.sivItemPublishTextBg.setStrokeColor(colorInt);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set on the image view, not on the root LinearLayout, and only on full invalidation.
            this.sivItemPublishTextBg.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Hands the thumbnail reference from background_thumb to ExtKt.loadImage for the image
            // view.
            com.fenrivel.android.avatalk.base.ext.ExtKt.loadImage(this.sivItemPublishTextBg, dataJavaLangObjectBackground_thumb);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel data = mData;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // itemClick
        com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel.PublishWordsBgItemClickListener itemClick = mItemClick;



        // Without a listener the tap is ignored. Otherwise onItemClick gets the current model,
        // which may be null.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            itemClick.onItemClick(data);
        }
    }
}
