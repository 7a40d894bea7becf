/*
 * Turns an NFTItem into the avatar list item's view state. setModel and invalidateAll set dirty
 * bits and request a rebind; a change to the model's observable selected field sets a separate bit
 * through onFieldChange. executeBindings then takes and clears the bits under the instance lock
 * and updates only the views whose inputs changed. The image and risk code drive the avatar and
 * both risk views, while selected drives the visibility of an ImageView that has no public field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;

public class AdapterAvatarListItemBindingImpl extends AdapterAvatarListItemBinding  {

  /**
   * Both null: the layout has no included layouts and no views mapped by id alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.ImageView mboundView2;
  /**
   * Bits: 0x1 model.selected changed, 0x2 model replaced, 0x4 full refresh; the constructor's
   * invalidateAll sets it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public AdapterAvatarListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of bound views; mapBindings returns them in an array whose indices are used
    // below, with index 0 the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterAvatarListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field, model.selected, which executeBindings registers under id 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.example.componentbase.widget.shadow.ShadowLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    this.avatar.setTag(null);
    this.avatarLayout.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.riskMask.setTag(null);
    this.riskMaskIcon.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, which runs with a null model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x4 falls inside both masks in executeBindings, 0x7 and 0x6, so
        // every view is refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model variable is handled; any other id leaves state unchanged and returns false.
    if (BR.model == variableId) {
      setModel((com.fenrivel.android.avatalk.base.model.NFTItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.fenrivel.android.avatalk.base.model.NFTItem Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x2 makes executeBindings re-read the image, risk code and selected field.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of the binding's own model property; the view update is scheduled
    // separately by requestRebind.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the selected field registered in executeBindings; other ids cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ModelSelected, int fieldId) {
    // Only a whole-object change, BR._all, which ObservableField.set sends, sets bit 0x1; other
    // property ids return false.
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
    // Bits are copied and cleared under the lock, so a change arriving during binding sets fresh
    // bits and gets another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fenrivel.android.avatalk.base.model.NFTItem model = mModel;
    int risk_code = 0;
    androidx.databinding.ObservableField<java.lang.Boolean> modelSelected = null;
    int modelRisk_codeInt0 = 0;
    java.lang.Boolean modelSelectedBooleanValue = null;
    int modelSelectedBooleanGetInt01ModelSelectedBooleanGetInt18 = 0;
    java.lang.String modelImage = null;
    int modelRisk_codeInt0Int8Int0 = 0;
    boolean modelSelectedBooleanValueUnboxModelSelectedBoolean = false;
    boolean modelRisk_codeInt1 = false;

    if ((dirtyFlags & 0x7L) != 0) {



            // Image and risk code are read only for a new model or a full refresh; a selected
            // change alone leaves the avatar and risk views untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model risk_code stays 0 and modelImage stays null, and both are
                    // still used below.
                    if (model != null) {
                        // read model.image
                        modelImage = model.getImage();
                        // read model.risk_code
                        risk_code = model.getRisk_code();
                    }


                        // read model.risk_code != RiskCodeEnum.Pass
                        modelRisk_codeInt1 = (risk_code) != (com.fenrivel.android.avatalk.base.model.RiskCodeEnum.Pass.getValue());
                    if((dirtyFlags & 0x6L) != 0) {
                        if(modelRisk_codeInt1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read (model.risk_code != Pass) ? 0 : 8
                        modelRisk_codeInt0Int8Int0 = ((modelRisk_codeInt1) ? (0) : (8));
                        // read (model.risk_code != Pass) ? 0 : 8
                        modelRisk_codeInt0 = ((modelRisk_codeInt1) ? (0) : (8));
            }
        // selected is re-read on any dirty bit, so both a replaced model and a toggled selection
        // refresh the selection view.
        if (model != null) {
            // read model.selected
            modelSelected = model.getSelected();
        }
        // Moves the change listener to the current selected field, dropping the one on the
        // previous model's field; with null it only unregisters.
        updateRegistration(0, modelSelected);


        // A null field or a null value both unbox to false, which hides the selection view.
        if (modelSelected != null) {
            // read model.selected.get()
            modelSelectedBooleanValue = modelSelected.get();
        }


        // read safeUnbox(model.selected.get())
        modelSelectedBooleanValueUnboxModelSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelSelectedBooleanValue);
        if((dirtyFlags & 0x7L) != 0) {
            if(modelSelectedBooleanValueUnboxModelSelectedBoolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


            // read (model.selected.get()) ? 0 : 8
            modelSelectedBooleanGetInt01ModelSelectedBooleanGetInt18 = ((modelSelectedBooleanValueUnboxModelSelectedBoolean) ? (0) : (8));
    }

    // 0 is View.VISIBLE and 8 is View.GONE: selected true shows mboundView2, false removes it from
    // layout.
    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView2.setVisibility(modelSelectedBooleanGetInt01ModelSelectedBooleanGetInt18);
    }
    // Example: a risk_code that differs from RiskCodeEnum.Pass's value gives 0 and both risk views
    // show; an equal code gives 8 and both are gone.
    if ((dirtyFlags & 0x6L) != 0) {
        // The image string is passed as read, including null when there is no model.
        com.fenrivel.android.avatalk.base.ext.BindAdapterKt.bindNftAvatar(this.avatar, modelImage);
        this.riskMask.setVisibility(modelRisk_codeInt0Int8Int0);
        this.riskMaskIcon.setVisibility(modelRisk_codeInt0);
    }
  }
}
