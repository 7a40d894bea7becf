/*
 * Binds the join-group fragment layout to typed view references without data binding. bind finds
 * each required child by id, wraps the included header in IncludeHeaderBgMessageBinding, and hands
 * the results to the private constructor. It throws a NullPointerException naming the first
 * missing id. The root is stored twice, once in a private field for getRoot and once in a public
 * field, and both hold the same object.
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

public final class FragmentJoinGroupBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field, which bind fills with
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RecyclerView contactlist;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IncludeHeaderBgMessageBinding header;

  @NonNull
  public final LetterView letterView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * Not looked up by id: bind casts the root view itself, so this is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout searchBarContainer;

  @NonNull
  public final RecyclerView searchlist;

  private FragmentJoinGroupBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView contactlist, @NonNull EmptyView emptyView,
      @NonNull IncludeHeaderBgMessageBinding header, @NonNull LetterView letterView,
      @NonNull View line, @NonNull View line2, @NonNull ConstraintLayout rootView,
      @NonNull SearchBar searchBar, @NonNull FrameLayout searchBarContainer,
      @NonNull RecyclerView searchlist) {
    this.rootView_ = rootView_;
    this.contactlist = contactlist;
    this.emptyView = emptyView;
    this.header = header;
    this.letterView = letterView;
    this.line = line;
    this.line2 = line2;
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
    this.searchlist = searchlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view only when asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinGroupBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bindings, id records the current lookup, so after a break it names the first
    // view that was not found.
    missingId: {
      id = R.id.contactlist;
      RecyclerView contactlist = ViewBindings.findChildViewById(rootView, id);
      if (contactlist == null) {
        break missingId;
      }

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
      // The header is bound as soon as it is found, before the remaining lookups, so its nested
      // binding is built even when a later view is missing and bind throws.
      IncludeHeaderBgMessageBinding bindingHeader = IncludeHeaderBgMessageBinding.bind(header);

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

      // The root is cast rather than searched, so this step cannot break out of the block; it
      // throws ClassCastException instead if the root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // The first argument fills the private root and the local rootView_ fills the public
      // rootView field, both the same view.
      return new FragmentJoinGroupBinding((ConstraintLayout) rootView, contactlist, emptyView,
          bindingHeader, letterView, line, line2, rootView_, searchBar, searchBarContainer,
          searchlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
