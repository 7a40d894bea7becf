/*
 * Holds the views of a medal wall cell in a ConstraintLayout: an icon, a title, and a selection
 * mark drawn as iconfont text over its own background view. bind resolves the four looked-up
 * children in order and aborts at the first that is absent, throwing with that resource name.
 * medalItem is simply the root cast to ConstraintLayout. The inflate overloads create the layout
 * and hand it to bind.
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

public final class AdapterMedalWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final IconfontTextView iconfSelected;

  /**
   * Typed as a plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View iconfSelectedBg;

  @NonNull
  public final ConstraintLayout medalItem;

  @NonNull
  public final TextView title;

  private AdapterMedalWallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull IconfontTextView iconfSelected, @NonNull View iconfSelectedBg,
      @NonNull ConstraintLayout medalItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconfSelected = iconfSelected;
    this.iconfSelectedBg = iconfSelectedBg;
    this.medalItem = medalItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method gets back the cell root. Attaching, when requested, is a
    // separate addView on parent.
    View root = inflater.inflate(R.layout.adapter_medal_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMedalWallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconf_selected;
      IconfontTextView iconfSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconfSelected == null) {
        break missingId;
      }

      id = R.id.iconf_selected_bg;
      View iconfSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (iconfSelectedBg == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it cannot trigger the missing-ID
      // exception. A root of another type throws ClassCastException here.
      ConstraintLayout medalItem = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterMedalWallBinding((ConstraintLayout) rootView, icon, iconfSelected,
          iconfSelectedBg, medalItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
