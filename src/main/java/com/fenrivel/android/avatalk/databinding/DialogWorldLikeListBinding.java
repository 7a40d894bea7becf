/*
 * Binds the views of dialog_world_like_list to typed fields. inflate creates the layout and passes
 * its root to bind, which finds eight required children by id and wraps them with the
 * RelativeLayout root. The first missing id stops binding with a NullPointerException naming it,
 * so a returned binding never holds a null view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogWorldLikeListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentHeader;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView likeList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IconfontTextView tvClose;

  @NonNull
  public final TextView tvLikeNum1;

  @NonNull
  public final TextView tvLikeNum2;

  private DialogWorldLikeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentHeader, @NonNull RelativeLayout dialogContainer,
      @NonNull EmptyView emptyView, @NonNull RecyclerView likeList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull IconfontTextView tvClose,
      @NonNull TextView tvLikeNum1, @NonNull TextView tvLikeNum2) {
    this.rootView = rootView;
    this.commentHeader = commentHeader;
    this.dialogContainer = dialogContainer;
    this.emptyView = emptyView;
    this.likeList = likeList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvClose = tvClose;
    this.tvLikeNum1 = tvLikeNum1;
    this.tvLikeNum2 = tvLikeNum2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorldLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorldLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the manual addView below. The parent is passed only so the
    // inflater can build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_world_like_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view throws only after the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at construction throws ClassCastException after
   * all eight lookups have passed.
   */
  @NonNull
  public static DialogWorldLikeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the absent view. For example,
    // if commentHeader and dialogContainer are found but emptyView is not, the message names
    // emptyView and the remaining five are never searched.
    missingId: {
      id = R.id.commentHeader;
      RelativeLayout commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.likeList;
      // findChildViewById searches only the descendants of rootView. The RecyclerView type is
      // inferred, so a different class under this id throws ClassCastException rather than the
      // missing-view error.
      RecyclerView likeList = ViewBindings.findChildViewById(rootView, id);
      if (likeList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvClose;
      IconfontTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvLikeNum1;
      TextView tvLikeNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum1 == null) {
        break missingId;
      }

      id = R.id.tvLikeNum2;
      TextView tvLikeNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new DialogWorldLikeListBinding((RelativeLayout) rootView, commentHeader, dialogContainer,
          emptyView, likeList, smartRefreshLayout, tvClose, tvLikeNum1, tvLikeNum2);
    }
    // getResourceName supplies the package:type/entry form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
