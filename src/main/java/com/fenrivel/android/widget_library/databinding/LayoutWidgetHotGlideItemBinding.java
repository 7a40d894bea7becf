/*
 * Binds the hot glide item layout: six child views of a ConstraintLayout root are looked up once
 * and held as public final fields, so an adapter or widget can fill in the image, icon and the
 * three text views without searching again. inflate builds the view tree and then calls bind. bind
 * can also be called on a view that is already inflated, such as a recycled item view, as long as
 * it has the same ids. A missing id stops binding with an exception that names it.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class LayoutWidgetHotGlideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageFilterView gameIconIv;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final TextView playersTv;

  private LayoutWidgetHotGlideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull LinearLayout bottomView,
      @NonNull ImageFilterView gameIconIv, @NonNull TextView gameNameTv, @NonNull TextView hotTv,
      @NonNull TextView playersTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bottomView = bottomView;
    this.gameIconIv = gameIconIv;
    this.gameNameTv = gameNameTv;
    this.hotTv = hotTv;
    this.playersTv = playersTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetHotGlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the returned root has no container
    // layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetHotGlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always disabled at inflate time and done by hand afterwards. This way the
    // returned root, not the parent, goes to bind. The parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_widget_hot_glide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetHotGlideItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed. The block's only normal exit is the return at its end, so any code after the block
    // runs only on failure.
    missingId: {
      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      ImageFilterView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.playersTv;
      TextView playersTv = ViewBindings.findChildViewById(rootView, id);
      if (playersTv == null) {
        break missingId;
      }

      // The cast happens only after every child is found, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutWidgetHotGlideItemBinding((ConstraintLayout) rootView, bgIv, bottomView,
          gameIconIv, gameNameTv, hotTv, playersTv);
    }
    // If bgIv is found but bottomView is not, id here is R.id.bottomView, and the message ends
    // with that resource name in package:id/bottomView form. gameIconIv through playersTv are
    // never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
