/*
 * Inflates the dialog_hall_card_menu_item layout and keeps its LinearLayout root plus two
 * children, a LinearLayout and an IconfontTextView, as final fields. Every path goes through bind,
 * which requires both child IDs to be present before it constructs the binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogHallCardMenuItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemNemuLayout;

  @NonNull
  public final IconfontTextView menuIconfontText;

  private DialogHallCardMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemNemuLayout, @NonNull IconfontTextView menuIconfontText) {
    this.rootView = rootView;
    this.itemNemuLayout = itemNemuLayout;
    this.menuIconfontText = menuIconfontText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallCardMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHallCardMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params without attaching it.
    // The addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hall_card_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHallCardMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The two lookups run in order, and the first null exits the block with id still naming that
    // view.
    missingId: {
      id = R.id.item_nemu_layout;
      LinearLayout itemNemuLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNemuLayout == null) {
        break missingId;
      }

      id = R.id.menu_iconfont_text;
      IconfontTextView menuIconfontText = ViewBindings.findChildViewById(rootView, id);
      if (menuIconfontText == null) {
        break missingId;
      }

      // Both lookups succeeded. A root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new DialogHallCardMenuItemBinding((LinearLayout) rootView, itemNemuLayout,
          menuIconfontText);
    }
    // For example, a missing menu_iconfont_text gives a message ending in id/menu_iconfont_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
