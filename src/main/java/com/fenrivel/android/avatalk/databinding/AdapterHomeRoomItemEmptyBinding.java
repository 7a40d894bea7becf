/*
 * Binds the empty state of the room list: a ConstraintLayout root with a LinearLayout button, its
 * TextView and two tip TextViews. Either inflate overload inflates adapter_home_room_item_empty
 * and calls bind. bind resolves the four children by id and reuses the root as switchContainer, so
 * the holder has five public views but only four lookups that can fail. A missing child raises a
 * NullPointerException naming its id, and no holder is built.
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

public final class AdapterHomeRoomItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCreate;

  @NonNull
  public final ConstraintLayout switchContainer;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView txtEmptyTips;

  @NonNull
  public final TextView txtEmptyTips2;

  private AdapterHomeRoomItemEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCreate, @NonNull ConstraintLayout switchContainer,
      @NonNull TextView tvCreate, @NonNull TextView txtEmptyTips,
      @NonNull TextView txtEmptyTips2) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.switchContainer = switchContainer;
    this.tvCreate = tvCreate;
    this.txtEmptyTips = txtEmptyTips;
    this.txtEmptyTips2 = txtEmptyTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeRoomItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeRoomItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false. Any attach to parent is
    // done afterwards by hand.
    View root = inflater.inflate(R.layout.adapter_home_room_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeRoomItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_create, tv_create, txt_empty_tips, txt_empty_tips2. The first absent one
    // ends the block and is the one reported.
    missingId: {
      id = R.id.btn_create;
      LinearLayout btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // The root view itself serves as the switch container.
      ConstraintLayout switchContainer = (ConstraintLayout) rootView;

      // switchContainer needs no check, since it is the root and cannot be missing. The remaining
      // lookups still update id so the error path names the right view.
      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.txt_empty_tips;
      TextView txtEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyTips == null) {
        break missingId;
      }

      id = R.id.txt_empty_tips2;
      TextView txtEmptyTips2 = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyTips2 == null) {
        break missingId;
      }

      // rootView is passed both as the root and as switchContainer, so getRoot() and
      // switchContainer refer to the same ConstraintLayout.
      return new AdapterHomeRoomItemEmptyBinding((ConstraintLayout) rootView, btnCreate,
          switchContainer, tvCreate, txtEmptyTips, txtEmptyTips2);
    }
    // Only reached by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
