/*
 * Binds the RelativeLayout root of R.layout.widget_world_card_like_comment and four descendants to
 * typed final fields. The inflate overloads build the tree and delegate to bind, which finds each
 * child by id in order. Bind either returns a binding whose fields are all non-null or throws
 * NullPointerException, naming the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class WidgetWorldCardLikeCommentBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; it is cast to RelativeLayout only after all four lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  /**
   * Typed ImageView, so the view with id tvLike must be an ImageView or a subclass, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  private WidgetWorldCardLikeCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView tvComment, @NonNull TextView tvCommentNum,
      @NonNull ImageView tvLike, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldCardLikeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens only through addView, because the inflater always receives false; a null
   * parent with attachToParent true fails there with NullPointerException.
   */
  @NonNull
  public static WidgetWorldCardLikeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_world_card_like_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run tvComment, tvCommentNum, tvLike, tvLikeNum; with tvLike and tvLikeNum both absent,
   * only tvLike is reported.
   */
  @NonNull
  public static WidgetWorldCardLikeCommentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Searches below rootView and yields null when no view has this id, which sends control to
      // the throw after the block.
      IconfontTextView tvComment = ViewBindings.findChildViewById(rootView, R.id.tvComment);
      if (tvComment == null) {
        id = R.id.tvComment;
        break missingId;
      }

      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, R.id.tvCommentNum);
      if (tvCommentNum == null) {
        id = R.id.tvCommentNum;
        break missingId;
      }

      ImageView tvLike = ViewBindings.findChildViewById(rootView, R.id.tvLike);
      if (tvLike == null) {
        id = R.id.tvLike;
        break missingId;
      }

      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, R.id.tvLikeNum);
      if (tvLikeNum == null) {
        id = R.id.tvLikeNum;
        break missingId;
      }

      // The RelativeLayout cast happens only here, so a root of another type is detected after
      // every child has been found.
      return new WidgetWorldCardLikeCommentBinding((RelativeLayout) rootView, tvComment,
          tvCommentNum, tvLike, tvLikeNum);
    }
    // getResourceName gives the package:type/entry name, so the exception text identifies the
    // resource rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
