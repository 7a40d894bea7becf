/*
 * Holds typed references to the six child views of the dialog_base_common_active_center_layout
 * layout and to its ConstraintLayout root. inflate builds the tree and hands its root to bind.
 * bind can also be called on an existing tree. bind searches the root for each id in field order
 * and constructs the holder only when every search succeeds. Otherwise it throws a
 * NullPointerException that carries the resource name of the first id not found, and later ids are
 * not searched.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.ActiveBombVIew;
import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.SVGATextView;

public final class DialogBaseCommonActiveCenterLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.activeBombVIew, an id spelled the same as the field; the cast in bind
   * requires that view to be an ActiveBombVIew.
   */
  @NonNull
  public final ActiveBombVIew activeBombVIew;

  @NonNull
  public final FrameLayout bgColor;

  /**
   * The cast in bind requires the view under R.id.btn to be an SVGATextView; a plain TextView
   * there throws ClassCastException.
   */
  @NonNull
  public final SVGATextView btn;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as AppCompatImageView, which is narrower than the ImageView used for btnClose, so the
   * view under R.id.topBg must be that subclass or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final LinearLayout viewContainer;

  private DialogBaseCommonActiveCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveBombVIew activeBombVIew, @NonNull FrameLayout bgColor,
      @NonNull SVGATextView btn, @NonNull ImageView btnClose, @NonNull AppCompatImageView topBg,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.activeBombVIew = activeBombVIew;
    this.bgColor = bgColor;
    this.btn = btn;
    this.btnClose = btnClose;
    this.topBg = topBg;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseCommonActiveCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attachment, so the root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseCommonActiveCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root itself, which bind
    // needs; passing parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.dialog_base_common_active_center_layout, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, because addView is called on it with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseCommonActiveCenterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order. If bgColor is absent, for example, activeBombVIew has
    // already been found, the break leaves id set to R.id.bgColor, and btn, btnClose, topBg and
    // viewContainer are never searched.
    missingId: {
      id = R.id.activeBombVIew;
      ActiveBombVIew activeBombVIew = ViewBindings.findChildViewById(rootView, id);
      if (activeBombVIew == null) {
        break missingId;
      }

      id = R.id.bgColor;
      FrameLayout bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.btn;
      SVGATextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.topBg;
      AppCompatImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogBaseCommonActiveCenterLayoutBinding((ConstraintLayout) rootView,
          activeBombVIew, bgColor, btn, btnClose, topBg, viewContainer);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
