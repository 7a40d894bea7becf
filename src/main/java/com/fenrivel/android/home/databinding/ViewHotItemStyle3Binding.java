/*
 * Binds the view_hot_item_style3 tree, whose content view is a HotGridStyleItemVIew, alongside the
 * shared card frame, background group, background image and spacer. The inflate overloads create
 * the tree and pass its root to bind. bind resolves each child by id in a fixed order, and the
 * first lookup that comes back null ends it with an exception naming that id. Otherwise it wraps
 * all six views in an immutable binding.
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
import com.fenrivel.android.home.hot.ui.widget.HotGridStyleItemVIew;

public final class ViewHotItemStyle3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  /**
   * Declared as HotGridStyleItemVIew, so the view under R.id.content must be that class or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final HotGridStyleItemVIew content;

  @NonNull
  public final Group groupBg;

  @NonNull
  public final AppCompatImageView listStyleBg;

  @NonNull
  public final Space space;

  private ViewHotItemStyle3Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout card,
      @NonNull HotGridStyleItemVIew content, @NonNull Group groupBg,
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
  public static ViewHotItemStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload always passes attachToParent false, so the null parent is never used
    // for addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotItemStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own root view, which is the view
    // bind expects to search.
    View root = inflater.inflate(R.layout.view_hot_item_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotItemStyle3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested null checks: each missing view breaks out once, skipping
    // every later lookup and the constructor call.
    missingId: {
      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      // Looked up among the descendants of rootView only; the root element itself is never a
      // candidate.
      HotGridStyleItemVIew content = ViewBindings.findChildViewById(rootView, id);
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

      // Reaching this call means all five lookups succeeded. The only remaining way to fail is the
      // cast of rootView to ConstraintLayout.
      return new ViewHotItemStyle3Binding((ConstraintLayout) rootView, card, content, groupBg,
          listStyleBg, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, rather than the raw integer id, goes into the NullPointerException
    // message so the missing view can be traced to the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
