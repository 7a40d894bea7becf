/*
 * Binds the view_hot_item_style2_video tree. Its fields match the style2 binding, including a
 * HotCoverStyleItemVIew content view; only the inflated layout resource differs. inflate builds
 * the tree and calls bind, and bind resolves card, content, groupBg, listStyleBg and space in that
 * order. The binding is returned only when all five are present; otherwise a NullPointerException
 * names the first missing id.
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

public final class ViewHotItemStyle2VideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  /**
   * The same content view class as in the style2 binding, so code that fills a
   * HotCoverStyleItemVIew can serve either binding through this field.
   */
  @NonNull
  public final HotCoverStyleItemVIew content;

  @NonNull
  public final Group groupBg;

  @NonNull
  public final AppCompatImageView listStyleBg;

  @NonNull
  public final Space space;

  private ViewHotItemStyle2VideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout card, @NonNull HotCoverStyleItemVIew content, @NonNull Group groupBg,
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

  @NonNull
  public static ViewHotItemStyle2VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotItemStyle2VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates view_hot_item_style2_video without attaching, so the value handed to bind is the
    // new root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_hot_item_style2_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotItemStyle2VideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when any break runs it still holds the id whose view
    // came back null.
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
      // space is the last lookup, so reaching the constructor call proves that all five children
      // were found.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A tree rooted in any other view type passes
      // every lookup and then throws ClassCastException.
      return new ViewHotItemStyle2VideoBinding((ConstraintLayout) rootView, card, content, groupBg,
          listStyleBg, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example the prefix followed
    // by package:id/listStyleBg when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
