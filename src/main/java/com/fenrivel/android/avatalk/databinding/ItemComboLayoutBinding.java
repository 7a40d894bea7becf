/*
 * Binds the combo layout, whose views are inflated straight into a caller-supplied parent instead
 * of under a root of their own. inflate attaches the layout to parent and then calls bind on
 * parent itself. So the binding's root is that parent, and canvasContainer, comboSvgaView and
 * comboView are found among its children. bind throws, naming the id, if any of the three is
 * missing.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.combo.ComboSvgaView;
import com.fenrivel.android.avatalk.view.combo.ComboView;

public final class ItemComboLayoutBinding implements ViewBinding {
  /**
   * A plain View, because the root is whatever container the views were placed in, not a type
   * fixed by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final ComboSvgaView comboSvgaView;

  @NonNull
  public final ComboView comboView;

  private ItemComboLayoutBinding(@NonNull View rootView, @NonNull FrameLayout canvasContainer,
      @NonNull ComboSvgaView comboSvgaView, @NonNull ComboView comboView) {
    this.rootView = rootView;
    this.canvasContainer = canvasContainer;
    this.comboSvgaView = comboSvgaView;
    this.comboView = comboView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the inflated views are added directly to one.
   */
  @NonNull
  public static ItemComboLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with "parent" as the message instead of passing null on to the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent because parent is non-null. Its
    // return value is dropped because bind works from parent.
    inflater.inflate(R.layout.item_combo_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemComboLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.canvasContainer;
      FrameLayout canvasContainer = ViewBindings.findChildViewById(rootView, id);
      if (canvasContainer == null) {
        break missingId;
      }

      id = R.id.comboSvgaView;
      ComboSvgaView comboSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (comboSvgaView == null) {
        break missingId;
      }

      id = R.id.comboView;
      ComboView comboView = ViewBindings.findChildViewById(rootView, id);
      if (comboView == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View containing the three children
      // works.
      return new ItemComboLayoutBinding(rootView, canvasContainer, comboSvgaView, comboView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
