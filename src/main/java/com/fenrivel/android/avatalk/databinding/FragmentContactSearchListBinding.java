/*
 * Holds typed references to every view of the contact search list layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind, and bind is the only path to the private constructor. bind resolves each child by id,
 * wraps the included header in its own nested binding, and either returns a fully populated
 * instance or throws. All fields are final and set once, so an instance stays tied to the one view
 * tree it was bound from.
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
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class FragmentContactSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final View line1;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final RecyclerView searchlist;

  @NonNull
  public final View statusBar;

  private FragmentContactSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contacts, @NonNull EmptyView emptyView,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull View line1,
      @NonNull SearchBar searchBar, @NonNull RecyclerView searchlist, @NonNull View statusBar) {
    this.rootView = rootView;
    this.contacts = contacts;
    this.emptyView = emptyView;
    this.header = header;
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
  public static FragmentContactSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // own layout_* attributes are not applied until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; with true,
    // LayoutInflater would return the parent instead, and bind's ConstraintLayout cast would then
    // fail. Attaching is therefore done separately with addView after inflation.
    View root = inflater.inflate(R.layout.fragment_contact_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactSearchListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below it; the block is
    // only left normally through the return at its end.
    missingId: {
      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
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
      // The header is an included layout, so its view is handed to a nested binding, which runs
      // its own child lookups for the header's views.
      IncludeHeaderBgWhiteBinding headerBinding = IncludeHeaderBgWhiteBinding.bind(header);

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

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching the rootView field; any
      // other root type raises ClassCastException here.
      return new FragmentContactSearchListBinding((ConstraintLayout) rootView, contacts, emptyView,
          headerBinding, line1, searchBar, searchlist, statusBar);
    }
    // id was assigned just before each lookup, so it still holds the id that failed;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
