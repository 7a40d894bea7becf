/*
 * Gives typed access to the cover layout: a ConstraintLayout root holding a banner view and two
 * text views. Both inflate methods inflate the layout and pass its root to bind, which can also be
 * handed a root inflated elsewhere. Bind looks up each child by id, in a fixed order, and builds
 * the object only when all three are found, so no public field can be null once a binding exists.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.game_common.banner.ActiveBannerView;

public final class ViewCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveBannerView ivCover;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewCoverBinding(@NonNull ConstraintLayout rootView, @NonNull ActiveBannerView ivCover,
      @NonNull AppCompatTextView tvSummary, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoverBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivCover;
      // The lookup searches the root's descendants and yields null for an absent id, which
      // triggers the break. A view with this id but another type fails with a ClassCastException
      // on this assignment instead.
      ActiveBannerView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewCoverBinding((ConstraintLayout) rootView, ivCover, tvSummary, tvTitle);
    }
    // id still holds the first lookup that failed. For example, if both tvSummary and tvTitle are
    // absent, the message names only tvSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
