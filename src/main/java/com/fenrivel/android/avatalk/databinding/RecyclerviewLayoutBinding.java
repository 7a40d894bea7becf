/*
 * Wraps the recyclerview_layout layout, whose top element is itself the RecyclerView, so no child
 * lookup is needed. The inflate overloads inflate the layout detached, add it to a parent on
 * request, and pass it to bind. bind casts the root and stores it twice, as the root and as the
 * recyclerView field.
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

public final class RecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView; both names exist so callers can reach the list either
   * through getRoot or by field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerviewLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the RecyclerView itself rather than the
    // parent; addView below performs any requested attach.
    View root = inflater.inflate(R.layout.recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewLayoutBinding bind(@NonNull View rootView) {
    // Explicit check despite the @NonNull annotation, which does not enforce anything at runtime;
    // this gives a named error instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind performs no id lookup and cannot raise a missing-view error, but a root that is not a
    // RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RecyclerviewLayoutBinding((RecyclerView) rootView, recyclerView);
  }
}
