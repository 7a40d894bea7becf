/*
 * Binds the comment-list layout to two typed fields: a RecyclerView of comments and a
 * SmartRefreshLayout under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind looks up both ids in turn and either builds the holder or throws a
 * NullPointerException naming the id it could not find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommentListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentListView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentCommentListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentListView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.commentListView = commentListView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root free to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, so bind works on the layout
    // itself. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_comment_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // commentListView is checked first, so if both views are missing the error names
      // commentListView.
      id = R.id.commentListView;
      RecyclerView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentCommentListLayoutBinding((ConstraintLayout) rootView, commentListView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
