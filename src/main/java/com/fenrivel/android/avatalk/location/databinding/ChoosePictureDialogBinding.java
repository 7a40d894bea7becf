/*
 * Gives typed access to the views of the choose_picture_dialog layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id, in a fixed order, and
 * throws as soon as one is absent. getRoot and the public rootView field both refer to the same
 * RelativeLayout, because bind passes the root view into both constructor slots.
 */
package com.fenrivel.android.avatalk.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.location.R;

public final class ChoosePictureDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout ablumLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtCancel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ChoosePictureDialogBinding(@NonNull RelativeLayout rootView_,
      @NonNull ConstraintLayout ablumLayout, @NonNull RelativeLayout rootView,
      @NonNull TextView txtCancel) {
    this.rootView_ = rootView_;
    this.ablumLayout = ablumLayout;
    this.rootView = rootView;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ChoosePictureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply the layout params while the add is done explicitly below;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.choose_picture_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePictureDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // error names the first missing view.
    missingId: {
      id = R.id.ablum_layout;
      ConstraintLayout ablumLayout = ViewBindings.findChildViewById(rootView, id);
      if (ablumLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout; this cast runs only
      // after ablum_layout was found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // The first argument becomes getRoot's value and rootView_ becomes the public rootView
      // field; both are the same object.
      return new ChoosePictureDialogBinding((RelativeLayout) rootView, ablumLayout, rootView_,
          txtCancel);
    }
    // For example, if txtCancel is absent, id is R.id.txtCancel, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
