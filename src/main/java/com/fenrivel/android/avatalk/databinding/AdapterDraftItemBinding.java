/*
 * Holds the draft row's root ConstraintLayout and its four children: the select icon text, the
 * image, the title and the cover-not-set label. inflate builds the adapter_draft_item layout and
 * passes it to bind, which finds each child by id and returns a binding only when all four are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find. No
 * state is kept beyond the view references.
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class AdapterDraftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView iconfSelect;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCoverNotSet;

  private AdapterDraftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView iconfSelect, @NonNull ImageView image, @NonNull TextView title,
      @NonNull TextView tvCoverNotSet) {
    this.rootView = rootView;
    this.iconfSelect = iconfSelect;
    this.image = image;
    this.title = title;
    this.tvCoverNotSet = tvCoverNotSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, so bind searches the right view;
    // the parent only supplies layout parameters until the optional addView.
    View root = inflater.inflate(R.layout.adapter_draft_item, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDraftItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The select icon is looked up first, so it is the id reported when several children are
      // missing.
      id = R.id.iconf_select;
      IconfontTextView iconfSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconfSelect == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cover_not_set;
      TextView tvCoverNotSet = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverNotSet == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the root must be a ConstraintLayout
      // for the cast to hold.
      return new AdapterDraftItemBinding((ConstraintLayout) rootView, iconfSelect, image, title,
          tvCoverNotSet);
    }
    // The failed id is resolved to its resource name so the message tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
