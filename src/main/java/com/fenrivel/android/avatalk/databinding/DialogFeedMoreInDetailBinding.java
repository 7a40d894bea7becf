/*
 * Binds the dialog_feed_more_in_detail layout, a LinearLayout root holding two ConstraintLayout
 * containers and five TextViews, all exposed as non-null final fields. The inflate overloads
 * inflate the layout detached and hand its root to bind. bind resolves all seven children by id in
 * a fixed order and only constructs the binding once every one is found. A missing child aborts
 * with a NullPointerException whose message carries that child's resource name.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogFeedMoreInDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout followContent;

  @NonNull
  public final ConstraintLayout friendContent;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvReport;

  private DialogFeedMoreInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout followContent, @NonNull ConstraintLayout friendContent,
      @NonNull TextView tvBlock, @NonNull TextView tvCancel, @NonNull TextView tvFollow,
      @NonNull TextView tvFriend, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.followContent = followContent;
    this.friendContent = friendContent;
    this.tvBlock = tvBlock;
    this.tvCancel = tvCancel;
    this.tvFollow = tvFollow;
    this.tvFriend = tvFriend;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedMoreInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedMoreInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_feed_more_in_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedMoreInDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: followContent, friendContent, then the five TextViews. If
    // two views are missing, only the first in this order is reported, because the first null
    // breaks out and the later lookups never run.
    missingId: {
      id = R.id.followContent;
      ConstraintLayout followContent = ViewBindings.findChildViewById(rootView, id);
      if (followContent == null) {
        break missingId;
      }

      id = R.id.friendContent;
      ConstraintLayout friendContent = ViewBindings.findChildViewById(rootView, id);
      if (friendContent == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogFeedMoreInDetailBinding((LinearLayout) rootView, followContent,
          friendContent, tvBlock, tvCancel, tvFollow, tvFriend, tvReport);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
