/*
 * Binds R.layout.viewtype_luckywheel, whose root element is a LuckyWheelView, so the binding's
 * root and luckyWheelView are one object. Inflation goes through the inflate overloads into bind,
 * and bind only checks for null and casts the root, since there are no children to look up.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.activity.ui.widget.LuckyWheelView;

public final class ViewtypeLuckywheelBinding implements ViewBinding {
  @NonNull
  private final LuckyWheelView rootView;

  @NonNull
  public final LuckyWheelView luckyWheelView;

  private ViewtypeLuckywheelBinding(@NonNull LuckyWheelView rootView,
      @NonNull LuckyWheelView luckyWheelView) {
    this.rootView = rootView;
    this.luckyWheelView = luckyWheelView;
  }

  @Override
  @NonNull
  public LuckyWheelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtypeLuckywheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtypeLuckywheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built; the view is attached afterwards by
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.viewtype_luckywheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtypeLuckywheelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LuckyWheelView, for example if the layout's
    // root element changes type.
    LuckyWheelView luckyWheelView = (LuckyWheelView) rootView;

    return new ViewtypeLuckywheelBinding((LuckyWheelView) rootView, luckyWheelView);
  }
}
