/*
 * Binds the header_profile_info layout, whose root is a RelativeLayout, to 22 typed final fields,
 * one per required child view. inflate creates the tree and hands its root to bind. bind finds
 * each child by id in declaration order and only then builds the object through the private
 * constructor. The first id that cannot be found stops the process with a NullPointerException
 * carrying that id's resource name, so callers never receive a partly bound object.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.view.NewGuideView;

/**
 * Instances are immutable holders of view references. The views themselves stay mutable and belong
 * to the inflated tree, not to this object.
 */
public final class HeaderProfileInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the only reference here to the RelativeLayout itself. Unlike the
   * child fields, it has no public counterpart.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * NewGuideView is a required child like the others, so a layout variant without addFriendGuide
   * cannot be bound by this class.
   */
  @NonNull
  public final NewGuideView addFriendGuide;

  @NonNull
  public final ImageView headerProfileAddFriend;

  @NonNull
  public final ImageView headerProfileComment;

  @NonNull
  public final IconfontTextView imgBack;

  @NonNull
  public final ImageView imgHeadBg;

  @NonNull
  public final ImageView imgHeaderSex;

  @NonNull
  public final ImageView imgHeaderUser;

  @NonNull
  public final TextView infoHeader;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutGuist;

  @NonNull
  public final LinearLayout layoutReplays;

  @NonNull
  public final ShineTextView nameHeaderProfile;

  @NonNull
  public final ImageView onlineHeader;

  @NonNull
  public final IconfontTextView titleMenu;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView tvNumFriends;

  @NonNull
  public final TextView tvNumRecords;

  @NonNull
  public final TextView tvReplays;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView vipHeader;

  @NonNull
  public final VipView vipView;

  /**
   * Private, so bind is the only way to create an instance. The arguments are stored without
   * checks, because bind has already ruled out null for each one.
   */
  private HeaderProfileInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull NewGuideView addFriendGuide, @NonNull ImageView headerProfileAddFriend,
      @NonNull ImageView headerProfileComment, @NonNull IconfontTextView imgBack,
      @NonNull ImageView imgHeadBg, @NonNull ImageView imgHeaderSex,
      @NonNull ImageView imgHeaderUser, @NonNull TextView infoHeader,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutGuist,
      @NonNull LinearLayout layoutReplays, @NonNull ShineTextView nameHeaderProfile,
      @NonNull ImageView onlineHeader, @NonNull IconfontTextView titleMenu,
      @NonNull LinearLayout titleView, @NonNull TextView tvNumFriends,
      @NonNull TextView tvNumRecords, @NonNull TextView tvReplays,
      @NonNull LinearLayout userInfoLayout, @NonNull LinearLayout userLayout,
      @NonNull TextView vipHeader, @NonNull VipView vipView) {
    this.rootView = rootView;
    this.addFriendGuide = addFriendGuide;
    this.headerProfileAddFriend = headerProfileAddFriend;
    this.headerProfileComment = headerProfileComment;
    this.imgBack = imgBack;
    this.imgHeadBg = imgHeadBg;
    this.imgHeaderSex = imgHeaderSex;
    this.imgHeaderUser = imgHeaderUser;
    this.infoHeader = infoHeader;
    this.layoutComment = layoutComment;
    this.layoutGuist = layoutGuist;
    this.layoutReplays = layoutReplays;
    this.nameHeaderProfile = nameHeaderProfile;
    this.onlineHeader = onlineHeader;
    this.titleMenu = titleMenu;
    this.titleView = titleView;
    this.tvNumFriends = tvNumFriends;
    this.tvNumRecords = tvNumRecords;
    this.tvReplays = tvReplays;
    this.userInfoLayout = userInfoLayout;
    this.userLayout = userLayout;
    this.vipHeader = vipHeader;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same RelativeLayout passed to bind. When attachToParent was true, it is already
    // a child of that parent.
    return rootView;
  }

  @NonNull
  public static HeaderProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's XML layout params unresolved. The caller sets them
    // when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new RelativeLayout, which bind needs as
    // its search root. With true, the parent would be returned and searched instead.
    View root = inflater.inflate(R.layout.header_profile_info, parent, false);
    // With attachToParent true, parent must not be null. The root is appended after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderProfileInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block knows which view
    // was missing.
    int id;
    // Each null result breaks out of this block and skips the return, leading straight to the
    // exception below.
    missingId: {
      id = R.id.addFriendGuide;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // A view that exists but is not a NewGuideView causes a ClassCastException at this
      // assignment instead.
      NewGuideView addFriendGuide = ViewBindings.findChildViewById(rootView, id);
      if (addFriendGuide == null) {
        break missingId;
      }

      id = R.id.header_profile_add_friend;
      ImageView headerProfileAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (headerProfileAddFriend == null) {
        break missingId;
      }

      id = R.id.header_profile_comment;
      ImageView headerProfileComment = ViewBindings.findChildViewById(rootView, id);
      if (headerProfileComment == null) {
        break missingId;
      }

      id = R.id.img_back;
      IconfontTextView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_head_bg;
      ImageView imgHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadBg == null) {
        break missingId;
      }

      id = R.id.img_header_sex;
      ImageView imgHeaderSex = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderSex == null) {
        break missingId;
      }

      id = R.id.img_header_user;
      ImageView imgHeaderUser = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderUser == null) {
        break missingId;
      }

      id = R.id.info_header;
      TextView infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_guist;
      LinearLayout layoutGuist = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuist == null) {
        break missingId;
      }

      id = R.id.layout_replays;
      LinearLayout layoutReplays = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplays == null) {
        break missingId;
      }

      id = R.id.name_header_profile;
      ShineTextView nameHeaderProfile = ViewBindings.findChildViewById(rootView, id);
      if (nameHeaderProfile == null) {
        break missingId;
      }

      id = R.id.online_header;
      ImageView onlineHeader = ViewBindings.findChildViewById(rootView, id);
      if (onlineHeader == null) {
        break missingId;
      }

      id = R.id.title_menu;
      IconfontTextView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_num_friends;
      TextView tvNumFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFriends == null) {
        break missingId;
      }

      id = R.id.tv_num_records;
      TextView tvNumRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNumRecords == null) {
        break missingId;
      }

      id = R.id.tv_replays;
      TextView tvReplays = ViewBindings.findChildViewById(rootView, id);
      if (tvReplays == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.vip_header;
      TextView vipHeader = ViewBindings.findChildViewById(rootView, id);
      if (vipHeader == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all 22 lookups succeed. A missing child is
      // therefore reported before a wrong root type, which surfaces here as a ClassCastException.
      return new HeaderProfileInfoBinding((RelativeLayout) rootView, addFriendGuide,
          headerProfileAddFriend, headerProfileComment, imgBack, imgHeadBg, imgHeaderSex,
          imgHeaderUser, infoHeader, layoutComment, layoutGuist, layoutReplays, nameHeaderProfile,
          onlineHeader, titleMenu, titleView, tvNumFriends, tvNumRecords, tvReplays,
          userInfoLayout, userLayout, vipHeader, vipView);
    }
    // Only the first missing id is reported. If both img_back and vipView are absent, the message
    // names img_back, because it is looked up earlier, and vipView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
