/*
 * Maps the LinearLayout root of R.layout.widget_world_card_header and twelve of its descendants to
 * typed final fields, several of them app-specific view classes. Both inflate overloads inflate
 * the layout and hand the tree to bind. Bind resolves each descendant by id in a fixed
 * alphabetical order and builds the binding only when all twelve are found. On the first missing
 * id it throws NullPointerException with that id's resource name, so every field of a returned
 * binding is non-null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSign;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.UserTagsVIew;
import com.fenrivel.android.avatalk.view.world.WorldFollowView;

public final class WidgetWorldCardHeaderBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts it to LinearLayout only in its final return.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final WorldFollowView followButton;

  @NonNull
  public final TextView girlIcon;

  /**
   * ivUserHead and ivUserHeadRichText share the AvatarFrameView type but come from separate ids,
   * so both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final AvatarFrameView ivUserHeadRichText;

  @NonNull
  public final HeadHallLiveSign liveTagView;

  /**
   * A LinearLayout found by its own id, held separately from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout showTypeTip;

  @NonNull
  public final TextView tabGirl;

  @NonNull
  public final IconfontTextView tvMenu;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final ShineTextView tvUserName;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned views.
   */
  private WidgetWorldCardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailTitle, @NonNull WorldFollowView followButton,
      @NonNull TextView girlIcon, @NonNull AvatarFrameView ivUserHead,
      @NonNull AvatarFrameView ivUserHeadRichText, @NonNull HeadHallLiveSign liveTagView,
      @NonNull LinearLayout showTypeTip, @NonNull TextView tabGirl,
      @NonNull IconfontTextView tvMenu, @NonNull TextView tvPostTime,
      @NonNull ShineTextView tvUserName, @NonNull UserTagsVIew userTagsVIew) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
    this.followButton = followButton;
    this.girlIcon = girlIcon;
    this.ivUserHead = ivUserHead;
    this.ivUserHeadRichText = ivUserHeadRichText;
    this.liveTagView = liveTagView;
    this.showTypeTip = showTypeTip;
    this.tabGirl = tabGirl;
    this.tvMenu = tvMenu;
    this.tvPostTime = tvPostTime;
    this.tvUserName = tvUserName;
    this.userTagsVIew = userTagsVIew;
  }

  /**
   * Narrows the View declared by ViewBinding to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes yield no LayoutParams at inflation time.
   */
  @NonNull
  public static WidgetWorldCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so the view is attached only by addView below; attachToParent
   * true requires a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static WidgetWorldCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_world_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id, and ClassCastException if a found view
   * has the wrong class or, checked only at the end, if the root is not a LinearLayout.
   */
  @NonNull
  public static WidgetWorldCardHeaderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Every break sets id before leaving the block, and the block itself ends in a return, so the
    // throw after it runs only for a missing view.
    missingId: {
      // findChildViewById searches below rootView and returns null when no view carries the id,
      // which ends the lookup sequence at that point.
      TextView detailTitle = ViewBindings.findChildViewById(rootView, R.id.detailTitle);
      if (detailTitle == null) {
        id = R.id.detailTitle;
        break missingId;
      }

      WorldFollowView followButton = ViewBindings.findChildViewById(rootView, R.id.followButton);
      if (followButton == null) {
        id = R.id.followButton;
        break missingId;
      }

      TextView girlIcon = ViewBindings.findChildViewById(rootView, R.id.girlIcon);
      if (girlIcon == null) {
        id = R.id.girlIcon;
        break missingId;
      }

      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, R.id.ivUserHead);
      if (ivUserHead == null) {
        id = R.id.ivUserHead;
        break missingId;
      }

      AvatarFrameView ivUserHeadRichText = ViewBindings.findChildViewById(rootView, R.id.ivUserHeadRichText);
      if (ivUserHeadRichText == null) {
        id = R.id.ivUserHeadRichText;
        break missingId;
      }

      HeadHallLiveSign liveTagView = ViewBindings.findChildViewById(rootView, R.id.liveTagView);
      if (liveTagView == null) {
        id = R.id.liveTagView;
        break missingId;
      }

      LinearLayout showTypeTip = ViewBindings.findChildViewById(rootView, R.id.showTypeTip);
      if (showTypeTip == null) {
        id = R.id.showTypeTip;
        break missingId;
      }

      TextView tabGirl = ViewBindings.findChildViewById(rootView, R.id.tabGirl);
      if (tabGirl == null) {
        id = R.id.tabGirl;
        break missingId;
      }

      IconfontTextView tvMenu = ViewBindings.findChildViewById(rootView, R.id.tvMenu);
      if (tvMenu == null) {
        id = R.id.tvMenu;
        break missingId;
      }

      TextView tvPostTime = ViewBindings.findChildViewById(rootView, R.id.tvPostTime);
      if (tvPostTime == null) {
        id = R.id.tvPostTime;
        break missingId;
      }

      ShineTextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tvUserName);
      if (tvUserName == null) {
        id = R.id.tvUserName;
        break missingId;
      }

      UserTagsVIew userTagsVIew = ViewBindings.findChildViewById(rootView, R.id.userTagsVIew);
      if (userTagsVIew == null) {
        id = R.id.userTagsVIew;
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast here is the last check bind
      // performs.
      return new WidgetWorldCardHeaderBinding((LinearLayout) rootView, detailTitle, followButton,
          girlIcon, ivUserHead, ivUserHeadRichText, liveTagView, showTypeTip, tabGirl, tvMenu,
          tvPostTime, tvUserName, userTagsVIew);
    }
    // With showTypeTip and tvMenu both missing, the lookups stop at showTypeTip, so the message
    // names id/showTypeTip and tvMenu is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
