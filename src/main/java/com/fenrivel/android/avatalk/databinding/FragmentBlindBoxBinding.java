/*
 * Binds the blind-box fragment layout to typed fields for its empty view, gift view and loading
 * spinner under a RelativeLayout root. The static inflate methods create the view tree and pass it
 * to bind. bind checks the three ids in order and stops at the first one that is absent, so
 * callers get either a complete holder or an exception, and no field is left null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.view.giftView.GiftView;

public final class FragmentBlindBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final GiftView giftView;

  @NonNull
  public final ProgressBar loadingProgress;

  private FragmentBlindBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull GiftView giftView,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.giftView = giftView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container; this is the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred and done with addView only when asked. With attachToRoot false the
    // inflater returns the inflated root itself, so bind never receives the parent.
    View root = inflater.inflate(R.layout.fragment_blind_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlindBoxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: emptyView is
      // checked before giftView and loading_progress.
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.giftView;
      GiftView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // All three views were found, so the root is cast to RelativeLayout and the holder is built.
      return new FragmentBlindBoxBinding((RelativeLayout) rootView, emptyView, giftView,
          loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
