/*
 * Gives typed access to the fragment_weco_game_home layout: a ConstraintLayout root holding an
 * image, a plain View, a ViewPager and a WecoGameHomeBarView. inflate creates the view tree,
 * optionally attaches it, then calls bind. bind looks up the four children by id in a fixed order
 * and either builds the binding or throws, naming the first id not found. Callers read the public
 * fields after a successful bind, and the binding keeps no other state.
 */
package com.fenrivel.android.weco_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.weco_game.R;
import com.fenrivel.android.weco_game.widget.WecoGameHomeBarView;

public final class FragmentWecoGameHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView barBg;

  @NonNull
  public final View batHeight;

  /**
   * The view found under this id must be a ViewPager. findChildViewById's generic result is cast
   * on assignment, so another view type there throws ClassCastException.
   */
  @NonNull
  public final ViewPager fragmentContainerView;

  @NonNull
  public final WecoGameHomeBarView wecoGameHomeBarView;

  private FragmentWecoGameHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView barBg, @NonNull View batHeight,
      @NonNull ViewPager fragmentContainerView,
      @NonNull WecoGameHomeBarView wecoGameHomeBarView) {
    this.rootView = rootView;
    this.barBg = barBg;
    this.batHeight = batHeight;
    this.fragmentContainerView = fragmentContainerView;
    this.wecoGameHomeBarView = wecoGameHomeBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWecoGameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWecoGameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_weco_game_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWecoGameHomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.barBg;
      AppCompatImageView barBg = ViewBindings.findChildViewById(rootView, id);
      if (barBg == null) {
        break missingId;
      }

      id = R.id.batHeight;
      View batHeight = ViewBindings.findChildViewById(rootView, id);
      if (batHeight == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      ViewPager fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.wecoGameHomeBarView;
      WecoGameHomeBarView wecoGameHomeBarView = ViewBindings.findChildViewById(rootView, id);
      if (wecoGameHomeBarView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than earlier.
      return new FragmentWecoGameHomeBinding((ConstraintLayout) rootView, barBg, batHeight,
          fragmentContainerView, wecoGameHomeBarView);
    }
    // id still holds the last id tried. For example, if only batHeight is missing, the message
    // ends with its name in package:id/batHeight form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
