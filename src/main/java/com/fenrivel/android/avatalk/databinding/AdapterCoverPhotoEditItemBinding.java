/*
 * Holds references to the four child views of one cover photo edit item: two icon text views, a
 * tip text view and the photo. bind finds each by id in a fixed order and builds the binding only
 * when all are present; the first missing one ends the lookup, and a NullPointerException names
 * its resource id. Both inflate overloads inflate the item layout and pass its root to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class AdapterCoverPhotoEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView delete;

  @NonNull
  public final IconfontTextView iconAdd;

  @NonNull
  public final AppCompatTextView imgIllegalTip;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Private, so instances exist only through bind after every lookup has succeeded.
   */
  private AdapterCoverPhotoEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView delete, @NonNull IconfontTextView iconAdd,
      @NonNull AppCompatTextView imgIllegalTip, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.delete = delete;
    this.iconAdd = iconAdd;
    this.imgIllegalTip = imgIllegalTip;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCoverPhotoEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCoverPhotoEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent's layout params apply and the
    // item root, not the parent, is returned.
    View root = inflater.inflate(R.layout.adapter_cover_photo_edit_item, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCoverPhotoEditItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block; reaching the return means all four views
    // exist.
    missingId: {
      id = R.id.delete;
      IconfontTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iconAdd;
      IconfontTextView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.imgIllegalTip;
      AppCompatTextView imgIllegalTip = ViewBindings.findChildViewById(rootView, id);
      if (imgIllegalTip == null) {
        break missingId;
      }

      // The field ivPhoto is looked up under the layout id iv_photo; renaming one does not rename
      // the other.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new AdapterCoverPhotoEditItemBinding((ConstraintLayout) rootView, delete, iconAdd,
          imgIllegalTip, ivPhoto);
    }
    // id holds the id that failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
