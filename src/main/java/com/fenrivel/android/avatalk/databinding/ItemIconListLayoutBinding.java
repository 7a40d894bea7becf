/*
 * Gives typed access to the item_icon_list_layout views: a MotionLayout root, a level icon image
 * and an SVGAImageView. Callers either use one of the two inflate methods or hand an existing view
 * to bind; both paths end in bind. bind checks LevelIcon first and emblemSvga second and throws on
 * the first one missing. The motionLayout field and the private root hold the same MotionLayout.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemIconListLayoutBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView LevelIcon;

  @NonNull
  public final SVGAImageView emblemSvga;

  @NonNull
  public final MotionLayout motionLayout;

  private ItemIconListLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView LevelIcon, @NonNull SVGAImageView emblemSvga,
      @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.LevelIcon = LevelIcon;
    this.emblemSvga = emblemSvga;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on the bare root; when attachToParent is true the
    // root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_icon_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconListLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.LevelIcon;
      AppCompatImageView LevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (LevelIcon == null) {
        break missingId;
      }

      id = R.id.emblemSvga;
      SVGAImageView emblemSvga = ViewBindings.findChildViewById(rootView, id);
      if (emblemSvga == null) {
        break missingId;
      }

      // Cast, not looked up: the root must be a MotionLayout or this line throws
      // ClassCastException.
      MotionLayout motionLayout = (MotionLayout) rootView;

      return new ItemIconListLayoutBinding((MotionLayout) rootView, LevelIcon, emblemSvga,
          motionLayout);
    }
    // If LevelIcon exists but emblemSvga does not, id was last set to R.id.emblemSvga, so the
    // message names emblemSvga.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
