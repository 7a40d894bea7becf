/*
 * Binds the item_someone_may_know layout, a ConstraintLayout with a required RecyclerView and a
 * title text. inflate creates the view and hands it to bind, which looks both up and throws,
 * naming the first one absent. Nothing here sets an adapter or layout manager on the list.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemSomeoneMayKnowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFried;

  @NonNull
  public final TextView tvTitle;

  private ItemSomeoneMayKnowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFried, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvFried = rvFried;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSomeoneMayKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSomeoneMayKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the view is attached below. With attachToParent
    // true, a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_someone_may_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSomeoneMayKnowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rv_fried is checked before tv_title, so when both are missing the exception names
      // rv_fried.
      id = R.id.rv_fried;
      RecyclerView rvFried = ViewBindings.findChildViewById(rootView, id);
      if (rvFried == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails with a
      // ClassCastException.
      return new ItemSomeoneMayKnowBinding((ConstraintLayout) rootView, rvFried, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
