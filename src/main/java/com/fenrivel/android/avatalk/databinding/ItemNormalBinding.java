/*
 * View binding for item_normal, a ConstraintLayout row with a check image, a circular avatar, a
 * nickname and a uid text view. inflate loads the layout detached, optionally adds it to the
 * parent, and passes the root to bind. bind requires the four children by id, checked in order. A
 * missing one throws with its resource name instead of building the binding.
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
import com.fenrivel.android.im.uikit.component.gatherimage.CircleImageView;

public final class ItemNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemNormalCheck;

  @NonNull
  public final CircleImageView itemNormalIcon;

  @NonNull
  public final TextView itemNormalNickname;

  @NonNull
  public final TextView itemNormalUid;

  private ItemNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemNormalCheck, @NonNull CircleImageView itemNormalIcon,
      @NonNull TextView itemNormalNickname, @NonNull TextView itemNormalUid) {
    this.rootView = rootView;
    this.itemNormalCheck = itemNormalCheck;
    this.itemNormalIcon = itemNormalIcon;
    this.itemNormalNickname = itemNormalNickname;
    this.itemNormalUid = itemNormalUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root, so the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_normal, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the id that was missing.
    missingId: {
      id = R.id.item_normal_check;
      ImageView itemNormalCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemNormalCheck == null) {
        break missingId;
      }

      id = R.id.item_normal_icon;
      // The avatar must be a CircleImageView in the layout; findChildViewById returns it typed to
      // match this variable.
      CircleImageView itemNormalIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemNormalIcon == null) {
        break missingId;
      }

      id = R.id.item_normal_nickname;
      TextView itemNormalNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNormalNickname == null) {
        break missingId;
      }

      id = R.id.item_normal_uid;
      TextView itemNormalUid = ViewBindings.findChildViewById(rootView, id);
      if (itemNormalUid == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemNormalBinding((ConstraintLayout) rootView, itemNormalCheck, itemNormalIcon,
          itemNormalNickname, itemNormalUid);
    }
    // For example, a layout without item_normal_uid fails here with that name after the first
    // three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
