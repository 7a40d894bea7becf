/*
 * Binds the fragment_group_member_list layout to typed fields. Its views include two
 * RecyclerViews, a LetterView, a search bar in a container, two divider views and an EmptyView.
 * inflate builds the tree and calls bind. bind checks nine required views in order, wraps the
 * header in an IncludeHeaderBgWhiteBinding, and only then constructs the binding around the
 * ConstraintLayout root. A missing view stops bind with a NullPointerException naming the first
 * absent id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.SearchBar;
import com.fenrivel.android.avatalk.location.widget.LetterView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class FragmentGroupMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Holds the header's own binding, produced from the header view in bind. The view itself is
   * available through that binding's getRoot.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final LetterView letterView;

  /**
   * Typed only as View, like line2, so these fields offer no subclass methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView memberlist;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout searchBarContainer;

  @NonNull
  public final RecyclerView searchlist;

  /**
   * Private. Every argument has been null-checked by bind, so the constructor only stores them.
   */
  private FragmentGroupMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull LetterView letterView, @NonNull View line, @NonNull View line2,
      @NonNull RecyclerView memberlist, @NonNull SearchBar searchBar,
      @NonNull FrameLayout searchBarContainer, @NonNull RecyclerView searchlist) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.header = header;
    this.letterView = letterView;
    this.line = line;
    this.line2 = line2;
    this.memberlist = memberlist;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
    this.searchlist = searchlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent. The caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent. The manual addView that
    // follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMemberListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is set before each lookup. For example, if both letterView and searchlist are missing,
    // the break happens at letterView, the third check, and only that view is reported.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called only after the header view was found. The result replaces the raw view in the
      // header field.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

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

      // The cast to ConstraintLayout throws ClassCastException if the layout's root has another
      // type. It runs only after all nine views were found.
      return new FragmentGroupMemberListBinding((ConstraintLayout) rootView, emptyView,
          binding_header, letterView, line, line2, memberlist, searchBar, searchBarContainer,
          searchlist);
    }
    // getResourceName yields a readable name such as package:id/memberlist for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
