/*
 * Binds the view_hot_item_style2 tree: the card frame, background group, background image, spacer,
 * and a content view of type HotCoverStyleItemVIew. The inflate overloads produce the tree and
 * delegate to bind. bind checks the five ids in a fixed order and builds the binding only when all
 * five are found. Otherwise it throws with the name of the first missing id, so callers either get
 * every reference or none.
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
import com.fenrivel.android.home.hot.ui.widget.HotCoverStyleItemVIew;

/**
 * Each field is final and set once by the private constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class ViewHotItemStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final HotCoverStyleItemVIew content;

  @NonNull
  public final Group groupBg;

  @NonNull
  public final AppCompatImageView listStyleBg;

  @NonNull
  public final Space space;

  private ViewHotItemStyle2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout card,
      @NonNull HotCoverStyleItemVIew content, @NonNull Group groupBg,
      @NonNull AppCompatImageView listStyleBg, @NonNull Space space) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.groupBg = groupBg;
    this.listStyleBg = listStyleBg;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout params and is left unattached
   * for the caller to add.
   */
  @NonNull
  public static ViewHotItemStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than inflate, because inflate with attachment
    // returns the parent, not the new root that bind needs.
    View root = inflater.inflate(R.layout.view_hot_item_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotItemStyle2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card, content, groupBg, listStyleBg, space. If both content and
    // space are missing, the break at content fires first and only content is reported.
    missingId: {
      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      HotCoverStyleItemVIew content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // The root cast happens last, so a tree with a missing child reports the missing id before
      // any ClassCastException from a non-ConstraintLayout root.
      return new ViewHotItemStyle2Binding((ConstraintLayout) rootView, card, content, groupBg,
          listStyleBg, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing, never by returning null, which keeps the @NonNull promise
    // on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
