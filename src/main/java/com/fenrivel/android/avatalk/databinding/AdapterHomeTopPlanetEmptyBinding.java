/*
 * Holds direct references to the views of an empty or network-error card, under a RelativeLayout
 * root: an error image, a failure message and a reload label. Both inflate overloads end in bind.
 * bind looks up each child by ID and builds the holder only when all three are found. Otherwise it
 * throws, naming the resource of the first ID that was absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class AdapterHomeTopPlanetEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final TextView tvNetworkFailed;

  @NonNull
  public final TextView tvReload;

  private AdapterHomeTopPlanetEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNetworkError, @NonNull TextView tvNetworkFailed,
      @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.ivNetworkError = ivNetworkError;
    this.tvNetworkFailed = tvNetworkFailed;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeTopPlanetEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTopPlanetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so inflate returns the layout's own
    // root rather than the parent. The parent still supplies layout params, and attaching is done
    // by hand on the next lines. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_home_top_planet_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTopPlanetEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break out of this block leaves it naming the view that was
    // missing.
    missingId: {
      id = R.id.ivNetworkError;
      ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.tvNetworkFailed;
      TextView tvNetworkFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkFailed == null) {
        break missingId;
      }

      id = R.id.tvReload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      return new AdapterHomeTopPlanetEmptyBinding((RelativeLayout) rootView, ivNetworkError,
          tvNetworkFailed, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
