/*
 * Binds view_all_levels: a LinearLayout root containing three mark views, for activation, charm
 * and wealth. Both inflate overloads produce the root and hand it to bind. bind resolves the three
 * marks by id in that order and throws a NullPointerException naming the first one missing. Only
 * when all three are found is the root cast and the binding built.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.viewmark.ActivationViewMark;
import com.fenrivel.android.avatalk.base.widget.viewmark.CharmViewMark;
import com.fenrivel.android.avatalk.base.widget.viewmark.WealthViewMark;
import com.fenrivel.android.avatalk.widget.R;

public final class ViewAllLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first mark bind looks for, so its id is the one reported when every mark is absent.
   */
  @NonNull
  public final ActivationViewMark activationViewMark;

  @NonNull
  public final CharmViewMark charmViewMark;

  @NonNull
  public final WealthViewMark wealthViewMark;

  private ViewAllLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull ActivationViewMark activationViewMark, @NonNull CharmViewMark charmViewMark,
      @NonNull WealthViewMark wealthViewMark) {
    this.rootView = rootView;
    this.activationViewMark = activationViewMark;
    this.charmViewMark = charmViewMark;
    this.wealthViewMark = wealthViewMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's params, and attaching is a separate step. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_all_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllLevelsBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.activationViewMark;
      ActivationViewMark activationViewMark = ViewBindings.findChildViewById(rootView, id);
      if (activationViewMark == null) {
        break missingId;
      }

      id = R.id.charmViewMark;
      CharmViewMark charmViewMark = ViewBindings.findChildViewById(rootView, id);
      if (charmViewMark == null) {
        break missingId;
      }

      id = R.id.wealthViewMark;
      WealthViewMark wealthViewMark = ViewBindings.findChildViewById(rootView, id);
      if (wealthViewMark == null) {
        break missingId;
      }

      // A root of another ViewGroup type that holds all three ids throws ClassCastException here.
      return new ViewAllLevelsBinding((LinearLayout) rootView, activationViewMark, charmViewMark,
          wealthViewMark);
    }
    // id holds whichever lookup failed, so the message names exactly one view even if more are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
