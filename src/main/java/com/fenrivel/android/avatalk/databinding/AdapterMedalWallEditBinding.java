/*
 * References the views of an editable medal cell inside a RelativeLayout root: an image plus add
 * and remove controls that are iconfont text views. bind looks up the three children by ID and
 * either builds the holder or throws, naming the first absent ID. The inflate methods inflate the
 * layout and call bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class AdapterMedalWallEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView add;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final IconfontTextView remove;

  private AdapterMedalWallEditBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView add, @NonNull ImageView icon, @NonNull IconfontTextView remove) {
    this.rootView = rootView;
    this.add = add;
    this.icon = icon;
    this.remove = remove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMedalWallEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMedalWallEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the root is what comes back. attachToParent true adds it
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_medal_wall_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMedalWallEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set. For example, a missing remove view leaves
    // id equal to R.id.remove for the message below.
    missingId: {
      id = R.id.add;
      IconfontTextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remove;
      IconfontTextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new AdapterMedalWallEditBinding((RelativeLayout) rootView, add, icon, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
