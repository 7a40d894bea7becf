/*
 * Binds R.layout.viewtype_passcard, whose root is a PassCardView, and exposes that view as both
 * getRoot() and passCardView. The inflate overloads inflate the layout and call bind, which
 * rejects null and casts the root without looking up any child ids.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.activity.ui.widget.PassCardView;

public final class ViewtypePasscardBinding implements ViewBinding {
  @NonNull
  private final PassCardView rootView;

  @NonNull
  public final PassCardView passCardView;

  private ViewtypePasscardBinding(@NonNull PassCardView rootView,
      @NonNull PassCardView passCardView) {
    this.rootView = rootView;
    this.passCardView = passCardView;
  }

  @Override
  @NonNull
  public PassCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtypePasscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtypePasscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added afterwards, and a
    // null parent then fails.
    View root = inflater.inflate(R.layout.viewtype_passcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtypePasscardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any root that is not a PassCardView; both fields
    // share this one reference.
    PassCardView passCardView = (PassCardView) rootView;

    return new ViewtypePasscardBinding((PassCardView) rootView, passCardView);
  }
}
