/*
 * Wraps the views of the dialogfragment_at_member layout in typed fields. inflate builds the tree
 * and hands the root to bind, which looks up each required child by id in a fixed order. bind
 * constructs the binding only when none is missing; the first absent id ends binding with an
 * exception naming it. The root is kept twice: privately as root for getRoot, and publicly as
 * rootView, both pointing at the same ConstraintLayout.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.SearchBar;
import com.fenrivel.android.avatalk.location.widget.LetterView;

public final class DialogfragmentAtMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final LetterView letterView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView memberlist;

  /**
   * Not looked up by id: bind fills it with the root itself after a cast, so it equals root and is
   * never a separate child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout searchBarContainer;

  @NonNull
  public final RecyclerView searchlist;

  @NonNull
  public final RelativeLayout titleBar;

  private DialogfragmentAtMemberBinding(@NonNull ConstraintLayout root,
      @NonNull EmptyView emptyView, @NonNull IconfontTextView iconfClose,
      @NonNull LetterView letterView, @NonNull View line, @NonNull View line2,
      @NonNull RecyclerView memberlist, @NonNull ConstraintLayout rootView,
      @NonNull SearchBar searchBar, @NonNull FrameLayout searchBarContainer,
      @NonNull RecyclerView searchlist, @NonNull RelativeLayout titleBar) {
    this.root = root;
    this.emptyView = emptyView;
    this.iconfClose = iconfClose;
    this.letterView = letterView;
    this.line = line;
    this.line2 = line2;
    this.memberlist = memberlist;
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
    this.searchlist = searchlist;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static DialogfragmentAtMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentAtMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialogfragment_at_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentAtMemberBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the error path after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iconf_close;
      IconfontTextView iconfClose = ViewBindings.findChildViewById(rootView, id);
      if (iconfClose == null) {
        break missingId;
      }

      id = R.id.letterView;
      LetterView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.memberlist;
      RecyclerView memberlist = ViewBindings.findChildViewById(rootView, id);
      if (memberlist == null) {
        break missingId;
      }

      // Casts the root in the middle of the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before searchBar and the later ids are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      FrameLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.searchlist;
      RecyclerView searchlist = ViewBindings.findChildViewById(rootView, id);
      if (searchlist == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is passed both as root and, through
      // rootView1, as rootView.
      return new DialogfragmentAtMemberBinding((ConstraintLayout) rootView, emptyView, iconfClose,
          letterView, line, line2, memberlist, rootView1, searchBar, searchBarContainer,
          searchlist, titleBar);
    }
    // Converts the id left in place by the break into its resource name. For example, a missing
    // letterView yields a name of the form package:id/letterView in the message. Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
