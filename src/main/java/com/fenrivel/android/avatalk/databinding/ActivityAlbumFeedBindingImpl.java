/*
 * Keeps the edPublish text field and the view model's content LiveData in step in both directions.
 * Setting a view model, or a change in that LiveData, sets bits in mDirtyFlags and schedules a
 * rebind. executeBindings then snapshots and clears the bits, reads vm.content and pushes its
 * value into the text field. On a full pass it also installs a listener that writes user edits
 * back into vm.content. Each method that reads or writes mDirtyFlags does so while synchronized on
 * this object.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ActivityAlbumFeedBindingImpl extends ActivityAlbumFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array built by mapBindings. Slots 0 and 1, the root
        // ScrollView and edPublish, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.header_left, 4);
        sViewsWithIds.put(R.id.header_title, 5);
        sViewsWithIds.put(R.id.tv_publish, 6);
        sViewsWithIds.put(R.id.drag_sort_text, 7);
        sViewsWithIds.put(R.id.photo_grid_view, 8);
        sViewsWithIds.put(R.id.text_length_desc, 9);
        sViewsWithIds.put(R.id.feed_count_text, 10);
        sViewsWithIds.put(R.id.selected_tags, 11);
        sViewsWithIds.put(R.id.tag_list, 12);
        sViewsWithIds.put(R.id.showArea, 13);
        sViewsWithIds.put(R.id.theZone_layout, 14);
        sViewsWithIds.put(R.id.theZoneState, 15);
        sViewsWithIds.put(R.id.square_layout, 16);
        sViewsWithIds.put(R.id.squareState, 17);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse binding: writes the edited text back into vm.content
    private androidx.databinding.InverseBindingListener edPublishandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String editedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPublish);
            com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel vm = mVm;

            // With no view model set, or one whose getContent() returns null, the edit is dropped.
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmContent = vm.getContent();
                if (vmContent != null) {
                    vmContent.setValue(editedText);
                }
            }
        }
    };

    public ActivityAlbumFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only vm.content, registered as local field
        // 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are reset to null once the views are mapped. setRootTag then links root to this
        // binding, and invalidateAll queues the first full bind.
        this.edPublish.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. A full pass needs only bit 0x4, because the 0x7
                // mask in executeBindings already covers it, so content is re-read and the text
                // watcher is installed.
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
        // Returns false for any id other than the vm variable, leaving the binding unchanged.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: with no other pending bits, dirty becomes 0x2. executeBindings then
            // re-reads content and sets the text (0x2 & 0x7 is nonzero) but skips the watcher (0x2
            // & 0x4 is zero).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is vm.content, registered in executeBindings. Any other id reports
                // no change.
                return onChangeVmContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmContent, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1. Any other field id returns false and
        // leaves the flags untouched.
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
        // Snapshot and clear under the lock, so bits set by another thread during this pass
        // survive and trigger a later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContentGet = null;
        com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContent = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }
            // Registers vm.content as local field 0 so its changes reach onFieldChange. It runs on
            // each pass so that a replaced view model's content is the one observed.
            updateLiveDataRegistration(0, vmContent);


                if (vmContent != null) {
                    // read vm.content.getValue()
                    vmContentGet = vmContent.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, null LiveData or null value all leave vmContentGet null, and that
            // null is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPublish, vmContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full pass (bit 0x4), so the inverse listener is attached after
            // construction or invalidateAll rather than on every content change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPublish, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPublishandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
