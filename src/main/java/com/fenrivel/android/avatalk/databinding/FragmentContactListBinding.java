/*
 * Binds the contact-list fragment layout to typed fields: two RecyclerViews for contacts and
 * search results, an empty view, an included white header, a LetterView, a search bar in its
 * container, and plain views named line and status_bar. bind resolves nine ids in a fixed order
 * and throws on the first missing one, building the header's nested binding along the way. The
 * layout root appears twice, as the private rootView_ returned by getRoot and as the public field
 * rootView, and both reference the same ConstraintLayout object.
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

public final class FragmentContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RecyclerView contactlist;

  @NonNull
  public final EmptyView emptyView;

  /**
   * A nested binding for the included header rather than a raw View, so the header's children are
   * reached through it.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final LetterView letterView;

  @NonNull
  public final View line;

  /**
   * The same object as rootView_, filled from the root itself rather than by an id lookup, so bind
   * never checks for it.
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
  public final View statusBar;

  private FragmentContactListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView contactlist, @NonNull EmptyView emptyView,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull LetterView letterView,
      @NonNull View line, @NonNull ConstraintLayout rootView, @NonNull SearchBar searchBar,
      @NonNull FrameLayout searchBarContainer, @NonNull RecyclerView searchlist,
      @NonNull View statusBar) {
    this.rootView_ = rootView_;
    this.contactlist = contactlist;
    this.emptyView = emptyView;
    this.header = header;
    this.letterView = letterView;
    this.line = line;
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
    this.searchlist = searchlist;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private root, which is the same object callers can also reach through the public
    // rootView field.
    return rootView_;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root for bind, and the parent is used
    // only for layout params. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The order matters only for error reporting: if contactlist and searchlist are both
      // missing, contactlist is the one named.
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
      // The include is checked as a View before being wrapped. A missing header is reported here,
      // while missing children inside it are reported by IncludeHeaderBgWhiteBinding.bind.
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

      // The root is reused for the public rootView field without a lookup. Only a root that is not
      // a ConstraintLayout can make this step fail, and it fails with ClassCastException.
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

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The root is cast a second time for rootView_, so both root fields receive the same object.
      return new FragmentContactListBinding((ConstraintLayout) rootView, contactlist, emptyView,
          binding_header, letterView, line, rootView_, searchBar, searchBarContainer, searchlist,
          statusBar);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
