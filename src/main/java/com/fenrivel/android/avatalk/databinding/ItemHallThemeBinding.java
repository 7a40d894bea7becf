/*
 * Binds the item_hall_theme layout, a RelativeLayout with a foreground overlay, a shaped
 * background image and a name label; inflate builds it, and bind checks the three children by id
 * before the constructor stores them.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

public final class ItemHallThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind needs no specific widget class for this id.
   */
  @NonNull
  public final View foregroundView;

  @NonNull
  public final ShapeableImageView itemThemeBg;

  @NonNull
  public final TextView itemThemeName;

  private ItemHallThemeBinding(@NonNull RelativeLayout rootView, @NonNull View foregroundView,
      @NonNull ShapeableImageView itemThemeBg, @NonNull TextView itemThemeName) {
    this.rootView = rootView;
    this.foregroundView = foregroundView;
    this.itemThemeBg = itemThemeBg;
    this.itemThemeName = itemThemeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHallThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no parent-based layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is the layout root that bind
    // expects; attachment, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hall_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup so the exception below names whichever of the three views was
      // missing first.
      id = R.id.foreground_view;
      View foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.item_theme_bg;
      ShapeableImageView itemThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeBg == null) {
        break missingId;
      }

      id = R.id.item_theme_name;
      TextView itemThemeName = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeName == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemHallThemeBinding((RelativeLayout) rootView, foregroundView, itemThemeBg,
          itemThemeName);
    }
    // The resource name makes the message readable, for example item_theme_name instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
