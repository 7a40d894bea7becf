/*
 * Holds typed references to the views of the activity_chatroom_search layout, so callers can read
 * them as fields instead of looking each one up by id. Either inflate overload builds the view
 * tree and passes its root to bind. bind resolves fifteen child ids in a fixed order and hands
 * them, with the root, to the private constructor. Callers that already have an inflated tree can
 * call bind directly. Every field is final and set once, and any missing id ends bind with a
 * NullPointerException, so a returned binding has a non-null value in every looked-up field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.SearchBar;
import com.fenrivel.android.avatalk.view.flowLayout.TagFlowLayout;

public final class ActivityChatroomSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot with its concrete ConstraintLayout type; bind
   * casts the root to that class, so it must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IconfontTextView iconDelete;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A ConstraintLayout Group, which sets visibility on the views it references as one unit;
   * searchKeyGroup below works the same way for the search-key views.
   */
  @NonNull
  public final Group roomGroup;

  @NonNull
  public final AppCompatTextView roomHistoryTip;

  @NonNull
  public final RecyclerView roomListView;

  @NonNull
  public final ConstraintLayout searchHistory;

  @NonNull
  public final TextView searchHistoryTip;

  @NonNull
  public final Group searchKeyGroup;

  @NonNull
  public final TagFlowLayout searchKeyListView;

  @NonNull
  public final SearchBar titleSearchBar;

  /**
   * Private so that instances come only from bind, which has already null-checked every view it
   * passes in.
   */
  private ActivityChatroomSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull EmptyView emptyView, @NonNull IconfontTextView iconDelete,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull RecyclerView recycler,
      @NonNull Group roomGroup, @NonNull AppCompatTextView roomHistoryTip,
      @NonNull RecyclerView roomListView, @NonNull ConstraintLayout searchHistory,
      @NonNull TextView searchHistoryTip, @NonNull Group searchKeyGroup,
      @NonNull TagFlowLayout searchKeyListView, @NonNull SearchBar titleSearchBar) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.emptyView = emptyView;
    this.iconDelete = iconDelete;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.recycler = recycler;
    this.roomGroup = roomGroup;
    this.roomHistoryTip = roomHistoryTip;
    this.roomListView = roomListView;
    this.searchHistory = searchHistory;
    this.searchHistoryTip = searchHistoryTip;
    this.searchKeyGroup = searchKeyGroup;
    this.searchKeyListView = searchKeyListView;
    this.titleSearchBar = titleSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the layout's root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityChatroomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatroomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is done by hand
    // below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chatroom_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. After they all succeed, the root is cast to ConstraintLayout, so a
   * root of another class throws ClassCastException only at that final step.
   */
  @NonNull
  public static ActivityChatroomSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. That
    // break leaves id holding the failed lookup.
    missingId: {
      id = R.id.divideLine;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iconDelete;
      IconfontTextView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.roomGroup;
      Group roomGroup = ViewBindings.findChildViewById(rootView, id);
      if (roomGroup == null) {
        break missingId;
      }

      id = R.id.roomHistoryTip;
      AppCompatTextView roomHistoryTip = ViewBindings.findChildViewById(rootView, id);
      if (roomHistoryTip == null) {
        break missingId;
      }

      id = R.id.roomListView;
      RecyclerView roomListView = ViewBindings.findChildViewById(rootView, id);
      if (roomListView == null) {
        break missingId;
      }

      id = R.id.searchHistory;
      ConstraintLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.searchHistoryTip;
      TextView searchHistoryTip = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTip == null) {
        break missingId;
      }

      id = R.id.searchKeyGroup;
      Group searchKeyGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyGroup == null) {
        break missingId;
      }

      id = R.id.searchKeyListView;
      TagFlowLayout searchKeyListView = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyListView == null) {
        break missingId;
      }

      // Field names do not always copy the id text: title_search_bar becomes titleSearchBar here,
      // as empty_view became emptyView above.
      id = R.id.title_search_bar;
      SearchBar titleSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchBar == null) {
        break missingId;
      }

      return new ActivityChatroomSearchBinding((ConstraintLayout) rootView, divideLine, emptyView,
          iconDelete, line1, line2, line3, recycler, roomGroup, roomHistoryTip, roomListView,
          searchHistory, searchHistoryTip, searchKeyGroup, searchKeyListView, titleSearchBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view the layout lacks. Only the first missing id in lookup order is reported, even if
    // later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
