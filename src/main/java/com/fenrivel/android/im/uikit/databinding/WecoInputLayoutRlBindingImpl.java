/*
 * Concrete binding for weco_input_layout_rl. mapBindings fills a seven-slot array, the parent
 * receives slots 1 to 6 as its view fields, and slot 0, the LinearLayout root, is kept privately
 * in mboundView0. With no variables or expressions, the dirty flag only makes hasPendingBindings
 * report true until the first executeBindings clears it.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.input.InputMoreView;

public class WecoInputLayoutRlBindingImpl extends WecoInputLayoutRlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps ids to slots 1 through 6; slot 0 is the root and has no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.audio_input_btn, 1);
    sViewsWithIds.put(R.id.input_edit_text, 2);
    sViewsWithIds.put(R.id.input_line, 3);
    sViewsWithIds.put(R.id.emoji_input_btn, 4);
    sViewsWithIds.put(R.id.send_text_btn, 5);
    sViewsWithIds.put(R.id.input_more_groups, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public WecoInputLayoutRlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WecoInputLayoutRlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (IconfontTextView) bindings[1]
      , (IconfontTextView) bindings[4]
      , (AppCompatEditText) bindings[2]
      , (View) bindings[3]
      , (InputMoreView) bindings[6]
      , (IconfontTextView) bindings[5]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag once mapping is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; it marks a pending pass that executeBindings clears without
        // touching any view.
        mDirtyFlags = 0x1L;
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
      // Accepts any id and reports it as set without storing the value, since this class has no
      // variable fields.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
