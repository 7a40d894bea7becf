/*
 * Binds the view_tribe_rank_layout layout: a ConstraintLayout root holding a ShapeableImageView
 * rankIcon and an AppCompatTextView rankNum. inflate creates the tree and passes its root to bind.
 * bind checks for rankIcon and then rankNum, throwing with the first ID it cannot find; otherwise
 * it returns a binding whose fields point at those views for its lifetime.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

/**
 * A view binding for {@link View}s used in the "view_tribe_rank_layout.xml" layout file.
 * <p>
 * To get an instance, use the inflate() or bind() static methods or one of the inflate() methods
 * included in {@link androidx.viewbinding.ViewBinding} implementations.
 */
public final class ViewTribeRankLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView rankIcon;

  @NonNull
  public final AppCompatTextView rankNum;

  /**
   * Private, so bind is the only way to build one, and every argument has already been found.
   */
  private ViewTribeRankLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView rankIcon, @NonNull AppCompatTextView rankNum) {
    this.rootView = rootView;
    this.rankIcon = rankIcon;
    this.rankNum = rankNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTribeRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTribeRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value as the inflated root that bind expects;
    // attaching to parent is done separately afterwards.
    View root = inflater.inflate(R.layout.view_tribe_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTribeRankLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break skips the return and falls into the throw with id still set to the
    // view being looked for.
    missingId: {
      id = R.id.rankIcon;
      ShapeableImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rankNum;
      AppCompatTextView rankNum = ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      return new ViewTribeRankLayoutBinding((ConstraintLayout) rootView, rankIcon, rankNum);
    }
    // getResourceName gives the full package:type/entry name of the absent ID, which is used in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
