/*
 * Gives typed access to the required views of the fragment_all_contacts layout. These are two
 * RecyclerViews, an empty-state view, a letter index, a search bar, a divider, a status-bar view
 * and an included header. inflate builds the tree and calls bind. bind looks up each child in a
 * fixed order and returns the holder only when all eight are found; otherwise it throws
 * NullPointerException naming the first missing id. The included header is first found as a plain
 * View and then wrapped in its own generated binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentAllContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contactlist;

  @NonNull
  public final EmptyView emptyView;

  /**
   * This holds the included layout's binding rather than a view, so the header's children are
   * reached through it.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final LetterView letterView;

  @NonNull
  public final View line1;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final RecyclerView searchlist;

  @NonNull
  public final View statusBar;

  private FragmentAllContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contactlist, @NonNull EmptyView emptyView,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull LetterView letterView,
      @NonNull View line1, @NonNull SearchBar searchBar, @NonNull RecyclerView searchlist,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.contactlist = contactlist;
    this.emptyView = emptyView;
    this.header = header;
    this.letterView = letterView;
    this.line1 = line1;
    this.searchBar = searchBar;
    this.searchlist = searchlist;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent can supply layout params; attaching happens
    // below if requested.
    View root = inflater.inflate(R.layout.fragment_all_contacts, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllContactsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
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
      // The include's root is found by the include's id and is only typed as View here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. It can throw on its own if the header
      // layout lacks one of its own required views.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.letterView;
      LetterView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchlist;
      RecyclerView searchlist = ViewBindings.findChildViewById(rootView, id);
      if (searchlist == null) {
        break missingId;
      }

      // The resource id is status_bar, while the field is named statusBar; renaming either side
      // must keep this lookup pointing at the layout's id.
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentAllContactsBinding((ConstraintLayout) rootView, contactlist, emptyView,
          binding_header, letterView, line1, searchBar, searchlist, statusBar);
    }
    // id holds the last assigned lookup id. For example, if searchBar and searchlist are both
    // absent, the loop stops at searchBar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
