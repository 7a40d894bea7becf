/*
 * View binding for item_noble_seat_entry_layout, a ConstraintLayout holding a background image, an
 * icon, a title, a summary and a button text view. inflate loads the layout detached and
 * optionally adds it to the parent. bind then finds all five children by id, in a fixed order, and
 * keeps them with the root. The first id that cannot be found ends the lookup with a
 * NullPointerException naming that id's resource.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemNobleSeatEntryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgNoble;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  private ItemNobleSeatEntryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgNoble, @NonNull TextView btn, @NonNull ImageView ivIcon,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgNoble = bgNoble;
    this.btn = btn;
    this.ivIcon = ivIcon;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNobleSeatEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNobleSeatEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_noble_seat_entry_layout, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNobleSeatEntryLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the error path can still read the id of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.bgNoble;
      ImageView bgNoble = ViewBindings.findChildViewById(rootView, id);
      if (bgNoble == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found; the cast requires the layout root to be a ConstraintLayout.
      return new ItemNobleSeatEntryLayoutBinding((ConstraintLayout) rootView, bgNoble, btn, ivIcon,
          tvSummary, tvTitle);
    }
    // For example, if tvSummary is absent, id still holds R.id.tvSummary and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
