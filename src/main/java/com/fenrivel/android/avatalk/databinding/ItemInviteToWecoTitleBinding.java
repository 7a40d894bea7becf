/*
 * Holds the two text views of the item_invite_to_weco_title layout under a ConstraintLayout root.
 * Inflation funnels into bind, which resolves all_contacts and then tv_title by id. The holder is
 * built only when both exist; a failed lookup ends in a NullPointerException naming the missing
 * id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemInviteToWecoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allContacts;

  @NonNull
  public final TextView tvTitle;

  private ItemInviteToWecoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allContacts, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allContacts = allContacts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteToWecoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteToWecoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; the root is attached by the following
    // addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_to_weco_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteToWecoTitleBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.all_contacts;
      TextView allContacts = ViewBindings.findChildViewById(rootView, id);
      if (allContacts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without any lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ItemInviteToWecoTitleBinding((ConstraintLayout) rootView, allContacts, tvTitle);
    }
    // getResourceName maps the int in id to its package:type/entry name, which reads better in a
    // crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
