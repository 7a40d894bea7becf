/*
 * Binds one selectable tag row. A PublishTagsModel sets the tag's text, text color and
 * focusability, and clicks on the row go to a PublishTagsItemClickListener. Setters and changes
 * inside data.select only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and pushes just the affected values into the views. The bits are 0x1 for a
 * select change, 0x2 for a new itemClick, 0x4 for new data and 0x8 for a full invalidation; the
 * constructor ends with invalidateAll so the first pass binds everything.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemPublishSelectTagsBindingImpl extends ItemPublishSelectTagsBinding implements com.fenrivel.android.avatalk.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings locates views by their binding tags only.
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
     * The only click listener, with source id 1. It routes to _internalCallbackOnClick, which
     * reads the current variables at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPublishSelectTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 2 tagged views: index 0 is the root LinearLayout and index 1 becomes tagText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPublishSelectTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only data.select, at local id 0, is
        // watched.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.fenrivel.android.avatalk.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8 and schedules the first pass. It must come
        // after mCallback4 is assigned, because that pass attaches the callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 lies in both masks, 0xd and 0xc, so it alone
                // forces every value to be recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setItemClick, even though no view
            // update depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell the variable is not part of this layout.
        // A value of the wrong type fails the cast with a ClassCastException.
        if (BR.itemClick == variableId) {
            setItemClick((com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel.PublishTagsItemClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClick(@Nullable com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel.PublishTagsItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x2 is outside both masks, so a new listener changes no view. Clicks still use
            // it because the callback reads mItemClick when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd and 0xc, so a new model refreshes both the select-driven
            // styling and the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the observable registered by updateRegistration(0, ...) in
                // executeBindings; any other id reports no change.
                return onChangeDataSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSelect(androidx.databinding.ObservableField<java.lang.Boolean> DataSelect, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1 and returns true to ask for a
        // rebind; other field ids are ignored.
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
            // Snapshot and clear under the lock. A change that arrives during this pass then sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataJavaLangObjectTopic_name = null;
        com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel.PublishTagsItemClickListener itemClick = mItemClick;
        boolean dataSelectGet = false;
        java.lang.Boolean dataSelectGetJavaLangObjectNullableBoolean = null;
        com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel data = mData;
        androidx.databinding.ObservableField<java.lang.Boolean> dataSelect = null;
        int dataSelectGetJavaLangObjectNullableBooleanViewColorAccentViewColorBlack = 0;
        java.lang.String tagTextStringStr_tag_normalDataTopic_name = null;

        // Mask 0xd is select change (0x1) | new data (0x4) | invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (data != null) {
                    // read data.select
                    dataSelect = data.getSelect();
                }
                // Ties local field 0 to the current select observable and moves the listener off
                // any earlier one. A null model or null field leaves nothing registered.
                updateRegistration(0, dataSelect);


                if (dataSelect != null) {
                    // read data.select.get()
                    dataSelectGetJavaLangObjectNullableBoolean = dataSelect.get();
                }


                // read safeUnbox(data.select.get())
                dataSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(dataSelectGetJavaLangObjectNullableBoolean);
            if((dirtyFlags & 0xdL) != 0) {
                if(dataSelectGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read getColorFromResource(tagText, (safeUnbox(data.select.get()) ? R.color.colorAccent : R.color.black))
                dataSelectGetJavaLangObjectNullableBooleanViewColorAccentViewColorBlack = getColorFromResource(tagText, (dataSelectGet) ? (R.color.colorAccent) : (R.color.black));
        }
        // Mask 0xc is new data | invalidation. The text does not depend on select, so a select
        // change alone (0x1) skips this block.
        if ((dirtyFlags & 0xcL) != 0) {



                // With no model, topic_name stays null and is still passed as the format argument
                // to str_tag_normal.
                if (data != null) {
                    // read data.topic_name
                    dataJavaLangObjectTopic_name = data.getTopic_name();
                }
                // read @string/str_tag_normal formatted with data.topic_name
                tagTextStringStr_tag_normalDataTopic_name = tagText.getResources().getString(R.string.str_tag_normal, dataJavaLangObjectTopic_name);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: select holding null unboxes to false, so the tag is not focusable and uses
            // R.color.black. A value of true makes it focusable and uses R.color.colorAccent.
            this.tagText.setFocusable(androidx.databinding.ViewDataBinding.safeUnbox(dataSelectGetJavaLangObjectNullableBoolean));
            this.tagText.setTextColor(dataSelectGetJavaLangObjectNullableBooleanViewColorAccentViewColorBlack);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidation. The callback object never changes and reads
            // its variables at click time, so it needs no reattaching.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tagTextStringStr_tag_normalDataTopic_name);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // itemClick
        com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel.PublishTagsItemClickListener itemClick = mItemClick;
        // data
        com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel data = mData;



        // With no listener set, a click does nothing. A null data is forwarded as is, and sourceId
        // is not checked because this layout has a single callback.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            itemClick.onItemClick(data);
        }
    }
}
