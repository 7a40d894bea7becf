/*
 * Binds the view_hot_item_container_layout tree to typed fields for its card frame, background
 * group, background image and spacer. inflate creates the tree and passes it to bind. bind
 * resolves the four children in a fixed order and builds the binding only when every one of them
 * is present. The object holds no state beyond these final references, which are set once in the
 * constructor.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.home.R;

/**
 * Instances come only from bind because the constructor is private, so every field has already
 * passed its null check.
 */
public final class ViewHotItemContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final Group groupBg;

  @NonNull
  public final AppCompatImageView listStyleBg;

  @NonNull
  public final Space space;

  private ViewHotItemContainerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout card, @NonNull Group groupBg, @NonNull AppCompatImageView listStyleBg,
      @NonNull Space space) {
    this.rootView = rootView;
    this.card = card;
    this.groupBg = groupBg;
    this.listStyleBg = listStyleBg;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotItemContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotItemContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, while parent still supplies
    // the layout params. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.view_hot_item_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotItemContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup straight to the error path with id unchanged. For
    // example, if card exists but groupBg does not, id equals R.id.groupBg when the break runs,
    // and the exception names groupBg rather than card.
    missingId: {
      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.groupBg;
      Group groupBg = ViewBindings.findChildViewById(rootView, id);
      if (groupBg == null) {
        break missingId;
      }

      id = R.id.listStyleBg;
      AppCompatImageView listStyleBg = ViewBindings.findChildViewById(rootView, id);
      if (listStyleBg == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new ViewHotItemContainerLayoutBinding((ConstraintLayout) rootView, card, groupBg,
          listStyleBg, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
