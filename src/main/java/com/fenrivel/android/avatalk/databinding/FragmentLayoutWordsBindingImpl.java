/*
 * Binds the words-publishing layout to a WordsViewModel. It maps sixteen view slots, pushes
 * view-model values into the views, writes edited text back into the view model and forwards two
 * clicks to it. Setting the view model, or a change in any of its seven observed properties, sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose masks match. Both edit fields write into the same content
 * LiveData and are both filled from it, so text typed in one appears in the other.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

/**
 * Implements the callback Listener so the two OnClickListener objects built in the constructor can
 * route clicks back through _internalCallbackOnClick, tagged with their source id.
 */
public class FragmentLayoutWordsBindingImpl extends FragmentLayoutWordsBinding implements com.fenrivel.android.avatalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to fixed slots 12 to 15 of the
        // bindings array; the bound views fill slots 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 12);
        sViewsWithIds.put(R.id.btn_close, 13);
        sViewsWithIds.put(R.id.svga_bg, 14);
        sViewsWithIds.put(R.id.divide_block, 15);
    }
    // views
    @NonNull
    private final com.fenrivel.android.avatalk.base.widget.IconfontTextView mboundView11;
    @NonNull
    private final com.fenrivel.android.avatalk.base.widget.IconfontTextView mboundView9;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content.value
            //         is vm.content.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // vm.content
            androidx.lifecycle.MutableLiveData<java.lang.String> vmContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel vm = mVm;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.getContent();

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    // When the binding is observing vm.content, this write comes back through
                    // onChangeVmContent as bit 0x8, which refreshes btnPost and both edit fields
                    // with the new text.
                    vmContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the etContent listener, but it reads etContentMax. Because both listeners write the
     * one vm.content, the two fields stay in step.
     */
    private androidx.databinding.InverseBindingListener etContentMaxandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content.value
            //         is vm.content.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContentMax);
            // localize variables for thread safety
            // vm.content
            androidx.lifecycle.MutableLiveData<java.lang.String> vmContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel vm = mVm;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.getContent();

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    vmContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-change bits, guarded by synchronized(this). Bits 0x1 to 0x40 are the seven observed
     * properties in slot order, 0x80 is the vm variable and 0x200 is a full refresh. Starting at
     * -1 marks everything pending until the constructor's invalidateAll sets it to 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the views under root into a 16-slot array, putting the id-only views at the slots from
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public FragmentLayoutWordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLayoutWordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching the localFieldId values 0 to 6 handled
        // in onFieldChange and passed to the registration calls in executeBindings.
        super(bindingComponent, root, 7
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[15]
            , (com.fenrivel.android.avatalk.base.widget.AutoAdjustSizeEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Once the bound views are captured, their tags are reset to null.
        this.btnPost.setTag(null);
        this.clPublishWords.setTag(null);
        this.etContent.setTag(null);
        this.etContentMax.setTag(null);
        this.inputLimitTip.setTag(null);
        // The two icon views have no field in the base class, so they are kept here. mboundView9
        // shows the women-zone choice and mboundView11 shows the square choice.
        this.mboundView11 = (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView9 = (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvBgList.setTag(null);
        this.square.setTag(null);
        this.tglTags.setTag(null);
        this.tglTagsSelected.setTag(null);
        this.womenZone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.fenrivel.android.avatalk.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.fenrivel.android.avatalk.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which is also the pass that attaches the text watchers
        // and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x200 is part of every mask
                // tested in executeBindings, so the next pass refreshes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; executeBindings clears the field at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches layout variables by BR id. It returns false for any id other than vm and
        // adapter, meaning the variable was not taken by this binding.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 is in every view-model mask, so the next pass re-reads all seven properties
            // from the new view model and moves each registration to them. A null vm leaves every
            // property null and unregistered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        // Only stores the adapter; unlike setVm, it sets no dirty bit and requests no rebind.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an object registered under localFieldId changes. The slot picks the handler
        // and thus the dirty bit, with slots 0 to 6 mapping to 0x1 to 0x40. Returning true asks
        // for a rebind, and false ignores the change; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCheckedPostToWomenZone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmBgImagesData((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel>) object, fieldId);
            case 2 :
                return onChangeVmCheckedPostToSquare((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmSelectedTags((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel>) object, fieldId);
            case 5 :
                return onChangeVmTagsData((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel>) object, fieldId);
            case 6 :
                return onChangeVmContentLength((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCheckedPostToWomenZone(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckedPostToWomenZone, int fieldId) {
        // Only whole-object notifications (BR._all) mark the slot dirty. A notification for any
        // other property id returns false and is ignored; every handler below follows the same
        // pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBgImagesData(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel> VmBgImagesData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckedPostToSquare(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckedPostToSquare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedTags(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel> VmSelectedTags, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTagsData(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel> VmTagsData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * contentLength is a String LiveData, and its value is shown as it is in inputLimitTip.
     */
    private boolean onChangeVmContentLength(androidx.lifecycle.MutableLiveData<java.lang.String> VmContentLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives while views
        // are being set records a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.selectedTags
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel> vmSelectedTags = null;
        // vm.checkedPostToSquare
        androidx.databinding.ObservableField<java.lang.Boolean> vmCheckedPostToSquare = null;
        // vm
        com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel vm = mVm;
        // vm.contentLength
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContentLength = null;
        // safe unbox vm.checkedPostToSquare.get()
        boolean vmCheckedPostToSquareGet = false;
        // vm.content
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContent = null;
        // vm.content.getValue()
        java.lang.String vmContentGetValue = null;
        // vm.tagsData
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel> vmTagsData = null;
        // vm.checkedPostToSquare.get() ? @string/iconf_selected : @string/iconf_select
        java.lang.String vmCheckedPostToSquareGetVmCheckedPostToSquare = null;
        // safe unbox vm.checkedPostToWomenZone.get()
        boolean vmCheckedPostToWomenZoneGet = false;
        // vm.contentLength.getValue()
        java.lang.String vmContentLengthJavaLangObjectNullVmContentLengthValueValue = null;
        // vm.bgImagesData
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel> vmBgImagesData = null;
        // vm.checkedPostToWomenZone.get() ? @string/iconf_selected : @string/iconf_select
        java.lang.String vmCheckedPostToWomenZoneGetVmCheckedPostToWomenZone = null;
        // vm.checkedPostToWomenZone
        androidx.databinding.ObservableField<java.lang.Boolean> vmCheckedPostToWomenZone = null;
        // These defaults are what the views receive when vm or one of its properties is null: no
        // item listeners, unselected icons in color_ced2d9, and a disabled post button.
        com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel.PublishWordsBgItemClickListener vmPublishWordsBgItemClickListener = null;
        int mboundView11AndroidColorColorAccentMboundView11AndroidColorColor_ced2d9 = 0;
        int mboundView9AndroidColorColorAccentMboundView9AndroidColorColor_ced2d9 = 0;
        boolean vmContentNotEmpty = false;
        com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel.PublishTagsItemClickListener vmPublishTagsItemClickListener = null;

        // 0x2ff covers the seven property bits, the vm bit and the full-refresh bit. Each inner
        // block re-reads only the properties in its own mask; for example, a lone 0x4
        // (checkedPostToSquare) passes only the 0x284 test, so only mboundView11 changes.
        if ((dirtyFlags & 0x2ffL) != 0) {

            // read vm != null
            vmJavaLangObjectNull = (vm) != (null);

            if ((dirtyFlags & 0x281L) != 0) {
                if (vmJavaLangObjectNull) {

                    // read vm.checkedPostToWomenZone
                    vmCheckedPostToWomenZone = vm.getCheckedPostToWomenZone();
                }
                // Moves this binding's slot-0 listener to the current ObservableField, or drops it
                // when the field is null, so a replaced field no longer triggers rebinds.
                // safeUnbox below turns a null field or a null Boolean into false.
                updateRegistration(0, vmCheckedPostToWomenZone);

                    // read safe unbox vm.checkedPostToWomenZone.get()
                    vmCheckedPostToWomenZoneGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckedPostToWomenZone != null ? vmCheckedPostToWomenZone.get() : null);
                if ((dirtyFlags & 0x281L) != 0) {
                    if (vmCheckedPostToWomenZoneGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read vm.checkedPostToWomenZone.get() ? @string/iconf_selected : @string/iconf_select
                    vmCheckedPostToWomenZoneGetVmCheckedPostToWomenZone = ((vmCheckedPostToWomenZoneGet) ? (mboundView9.getResources().getString(R.string.iconf_selected)) : (mboundView9.getResources().getString(R.string.iconf_select)));

                    // read vm.checkedPostToWomenZone.get() ? @color/colorAccent : @color/color_ced2d9
                    mboundView9AndroidColorColorAccentMboundView9AndroidColorColor_ced2d9 = ((vmCheckedPostToWomenZoneGet) ? (getColorFromResource(mboundView9, R.color.colorAccent)) : (getColorFromResource(mboundView9, R.color.color_ced2d9)));
            }
            // The tag click listener is shared by tglTags and tglTagsSelected. It is re-read when
            // either tag list (0x10, 0x20) or vm changes.
            if ((dirtyFlags & 0x2b0L) != 0) {
                if (vmJavaLangObjectNull) {

                    // read vm.publishTagsItemClickListener
                    vmPublishTagsItemClickListener = vm.getPublishTagsItemClickListener();
                }
            }

            // The background list and its click listener are read together under 0x282, so
            // setPublishWordsBg always gets both from the same view model.
            if ((dirtyFlags & 0x282L) != 0) {
                    if (vmJavaLangObjectNull) {

                        // read vm.bgImagesData
                        vmBgImagesData = vm.getBgImagesData();
                        // read vm.publishWordsBgItemClickListener
                        vmPublishWordsBgItemClickListener = vm.getPublishWordsBgItemClickListener();
                    }
                    updateRegistration(1, vmBgImagesData);
            }
            // Mirrors the women-zone block for the square choice. True shows iconf_selected in
            // colorAccent; false or null shows iconf_select in color_ced2d9. Both results go to
            // mboundView11.
            if ((dirtyFlags & 0x284L) != 0) {
                if (vmJavaLangObjectNull) {

                        // read vm.checkedPostToSquare
                        vmCheckedPostToSquare = vm.getCheckedPostToSquare();
                }
                updateRegistration(2, vmCheckedPostToSquare);

                // read safe unbox vm.checkedPostToSquare.get()
                vmCheckedPostToSquareGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckedPostToSquare != null ? vmCheckedPostToSquare.get() : null);
            if ((dirtyFlags & 0x284L) != 0) {
                if (vmCheckedPostToSquareGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                    // read vm.checkedPostToSquare.get() ? @string/iconf_selected : @string/iconf_select
                    vmCheckedPostToSquareGetVmCheckedPostToSquare = ((vmCheckedPostToSquareGet) ? (mboundView11.getResources().getString(R.string.iconf_selected)) : (mboundView11.getResources().getString(R.string.iconf_select)));

                    // read vm.checkedPostToSquare.get() ? @color/colorAccent : @color/color_ced2d9
                    mboundView11AndroidColorColorAccentMboundView11AndroidColorColor_ced2d9 = ((vmCheckedPostToSquareGet) ? (getColorFromResource(mboundView11, R.color.colorAccent)) : (getColorFromResource(mboundView11, R.color.color_ced2d9)));
            }
            if ((dirtyFlags & 0x288L) != 0) {
                if (vmJavaLangObjectNull) {

                        // read vm.content
                        vmContent = vm.getContent();
                }
                // content is a LiveData rather than an Observable, so slot 3 is registered with
                // updateLiveDataRegistration.
                updateLiveDataRegistration(3, vmContent);

                    // A null LiveData or a null value leaves the text null, which
                    // TextUtils.isEmpty treats as empty, so btnPost stays disabled; a value such
                    // as "hi" enables it.
                    if (vmContent != null) {
                        // read vm.content.getValue()
                        vmContentGetValue = vmContent.getValue();
                    }


                    // read !TextUtils.isEmpty(vm.content.getValue())
                    vmContentNotEmpty = !(android.text.TextUtils.isEmpty(vmContentGetValue));
            }
            if ((dirtyFlags & 0x290L) != 0) {
                        if (vmJavaLangObjectNull) {

                            // read vm.selectedTags
                            vmSelectedTags = vm.getSelectedTags();
                        }
                        updateRegistration(4, vmSelectedTags);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                        if (vmJavaLangObjectNull) {

                            // read vm.tagsData
                            vmTagsData = vm.getTagsData();
                        }
                        updateRegistration(5, vmTagsData);
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                if (vmJavaLangObjectNull) {

                        // read vm.contentLength
                        vmContentLength = vm.getContentLength();
                }
                // Same LiveData registration as content, on slot 6; a null LiveData or null value
                // sends null text to inputLimitTip.
                updateLiveDataRegistration(6, vmContentLength);


                    if (vmContentLength != null) {
                        // read vm.contentLength.getValue()
                        vmContentLengthJavaLangObjectNullVmContentLengthValueValue = vmContentLength.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x288L) != 0) {

            // Runs on a content or vm change. It enables posting only for non-empty text and
            // pushes the same text into both edit fields. TextViewBindingAdapter.setText leaves a
            // view alone when its text is already equal, so the field being typed in is not reset.
            this.btnPost.setEnabled(vmContentNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, vmContentGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContentMax, vmContentGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the full-refresh bit attaches these, so the watchers and click listeners are
            // installed once per invalidateAll rather than on every property change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContentMax, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentMaxandroidTextAttrChanged);
            this.square.setOnClickListener(mCallback6);
            this.womenZone.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputLimitTip, vmContentLengthJavaLangObjectNullVmContentLengthValueValue);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmCheckedPostToSquareGetVmCheckedPostToSquare);
            this.mboundView11.setTextColor(mboundView11AndroidColorColorAccentMboundView11AndroidColorColor_ced2d9);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmCheckedPostToWomenZoneGetVmCheckedPostToWomenZone);
            this.mboundView9.setTextColor(mboundView9AndroidColorColorAccentMboundView9AndroidColorColor_ced2d9);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // The list views are filled by BindingAdapterKt methods, each given its data list and
            // click listener; with no view model both arguments are null.
            com.fenrivel.android.avatalk.mvvm.album.adapter.BindingAdapterKt.setPublishWordsBg(this.rvBgList, vmBgImagesData, vmPublishWordsBgItemClickListener);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            com.fenrivel.android.avatalk.mvvm.album.adapter.BindingAdapterKt.setPublishTags(this.tglTags, vmTagsData, vmPublishTagsItemClickListener);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // tglTagsSelected uses the same listener as tglTags, but it is refreshed only when the
            // selected tags or vm change (0x290).
            com.fenrivel.android.avatalk.mvvm.album.adapter.BindingAdapterKt.setPublishSelectTags(this.tglTagsSelected, vmSelectedTags, vmPublishTagsItemClickListener);
        }
   }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read at click time, so a click reaches whichever view model is set at that
        // moment. With no view model, or with a source id other than 1 or 2, the click does
        // nothing.
        switch(sourceId) {
            case 2: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.postToSquareClick();
                }
                break;
            }
            case 1: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.postToWomenZoneClick();
                }
                break;
            }
        }
    }
}
