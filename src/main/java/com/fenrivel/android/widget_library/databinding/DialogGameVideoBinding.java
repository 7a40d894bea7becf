/*
 * Binds dialog_game_video, whose root view is itself an IncentiveVideoAdView, so the binding has
 * no child lookups. bind checks for null and casts the root. getRoot and the public field ad both
 * return that same object.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.ad.IncentiveVideoAdView;

public final class DialogGameVideoBinding implements ViewBinding {
  @NonNull
  private final IncentiveVideoAdView rootView;

  @NonNull
  public final IncentiveVideoAdView ad;

  private DialogGameVideoBinding(@NonNull IncentiveVideoAdView rootView,
      @NonNull IncentiveVideoAdView ad) {
    this.rootView = rootView;
    this.ad = ad;
  }

  @Override
  @NonNull
  public IncentiveVideoAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameVideoBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself, which throws
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an IncentiveVideoAdView. ad and
    // rootView are assigned the same reference.
    IncentiveVideoAdView ad = (IncentiveVideoAdView) rootView;

    return new DialogGameVideoBinding((IncentiveVideoAdView) rootView, ad);
  }
}
