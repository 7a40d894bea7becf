/*
 * Binds the gift-detail dialog layout, rooted at a LinearLayout, to a close icon, a gift name text
 * and a gift image. inflate delegates to bind. bind resolves the three children in order and
 * throws on the first missing one, so every field of a returned binding is set.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogGiftDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView dialogClose;

  @NonNull
  public final TextView itemGiftName;

  @NonNull
  public final ImageView itemGiftView;

  private DialogGiftDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView dialogClose, @NonNull TextView itemGiftName,
      @NonNull ImageView itemGiftView) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.itemGiftName = itemGiftName;
    this.itemGiftView = itemGiftView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, leaving the root unattached and without container layout
   * params.
   */
  @NonNull
  public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and false leaves attaching to the explicit
    // addView below. That call dereferences parent, so parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.dialog_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run dialog_close, item_gift_name, item_gift_view. The first null found breaks out
    // with id set to that view.
    missingId: {
      id = R.id.dialog_close;
      IconfontTextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.item_gift_name;
      TextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.item_gift_view;
      ImageView itemGiftView = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogGiftDetailBinding((LinearLayout) rootView, dialogClose, itemGiftName,
          itemGiftView);
    }
    // Produces the package:id/name form of the failing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
