/*
 * Concrete binding for weco_input_layout that drives the audio input button from disableVoice. The
 * constructor lets mapBindings collect the views into a 12-slot array, hands them to the parent by
 * index and marks everything dirty. setDisableVoice stores the value, sets a dirty bit and
 * schedules a rebind. executeBindings then takes and clears the bits under the instance lock and,
 * if 0x1 or 0x2 is set, updates the button's alpha and enabled state.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.BR;
import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.input.HalfLineInputEditText;
import com.fenrivel.android.im.uikit.component.input.InputMoreView;
import com.fenrivel.android.im.uikit.component.input.detector.inputbuttons.AddInputButton;
import com.fenrivel.android.im.uikit.component.input.detector.inputbuttons.FaceInputButton;
import com.fenrivel.android.im.uikit.component.input.detector.inputbuttons.GiftInputButton;
import com.fenrivel.android.im.uikit.component.input.detector.inputbuttons.VoiceInputButton;
import com.fenrivel.android.im.uikit.component.input.reply.ViewReplyContent;

public class WecoInputLayoutBindingImpl extends WecoInputLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; slots 0 and 1 are not listed here and are the
    // two views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vertical_line_top, 2);
    sViewsWithIds.put(R.id.viewReplyContentLayout, 3);
    sViewsWithIds.put(R.id.input_edit_text, 4);
    sViewsWithIds.put(R.id.emoji_input_btn, 5);
    sViewsWithIds.put(R.id.add_input_btn, 6);
    sViewsWithIds.put(R.id.gift_input_btn, 7);
    sViewsWithIds.put(R.id.sendBtnLayout, 8);
    sViewsWithIds.put(R.id.send_text_btn, 9);
    sViewsWithIds.put(R.id.vertical_line, 10);
    sViewsWithIds.put(R.id.input_more_groups, 11);
  }

  public WecoInputLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private WecoInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AddInputButton) bindings[6]
      , (VoiceInputButton) bindings[1]
      , (FaceInputButton) bindings[5]
      , (GiftInputButton) bindings[7]
      , (ConstraintLayout) bindings[0]
      , (HalfLineInputEditText) bindings[4]
      , (InputMoreView) bindings[11]
      , (FrameLayout) bindings[8]
      , (IconfontTextView) bindings[9]
      , (View) bindings[10]
      , (View) bindings[2]
      , (ViewReplyContent) bindings[3]
      );
    // Clears the tags on the two views that have no entry in sViewsWithIds, once mapping is done.
    this.audioInputBtn.setTag(null);
    this.inputConstraintLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings applies the voice button state even if
    // setDisableVoice is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is folded into a full refresh; both bits pass
        // the 0x3 mask.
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
    if (BR.disableVoice == variableId) {
      // A non-Boolean value throws ClassCastException here; any other variable id returns false,
      // so the caller knows it was not consumed.
      setDisableVoice((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDisableVoice(@Nullable Boolean DisableVoice) {
    this.mDisableVoice = DisableVoice;
    synchronized(this) {
      // Marked under the lock because executeBindings reads and clears mDirtyFlags in the same
      // block.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.disableVoice);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count is 0, so field changes never
    // trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
        long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear happen together, so a setDisableVoice arriving during this pass sets
        // 0x1 again and gets its own rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        float disableVoiceViewInputBtnAlpha = 0f;
        boolean disableVoice = false;
        boolean disableVoiceViewInputBtnEnabled = false;
        java.lang.Boolean boxedDisableVoice = null;

        // read disableVoice
        boxedDisableVoice = mDisableVoice;

        if ((dirtyFlags & 0x3L) != 0) {
            // read disableVoice
            disableVoice = ViewDataBinding.safeUnbox(boxedDisableVoice);
            if((dirtyFlags & 0x3L) != 0) {
                if(disableVoice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read disableVoice ? 0.5f : 1f
            disableVoiceViewInputBtnAlpha = ((disableVoice) ? (0.5f) : (1f));
            // read !disableVoice
            disableVoiceViewInputBtnEnabled = ViewDataBinding.safeUnbox(!disableVoice);
        }
        // Example: disableVoice true gives alpha 0.5 and enabled false; false or null gives alpha
        // 1 and enabled true.
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha needs API 11; setEnabled below runs on every build level.
            if (getBuildSdkInt() >= 11) {

                    this.audioInputBtn.setAlpha(disableVoiceViewInputBtnAlpha);
            }
            this.audioInputBtn.setEnabled(disableVoiceViewInputBtnEnabled);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
