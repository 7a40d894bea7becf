/*
 * Binds the views of the feed message row layout to typed fields, so adapter code can reach the
 * avatar, names, VIP badges, reply parts, message text, date, summary, image and deleted-state
 * view without repeated lookups. Both inflate overloads end in bind, and a caller may also pass an
 * already inflated root to bind directly. bind looks up thirteen child ids in a fixed order and
 * stops at the first one that is absent. It then throws with that id's resource name, so an
 * instance only exists when every public field holds a found view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.world.FeedDeletedView;

public final class AdapterFeedMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarFrameView avatar;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final FeedDeletedView feedDeletedView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final IconfontTextView replyIcon;

  @NonNull
  public final ShineTextView replyUserName;

  @NonNull
  public final VipView replyUserVip;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final ShineTextView tvName;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final VipView vipView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private AdapterFeedMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarFrameView avatar, @NonNull CardView cardview, @NonNull LinearLayout contentLl,
      @NonNull FeedDeletedView feedDeletedView, @NonNull AppCompatImageView ivImage,
      @NonNull IconfontTextView replyIcon, @NonNull ShineTextView replyUserName,
      @NonNull VipView replyUserVip, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvMessage, @NonNull ShineTextView tvName,
      @NonNull AppCompatTextView tvSummary, @NonNull VipView vipView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cardview = cardview;
    this.contentLl = contentLl;
    this.feedDeletedView = feedDeletedView;
    this.ivImage = ivImage;
    this.replyIcon = replyIcon;
    this.replyUserName = replyUserName;
    this.replyUserVip = replyUserVip;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's own layout attributes have nothing to resolve against, so this suits
   * callers that size or add the row themselves.
   */
  @NonNull
  public static AdapterFeedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing parent still lets the root's layout attributes be
    // resolved against it, and attaching by addView below means bind always receives the inflated
    // row rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.adapter_feed_message, parent, false);
    // parent is dereferenced on this path, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedMessageBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, when the block is left early, it still names the view
    // that was not found.
    int id;
    // Any break skips the constructor call and drops to the error path after the block; the return
    // at its end is the only normal exit.
    missingId: {
      id = R.id.avatar;
      AvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.feedDeletedView;
      FeedDeletedView feedDeletedView = ViewBindings.findChildViewById(rootView, id);
      if (feedDeletedView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.replyIcon;
      IconfontTextView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.replyUserName;
      ShineTextView replyUserName = ViewBindings.findChildViewById(rootView, id);
      if (replyUserName == null) {
        break missingId;
      }

      id = R.id.replyUserVip;
      VipView replyUserVip = ViewBindings.findChildViewById(rootView, id);
      if (replyUserVip == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a RelativeLayout, and that is only checked after the
      // lookups.
      return new AdapterFeedMessageBinding((RelativeLayout) rootView, avatar, cardview, contentLl,
          feedDeletedView, ivImage, replyIcon, replyUserName, replyUserVip, tvDate, tvMessage,
          tvName, tvSummary, vipView);
    }
    // Lookups run in field order, so when both avatar and cardview are absent only avatar is
    // reported; getResourceName turns the integer id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
