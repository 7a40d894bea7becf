/*
 * Binds a LoginViewModel held in mVm to the login layout: a label's text follows one observable
 * string, and a Boolean switches which of two pairs of views is visible. The two ObservableFields
 * read from the model hold slots 0 and 1. setVm, their change callbacks and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings then rereads only the dirty values and
 * writes them to the views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentNewLoginBindingImpl extends FragmentNewLoginBinding  {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id fill slots 6 to 17 of the 18-slot bindings array; slots 0 to 5 come from
     * binding tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_video, 6);
        sViewsWithIds.put(R.id.logo_ll, 7);
        sViewsWithIds.put(R.id.language_ll, 8);
        sViewsWithIds.put(R.id.Google, 9);
        sViewsWithIds.put(R.id.google_icon, 10);
        sViewsWithIds.put(R.id.google_text, 11);
        sViewsWithIds.put(R.id.Huawei, 12);
        sViewsWithIds.put(R.id.MetaMask, 13);
        sViewsWithIds.put(R.id.Facebook, 14);
        sViewsWithIds.put(R.id.phoneIcon, 15);
        sViewsWithIds.put(R.id.moreIcon, 16);
        sViewsWithIds.put(R.id.tv_service_privacy, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Held here because executeBindings sets its visibility with the same value as more.
     */
    @NonNull
    private final com.example.componentbase.widget.shadow.ShadowLayout mboundView3;

    public FragmentNewLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNewLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching onFieldChange's cases 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (com.example.componentbase.widget.shadow.ShadowLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.example.componentbase.widget.shadow.ShadowLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.example.componentbase.widget.shadow.ShadowLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (com.example.componentbase.widget.shadow.ShadowLayout) bindings[15]
            , (com.cyrodor.sdk_video_player.players.DefaultMediaPlayer) bindings[6]
            , (android.widget.TextView) bindings[17]
            );
        this.english.setTag(null);
        this.googleFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.example.componentbase.widget.shadow.ShadowLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.more.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8, which every mask in executeBindings includes, so the first pass
        // reads both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // BR.vm is the only id handled; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 makes both values reread from the new model. A null model sets the label text to
     * null and takes the false branch of the visibility switch.
     */
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes slot 0 (language) and slot 1 (the Boolean switch) to their handlers; a true
        // result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentLanguage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsHuaweiChannel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 updates only the label. Field ids other than BR._all, the id ObservableField.set
     * reports, are ignored.
     */
    private boolean onChangeVmCurrentLanguage(androidx.databinding.ObservableField<java.lang.String> VmCurrentLanguage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the visibility switch.
     */
    private boolean onChangeVmIsHuaweiChannel(androidx.databinding.ObservableField<java.lang.Boolean> VmIsHuaweiChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving mid-pass sets new bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.isHuaweiChannel
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsHuaweiChannel = null;
        // vm
        com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel vm = mVm;
        // vm.currentLanguage
        androidx.databinding.ObservableField<java.lang.String> vmCurrentLanguage = null;
        // vm.isHuaweiChannel.get()
        java.lang.Boolean vmIsHuaweiChannelGet = null;
        // vm.currentLanguage.get()
        java.lang.String vmCurrentLanguageGet = null;
        int vmIsHuaweiChannelGetViewGONEViewVISIBLE = 0;
        boolean vmIsHuaweiChannelGet1 = false;
        int vmIsHuaweiChannelGetViewVISIBLEViewGONE = 0;

        // 0xf covers bits 0 to 3; nothing is read when none is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the language changed, the model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.currentLanguage
                        vmCurrentLanguage = vm.getCurrentLanguage();
                    }
                    // Replaces any earlier slot-0 registration; with a null model it only stops
                    // observing the old field.
                    updateRegistration(0, vmCurrentLanguage);


                    if (vmCurrentLanguage != null) {
                        // read vm.currentLanguage.get()
                        vmCurrentLanguageGet = vmCurrentLanguage.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same triggers for the Boolean.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.isHuaweiChannel
                        vmIsHuaweiChannel = vm.isHuaweiChannel();
                    }
                    updateRegistration(1, vmIsHuaweiChannel);


                    if (vmIsHuaweiChannel != null) {
                        // read vm.isHuaweiChannel.get()
                        vmIsHuaweiChannelGet = vmIsHuaweiChannel.get();
                    }


                    // A null model, field or value unboxes to false.
                    vmIsHuaweiChannelGet1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsHuaweiChannelGet);
                // These bits (0x10 to 0x80) record which branch was taken. They are set only on
                // the local copy, so mDirtyFlags never carries them into the next pass.
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmIsHuaweiChannelGet1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.isHuaweiChannel.get() ? View.GONE : View.VISIBLE
                    vmIsHuaweiChannelGetViewGONEViewVISIBLE = ((vmIsHuaweiChannelGet1) ? (View.GONE) : (View.VISIBLE));
                    // read vm.isHuaweiChannel.get() ? View.VISIBLE : View.GONE
                    vmIsHuaweiChannelGetViewVISIBLEViewGONE = ((vmIsHuaweiChannelGet1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Written for 0xd only; a null value sets the label text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.english, vmCurrentLanguageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: true hides the slot-2 frame and phone and shows mboundView3 and more. False
            // or null swaps them, so one pair is always visible and the other gone.
            this.googleFrame.setVisibility(vmIsHuaweiChannelGetViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(vmIsHuaweiChannelGetViewVISIBLEViewGONE);
            this.more.setVisibility(vmIsHuaweiChannelGetViewVISIBLEViewGONE);
            this.phone.setVisibility(vmIsHuaweiChannelGetViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.currentLanguage
        flag 1 (0x2L): vm.isHuaweiChannel
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.isHuaweiChannel.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): vm.isHuaweiChannel.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): vm.isHuaweiChannel.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.isHuaweiChannel.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
