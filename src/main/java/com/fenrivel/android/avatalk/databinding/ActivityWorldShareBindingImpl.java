/*
 * Keeps the world-share views in step with a WorldShareViewModel by recording which inputs changed
 * in a bit mask and rewriting only the views those inputs feed. Construction maps all nineteen
 * views out of the root and calls invalidateAll, so the first executeBindings pass fills every
 * view. After that, setVm and the three registered observable fields (share model, current title
 * length, edit text) each OR a bit into mDirtyFlags and request a rebind. executeBindings takes
 * and clears the mask under the lock, reads the model, then writes each group of views whose mask
 * overlaps it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.WorldShareViewModel;

public class ActivityWorldShareBindingImpl extends ActivityWorldShareBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to their slots in the bindings array; slots 0 to 5 are not listed, so
   * mapBindings finds those views without an id lookup.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 6);
    sViewsWithIds.put(R.id.header_left, 7);
    sViewsWithIds.put(R.id.header_title, 8);
    sViewsWithIds.put(R.id.divider, 9);
    sViewsWithIds.put(R.id.num_count_container, 10);
    sViewsWithIds.put(R.id.tags_container, 11);
    sViewsWithIds.put(R.id.selected_tags, 12);
    sViewsWithIds.put(R.id.tag_list, 13);
    sViewsWithIds.put(R.id.showArea, 14);
    sViewsWithIds.put(R.id.theZone_layout, 15);
    sViewsWithIds.put(R.id.theZoneState, 16);
    sViewsWithIds.put(R.id.square_layout, 17);
    sViewsWithIds.put(R.id.squareState, 18);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;

  /**
   * Bit 0x1 marks the share model field, 0x2 the current title length, 0x4 the edit text field,
   * 0x8 the vm variable and 0x10 a full invalidation; invalidateAll in the constructor overwrites
   * the initial -1.
   */
  private long mDirtyFlags = -1L;

  public ActivityWorldShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityWorldShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 matches the observable fields later registered as ids 0, 1 and 2; each cast relies on
    // its array slot holding exactly that view type.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.fenrivel.android.avatalk.mvvm.share.ui.widget.ShareView) bindings[5]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[17]
        , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[16]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    this.editTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.shareView.setTag(null);
    this.tvPublish.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough, because 0x10 alone satisfies every mask tested
        // in executeBindings.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the full-invalidation bit, means a rebind was requested and
      // executeBindings has not yet consumed it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the vm id is handled; any other id leaves the binding unchanged and returns false so
    // the caller knows it was not applied.
    if (BR.vm == variableId) {
      setVm((com.fenrivel.android.avatalk.mvvm.share.viewmodel.WorldShareViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable WorldShareViewModel Vm) {
    // The field is written before the bit is set, so the pass triggered by requestRebind reads the
    // new model; 0x8 is in every mask, so all view groups refresh.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the id given to updateRegistration in executeBindings: 0 the share
    // model, 1 the current title length, 2 the edit text; other ids are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeVmMShareWorldModel((androidx.databinding.ObservableField<com.fenrivel.android.avatalk.mvvm.share.model.ShareWorldModel>) object, fieldId);
      case 1 :
        return onChangeVmMTitleCurrentLength((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeVmEditTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmMShareWorldModel(androidx.databinding.ObservableField<com.fenrivel.android.avatalk.mvvm.share.model.ShareWorldModel> VmMShareWorldModel, int fieldId) {
    // Only a whole-value change (BR._all), as ObservableField.set reports, marks the share model
    // dirty; returning true tells the base class a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmMTitleCurrentLength(androidx.databinding.ObservableField<java.lang.Integer> VmMTitleCurrentLength, int fieldId) {
    // A whole-value change of the current length sets 0x2, which only the mboundView3 group tests
    // apart from the vm and full bits.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmEditTextField(androidx.databinding.ObservableField<java.lang.String> VmEditTextField, int fieldId) {
    // A whole-value change of the edit text sets 0x4, refreshing the title text and the publish
    // button's enabled state.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the mask in one locked step means changes arriving during this pass
      // set fresh bits for the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmTitleCurrentLengthJavaLangObjectNull = null;
    android.text.TextWatcher vmTextWatcher = null;
    com.fenrivel.android.avatalk.mvvm.share.model.ShareWorldModel vmMShareWorldModelGet = null;
    int vmTitleLengthLimit = 0;
    int vmTitleCurrentLengthJavaLangObjectNullInt = 0;
    boolean vmEditTextFieldNotEmpty = false;
    com.fenrivel.android.avatalk.mvvm.share.viewmodel.WorldShareViewModel vm = mVm;
    androidx.databinding.ObservableField<com.fenrivel.android.avatalk.mvvm.share.model.ShareWorldModel> vmMShareWorldModel = null;
    java.lang.String java_lang_StringVmTitleLengthLimit = null;
    androidx.databinding.ObservableField<java.lang.Integer> vmMTitleCurrentLength = null;
    java.lang.Integer vmMTitleCurrentLengthGet = null;
    java.lang.String vmEditTextField = null;
    androidx.databinding.ObservableField<java.lang.String> vmEditTextField1 = null;

    if ((dirtyFlags & 0x1fL) != 0) {



        // Runs for 0x1, 0x8 or 0x10; registering field 0 here routes its later changes into
        // onFieldChange.
        if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.mShareWorldModel
                    vmMShareWorldModel = vm.getMShareWorldModel();
                }
                updateRegistration(0, vmMShareWorldModel);


                if (vmMShareWorldModel != null) {
                    // read vm.mShareWorldModel.get()
                    vmMShareWorldModelGet = vmMShareWorldModel.get();
                }
        }
        // The limit and watcher come from plain getters with no observable, so only a new vm or a
        // full invalidation (0x18) rereads them; with a null vm the limit stays 0 and the label
        // text becomes "0".
        if ((dirtyFlags & 0x18L) != 0) {

                if (vm != null) {
                    // read vm.mTitleLengthLimit
                    vmTitleLengthLimit = vm.getMTitleLengthLimit();
                    // read vm.textWatcher
                    vmTextWatcher = vm.getTextWatcher();
                }


                // read Integer.toString(vm.mTitleLengthLimit)
                java_lang_StringVmTitleLengthLimit = java.lang.Integer.toString(vmTitleLengthLimit);
        }
        // safeUnbox turns a null Integer into 0, so a missing length shows "0" rather than
        // failing; a stored 12 becomes the text "12".
        if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.mTitleCurrentLength
                    vmMTitleCurrentLength = vm.getMTitleCurrentLength();
                }
                updateRegistration(1, vmMTitleCurrentLength);


                if (vmMTitleCurrentLength != null) {
                    // read vm.mTitleCurrentLength.get()
                    vmMTitleCurrentLengthGet = vmMTitleCurrentLength.get();
                }


                // read Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(vm.mTitleCurrentLength.get()))
                vmTitleCurrentLengthJavaLangObjectNullInt = androidx.databinding.ViewDataBinding.safeUnbox(vmMTitleCurrentLengthGet);
                vmTitleCurrentLengthJavaLangObjectNull = java.lang.Integer.toString(vmTitleCurrentLengthJavaLangObjectNullInt);
        }
        // TextUtils.isEmpty is true for null and "", so the publish button is disabled when there
        // is no vm, no field or no text.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read vm.editTextField
                    vmEditTextField1 = vm.getEditTextField();
                }
                updateRegistration(2, vmEditTextField1);


                if (vmEditTextField1 != null) {
                    // read vm.editTextField.get()
                    vmEditTextField = vmEditTextField1.get();
                }


                // read !TextUtils.isEmpty(vm.editTextField.get())
                vmEditTextFieldNotEmpty = !android.text.TextUtils.isEmpty(vmEditTextField);
        }
    }
    // All reads finish before any write, and each write group uses the same mask that guarded its
    // reads, so a view never gets the default values left by a skipped read.
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTitle, vmEditTextField);
        this.tvPublish.setEnabled(vmEditTextFieldNotEmpty);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // The watcher from the vm is attached on each pass with 0x8 or 0x10 set; the limit is
        // applied as both maximum length and maximum ems, and shown as text in mboundView4.
        this.editTitle.addTextChangedListener(vmTextWatcher);
        androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editTitle, vmTitleLengthLimit);
        this.editTitle.setMaxEms(vmTitleLengthLimit);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, java_lang_StringVmTitleLengthLimit);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTitleCurrentLengthJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // The share model value, which may be null, goes to the ShareView through
        // bindShareWorldModel.
        com.fenrivel.android.avatalk.mvvm.share.ui.widget.ShareViewKt.bindShareWorldModel(this.shareView, vmMShareWorldModelGet);
    }
  }
}
