/*
 * Binds the dialogfragment_forward_select layout, exposing its views as typed fields. inflate
 * builds the tree and passes the root to bind, which looks up nine required children by id in a
 * fixed order. bind stops at the first missing child with an exception naming it. The root is
 * stored in two fields, the private root returned by getRoot and the public rootView, which refer
 * to the same ConstraintLayout.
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

public final class DialogfragmentForwardSelectBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the same view as rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView memberlist;

  /**
   * Filled with the cast root, not with a looked-up child, so reading rootView or calling getRoot
   * gives the same object.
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

  private DialogfragmentForwardSelectBinding(@NonNull ConstraintLayout root,
      @NonNull EmptyView emptyView, @NonNull IconfontTextView iconfClose, @NonNull View line,
      @NonNull View line2, @NonNull RecyclerView memberlist, @NonNull ConstraintLayout rootView,
      @NonNull SearchBar searchBar, @NonNull FrameLayout searchBarContainer,
      @NonNull RecyclerView searchlist, @NonNull RelativeLayout titleBar) {
    this.root = root;
    this.emptyView = emptyView;
    this.iconfClose = iconfClose;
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

  @NonNull
  public static DialogfragmentForwardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must then
   * be non-null. The inflater itself is told not to attach.
   */
  @NonNull
  public static DialogfragmentForwardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogfragment_forward_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentForwardSelectBinding bind(@NonNull View rootView) {
    // Left holding the id of the failed lookup when the block is exited by break.
    int id;
    missingId: {
      // Each lookup returns null when no view under the root has the id, and each null sends
      // control past the block.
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

      // The root is cast between the memberlist and searchBar lookups. A root of the wrong type
      // therefore throws ClassCastException before the last four ids are checked.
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

      // Runs only when all nine lookups returned views, so every public field of the result is
      // non-null.
      return new DialogfragmentForwardSelectBinding((ConstraintLayout) rootView, emptyView,
          iconfClose, line, line2, memberlist, rootView1, searchBar, searchBarContainer, searchlist,
          titleBar);
    }
    // Turns id into a resource name for the message, for example package:id/searchlist when that
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
