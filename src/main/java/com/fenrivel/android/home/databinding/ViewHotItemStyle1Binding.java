/*
 * Binds the view_hot_item_style1 tree. It has the same card, background group, background image
 * and spacer as the container layout, plus a content view of type HotListStyleItemVIew. Callers
 * get a binding either from inflate or by calling bind on an existing tree. bind resolves the five
 * children in order and stops at the first one it does not find, so a binding never exists with
 * only some of its views.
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
import com.fenrivel.android.home.hot.ui.widget.HotListStyleItemVIew;

public final class ViewHotItemStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  /**
   * Typed as the custom HotListStyleItemVIew, so the lookup for R.id.content ends in a checked
   * cast to that class. A view of another class under that id throws ClassCastException rather
   * than returning null.
   */
  @NonNull
  public final HotListStyleItemVIew content;

  @NonNull
  public final Group groupBg;

  @NonNull
  public final AppCompatImageView listStyleBg;

  @NonNull
  public final Space space;

  private ViewHotItemStyle1Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout card,
      @NonNull HotListStyleItemVIew content, @NonNull Group groupBg,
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
  public static ViewHotItemStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotItemStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind always receives the new root itself. A
    // parent of null gives the root no parent layout params until some later code adds it.
    View root = inflater.inflate(R.layout.view_hot_item_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotItemStyle1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      // findChildViewById searches the children of rootView, not rootView itself. An id set on the
      // root element would therefore never match here.
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      HotListStyleItemVIew content = ViewBindings.findChildViewById(rootView, id);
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

      return new ViewHotItemStyle1Binding((ConstraintLayout) rootView, card, content, groupBg,
          listStyleBg, space);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/space, so the
    // message shows the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
