/*
 * View binding for a layout holding one RecyclerView under a LinearLayout root. inflate hands the
 * root to bind, which finds the list by id and throws a NullPointerException with its resource
 * name if it is absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewVerticalGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftlist;

  private ViewVerticalGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView giftlist) {
    this.rootView = rootView;
    this.giftlist = giftlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked. That step throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_vertical_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalGridviewBinding bind(@NonNull View rootView) {
    // A missing required child throws with its resource name.
    int id;
    // Breaking out skips the constructor call and reaches the throw with id set to R.id.giftlist.
    missingId: {
      id = R.id.giftlist;
      RecyclerView giftlist = ViewBindings.findChildViewById(rootView, id);
      if (giftlist == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ViewVerticalGridviewBinding((LinearLayout) rootView, giftlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
