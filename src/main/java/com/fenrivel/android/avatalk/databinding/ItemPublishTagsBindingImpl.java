/*
 * Binds one tag row in the publish tag list. A PublishTagsModel supplies the text, and its select
 * flag switches the row background, the text color and the visibility of an icon view. Clicks on
 * the row go to a PublishTagsItemClickListener. Setters and changes inside data.select only set
 * bits in mDirtyFlags and request a rebind, and executeBindings later updates just the views those
 * bits cover. The bits are 0x1 for select, 0x2 for the listener, 0x4 for the model and 0x8 for a
 * full invalidation; the constructor sets 0x8 so the first pass binds everything.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemPublishTagsBindingImpl extends ItemPublishTagsBinding implements com.fenrivel.android.avatalk.generated.callback.OnClickListener.Listener {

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
     * An icon view that is shown only while the tag is selected.
     */
    @NonNull
    private final com.fenrivel.android.avatalk.base.widget.IconfontTextView mboundView2;
    /**
     * The row's single click listener, source id 1. It forwards to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPublishTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 3 tagged views: 0 is the root LinearLayout, 1 is tagText and 2 is the icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPublishTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: data.select at local id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenrivel.android.avatalk.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8 and schedules the first pass. It comes after mCallback1 exists because
        // that pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright. That bit is in masks 0xd and 0xc, so every view is
                // recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x2, which drives no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare. A wrongly typed value fails the
        // cast.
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
            // No mask includes 0x2. A new listener takes effect because the click callback reads
            // mItemClick at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 falls in both masks, so the background, icon, color and text are all refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 matches the updateRegistration(0, dataSelect) call in executeBindings.
                return onChangeDataSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSelect(androidx.databinding.ObservableField<java.lang.Boolean> DataSelect, int fieldId) {
        // Only BR._all marks 0x1 and asks for a rebind; any other field id returns false.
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
            // Takes and clears the flags under the lock, so changes made during the pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataJavaLangObjectTopic_name = null;
        com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel.PublishTagsItemClickListener itemClick = mItemClick;
        boolean dataSelectGet = false;
        android.graphics.drawable.Drawable mboundView0AndroidViewViewGetContextGetDrawableDataSelectGetJavaLangObjectNullableBooleanMboundView0AndroidViewViewGetContextGetDrawableDataSelectGetJavaLangObjectNullableBooleanMboundView0AndroidViewViewGetContext = null;
        int dataSelectGetJavaLangObjectNullableBooleanViewColorAccentViewColorBlack = 0;
        java.lang.Boolean dataSelectGetJavaLangObjectNullableBoolean = null;
        com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel data = mData;
        androidx.databinding.ObservableField<java.lang.Boolean> dataSelect = null;
        java.lang.String tagTextStringStr_tag_normalDataTopic_name = null;
        int dataSelectGetJavaLangObjectNullableBooleanViewGoneViewVisible = 0;

        // 0xd covers select change, new data and invalidation, which are the cases where the
        // select-driven values can differ.
        if ((dirtyFlags & 0xdL) != 0) {



                if (data != null) {
                    // read data.select
                    dataSelect = data.getSelect();
                }
                // Moves the listener to the current select observable. A null model or null field
                // leaves none registered.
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
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read getColorFromResource(tagText, (safeUnbox(data.select.get()) ? R.color.colorAccent : R.color.black))
                dataSelectGetJavaLangObjectNullableBooleanViewColorAccentViewColorBlack = getColorFromResource(tagText, (dataSelectGet) ? (R.color.colorAccent) : (R.color.black));
                // read safeUnbox(data.select.get()) ? View.VISIBLE : View.GONE
                dataSelectGetJavaLangObjectNullableBooleanViewGoneViewVisible = ((dataSelectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(data.select.get()) ? AppCompatResources.getDrawable(mboundView0.getContext(),R.drawable.bg_publish_tag_selected) : AppCompatResources.getDrawable(mboundView0.getContext(),R.drawable.bg_publish_tag_normal)
                mboundView0AndroidViewViewGetContextGetDrawableDataSelectGetJavaLangObjectNullableBooleanMboundView0AndroidViewViewGetContextGetDrawableDataSelectGetJavaLangObjectNullableBooleanMboundView0AndroidViewViewGetContext = ((dataSelectGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_publish_tag_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_publish_tag_normal)));
        }
        // Text needs only new data or invalidation (0xc); a select toggle alone leaves it
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null model passes a null topic_name into the str_tag_normal format.
                if (data != null) {
                    // read data.topic_name
                    dataJavaLangObjectTopic_name = data.getTopic_name();
                }
                // read @string/str_tag_normal formatted with data.topic_name
                tagTextStringStr_tag_normalDataTopic_name = tagText.getResources().getString(R.string.str_tag_normal, dataJavaLangObjectTopic_name);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: select true gives the bg_publish_tag_selected background, a VISIBLE icon
            // and colorAccent text. False or null gives bg_publish_tag_normal, a GONE icon that
            // takes no space, and black text. Both drawables are loaded from the root's context
            // through AppCompatResources.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidViewViewGetContextGetDrawableDataSelectGetJavaLangObjectNullableBooleanMboundView0AndroidViewViewGetContextGetDrawableDataSelectGetJavaLangObjectNullableBooleanMboundView0AndroidViewViewGetContext);
            this.mboundView2.setVisibility(dataSelectGetJavaLangObjectNullableBooleanViewGoneViewVisible);
            this.tagText.setTextColor(dataSelectGetJavaLangObjectNullableBooleanViewColorAccentViewColorBlack);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation; the same callback object serves every later
            // model and listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Set last, after the styling, whenever the model changes or everything is
            // invalidated.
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



        // A click with no listener is dropped. Otherwise the current model, possibly null, is
        // handed to onItemClick.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            itemClick.onItemClick(data);
        }
    }
}
