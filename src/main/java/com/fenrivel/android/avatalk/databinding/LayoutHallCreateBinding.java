/*
 * Holds typed references to the views of the layout_hall_create layout, whose root is a
 * LinearLayout. The children are a room-name edit field and its title, two icon-font views, an
 * ImageUploadView, a RecyclerView and a RelativeLayout. The inflate overloads build the view tree
 * and pass it to bind, which looks each child up by id in a fixed order before calling the private
 * constructor. A binding is therefore either complete, with every reference non-null, or never
 * created, because any absent view makes bind throw.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.mine.ui.view.ImageUploadView;

public final class LayoutHallCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so a root of another type
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView contentClear;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final ImageUploadView hallConverImage;

  @NonNull
  public final RecyclerView hallRecyclerview;

  @NonNull
  public final IconfontTextView refreshName;

  @NonNull
  public final TextView roomNameTitle;

  @NonNull
  public final RelativeLayout selectAlbumLayout;

  private LayoutHallCreateBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView contentClear, @NonNull EditText etRoomName,
      @NonNull ImageUploadView hallConverImage, @NonNull RecyclerView hallRecyclerview,
      @NonNull IconfontTextView refreshName, @NonNull TextView roomNameTitle,
      @NonNull RelativeLayout selectAlbumLayout) {
    this.rootView = rootView;
    this.contentClear = contentClear;
    this.etRoomName = etRoomName;
    this.hallConverImage = hallConverImage;
    this.hallRecyclerview = hallRecyclerview;
    this.refreshName = refreshName;
    this.roomNameTitle = roomNameTitle;
    this.selectAlbumLayout = selectAlbumLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHallCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: with a null parent and false, the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHallCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_hall_create, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise a NullPointerException
      // is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHallCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, leaving id set to the id
    // that was not found.
    missingId: {
      id = R.id.content_clear;
      IconfontTextView contentClear = ViewBindings.findChildViewById(rootView, id);
      if (contentClear == null) {
        break missingId;
      }

      id = R.id.et_room_name;
      EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.hall_conver_image;
      ImageUploadView hallConverImage = ViewBindings.findChildViewById(rootView, id);
      if (hallConverImage == null) {
        break missingId;
      }

      id = R.id.hall_recyclerview;
      RecyclerView hallRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hallRecyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_name;
      IconfontTextView refreshName = ViewBindings.findChildViewById(rootView, id);
      if (refreshName == null) {
        break missingId;
      }

      id = R.id.room_name_title;
      TextView roomNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTitle == null) {
        break missingId;
      }

      id = R.id.select_album_layout;
      RelativeLayout selectAlbumLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAlbumLayout == null) {
        break missingId;
      }

      // Only reached when all seven children were found, so none of the constructor arguments is
      // null.
      return new LayoutHallCreateBinding((LinearLayout) rootView, contentClear, etRoomName,
          hallConverImage, hallRecyclerview, refreshName, roomNameTitle, selectAlbumLayout);
    }
    // getResourceName turns the failed id back into its package:type/entry name. Example: a tree
    // that has content_clear but lacks et_room_name gives a message ending in id/et_room_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
