/*
 * Wraps the contacts list header layout, exposing its two clickable LinearLayouts and their two
 * labels as fields. inflate builds the view and passes it to bind. bind looks up the four children
 * by id and throws if any is absent, so a constructed instance always holds every view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemContactsHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddFried;

  @NonNull
  public final LinearLayout btnGroupChats;

  @NonNull
  public final TextView tvAddFried;

  @NonNull
  public final TextView tvGroupChats;

  private ItemContactsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddFried, @NonNull LinearLayout btnGroupChats,
      @NonNull TextView tvAddFried, @NonNull TextView tvGroupChats) {
    this.rootView = rootView;
    this.btnAddFried = btnAddFried;
    this.btnGroupChats = btnGroupChats;
    this.tvAddFried = tvAddFried;
    this.tvGroupChats = tvGroupChats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the header detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root is what gets bound; the requested attach is
    // done below.
    View root = inflater.inflate(R.layout.item_contacts_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so only one missing id is
      // ever reported.
      id = R.id.btn_add_fried;
      LinearLayout btnAddFried = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFried == null) {
        break missingId;
      }

      id = R.id.btn_group_chats;
      LinearLayout btnGroupChats = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupChats == null) {
        break missingId;
      }

      id = R.id.tv_add_fried;
      TextView tvAddFried = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFried == null) {
        break missingId;
      }

      id = R.id.tv_group_chats;
      TextView tvGroupChats = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChats == null) {
        break missingId;
      }

      return new ItemContactsHeaderBinding((ConstraintLayout) rootView, btnAddFried, btnGroupChats,
          tvAddFried, tvGroupChats);
    }
    // For example, if tv_add_fried is absent, id holds R.id.tv_add_fried here and the exception
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
