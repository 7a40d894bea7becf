/*
 * Wraps the stick_say_hello_view layout, whose root is a RecyclerView, so callers get it typed
 * without any lookup. Both inflate overloads end in bind, which only null-checks and casts the
 * given view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class StickSayHelloViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private StickSayHelloViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickSayHelloViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickSayHelloViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and attaching
    // is done separately below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stick_say_hello_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickSayHelloViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StickSayHelloViewBinding((RecyclerView) rootView);
  }
}
