/*
 * Binds the views of the dialog_hall_personal_card layout, whose root is a RelativeLayout, to
 * final fields. inflate builds the tree and hands its root to bind, which looks up nineteen
 * children by id in a fixed order and then calls the private constructor. The root itself is not
 * looked up: bind casts the argument and passes it twice, once as the private rootLayout that
 * getRoot returns and once as the public rootView field. The first missing child stops binding
 * with a NullPointerException that names its id, so a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.IDLevelView;
import com.fenrivel.android.avatalk.view.NobleEntrySmallView;
import com.fenrivel.android.avatalk.view.UserTagsVIew;

public final class DialogHallPersonalCardBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same RelativeLayout object as the public rootView field,
     * because bind passes one cast root for both.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout adminFlagLayout;

    @NonNull
    public final TextView adminFlagTv;

    @NonNull
    public final ImageView adminIconImg;

    @NonNull
    public final ImageView avatarImg;

    @NonNull
    public final LinearLayout avatarImgLayout;

    @NonNull
    public final ImageView complaintIv;

    @NonNull
    public final ShapeableImageView countryIcon;

    @NonNull
    public final IconfontTextView headerCopy;

    @NonNull
    public final LinearLayout headerItemGander;

    @NonNull
    public final ShineTextView headerNicknameTv;

    @NonNull
    public final TextView headerUserAgeTv;

    @NonNull
    public final IconfontTextView headerUserGander;

    @NonNull
    public final IDLevelView headerUserId;

    @NonNull
    public final RecyclerView menuRecyclerview;

    @NonNull
    public final NobleEntrySmallView nobleEntrySmallView;

    /**
     * Not found by id: this is the layout root taken from bind's argument. Code using
     * binding.rootView and code calling getRoot therefore act on one view.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout showUserinfoLayout;

    @NonNull
    public final RecyclerView textMenuRecyclerview;

    @NonNull
    public final AvatarFrameView userIcon;

    @NonNull
    public final UserTagsVIew userTagsVIew;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The twenty-one
     * arguments follow the field order, and rootLayout and rootView receive the same object.
     */
    private DialogHallPersonalCardBinding(@NonNull RelativeLayout rootLayout,
                                          @NonNull LinearLayout adminFlagLayout, @NonNull TextView adminFlagTv,
                                          @NonNull ImageView adminIconImg, @NonNull ImageView avatarImg,
                                          @NonNull LinearLayout avatarImgLayout, @NonNull ImageView complaintIv,
                                          @NonNull ShapeableImageView countryIcon, @NonNull IconfontTextView headerCopy,
                                          @NonNull LinearLayout headerItemGander, @NonNull ShineTextView headerNicknameTv,
                                          @NonNull TextView headerUserAgeTv, @NonNull IconfontTextView headerUserGander,
                                          @NonNull IDLevelView headerUserId, @NonNull RecyclerView menuRecyclerview,
                                          @NonNull NobleEntrySmallView nobleEntrySmallView,
                                          @NonNull RelativeLayout rootView, @NonNull LinearLayout showUserinfoLayout,
                                          @NonNull RecyclerView textMenuRecyclerview, @NonNull AvatarFrameView userIcon,
                                          @NonNull UserTagsVIew userTagsVIew) {
        this.rootLayout = rootLayout;
        this.adminFlagLayout = adminFlagLayout;
        this.adminFlagTv = adminFlagTv;
        this.adminIconImg = adminIconImg;
        this.avatarImg = avatarImg;
        this.avatarImgLayout = avatarImgLayout;
        this.complaintIv = complaintIv;
        this.countryIcon = countryIcon;
        this.headerCopy = headerCopy;
        this.headerItemGander = headerItemGander;
        this.headerNicknameTv = headerNicknameTv;
        this.headerUserAgeTv = headerUserAgeTv;
        this.headerUserGander = headerUserGander;
        this.headerUserId = headerUserId;
        this.menuRecyclerview = menuRecyclerview;
        this.nobleEntrySmallView = nobleEntrySmallView;
        this.rootView = rootView;
        this.showUserinfoLayout = showUserinfoLayout;
        this.textMenuRecyclerview = textMenuRecyclerview;
        this.userIcon = userIcon;
        this.userTagsVIew = userTagsVIew;
    }

    /**
     * Gives callers the root to place in a dialog or container; every public child field lies
     * beneath it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, leaving it to the caller to add the returned
     * root anywhere.
     */
    @NonNull
    public static DialogHallPersonalCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHallPersonalCardBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is requested, so the returned view
        // is the layout root. Attaching follows by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_hall_personal_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ids in declaration order and stops at the first that is absent. If admin_flag_tv
     * and user_icon are both missing, only admin_flag_tv is named.
     */
    @NonNull
    public static DialogHallPersonalCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId:
        {
            id = R.id.admin_flag_layout;
            // findChildViewById searches only below rootView. This is why the root is never looked
            // up and is instead taken from the argument through casts.
            LinearLayout adminFlagLayout = ViewBindings.findChildViewById(rootView, id);
            if (adminFlagLayout == null) {
                break missingId;
            }

            id = R.id.admin_flag_tv;
            TextView adminFlagTv = ViewBindings.findChildViewById(rootView, id);
            if (adminFlagTv == null) {
                break missingId;
            }

            id = R.id.admin_icon_img;
            ImageView adminIconImg = ViewBindings.findChildViewById(rootView, id);
            if (adminIconImg == null) {
                break missingId;
            }

            id = R.id.avatar_img;
            ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
            if (avatarImg == null) {
                break missingId;
            }

            id = R.id.avatar_img_layout;
            LinearLayout avatarImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarImgLayout == null) {
                break missingId;
            }

            id = R.id.complaintIv;
            ImageView complaintIv = ViewBindings.findChildViewById(rootView, id);
            if (complaintIv == null) {
                break missingId;
            }

            id = R.id.countryIcon;
            ShapeableImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
            if (countryIcon == null) {
                break missingId;
            }

            id = R.id.header_copy;
            IconfontTextView headerCopy = ViewBindings.findChildViewById(rootView, id);
            if (headerCopy == null) {
                break missingId;
            }

            id = R.id.header_item_gander;
            LinearLayout headerItemGander = ViewBindings.findChildViewById(rootView, id);
            if (headerItemGander == null) {
                break missingId;
            }

            id = R.id.header_nickname_tv;
            ShineTextView headerNicknameTv = ViewBindings.findChildViewById(rootView, id);
            if (headerNicknameTv == null) {
                break missingId;
            }

            id = R.id.header_user_age_tv;
            TextView headerUserAgeTv = ViewBindings.findChildViewById(rootView, id);
            if (headerUserAgeTv == null) {
                break missingId;
            }

            id = R.id.header_user_gander;
            IconfontTextView headerUserGander = ViewBindings.findChildViewById(rootView, id);
            if (headerUserGander == null) {
                break missingId;
            }

            id = R.id.header_user_id;
            IDLevelView headerUserId = ViewBindings.findChildViewById(rootView, id);
            if (headerUserId == null) {
                break missingId;
            }

            id = R.id.menu_recyclerview;
            RecyclerView menuRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerview == null) {
                break missingId;
            }

            id = R.id.nobleEntrySmallView;
            NobleEntrySmallView nobleEntrySmallView = ViewBindings.findChildViewById(rootView, id);
            if (nobleEntrySmallView == null) {
                break missingId;
            }

            // This cast runs partway through the lookups. A root that is not a RelativeLayout
            // throws ClassCastException here, after the first fifteen ids have been checked and
            // before show_userinfo_layout, text_menu_recyclerview, user_icon and userTagsVIew are
            // checked. A missing id among the first fifteen is still reported as a
            // NullPointerException first.
            RelativeLayout rootView1 = (RelativeLayout) rootView;

            id = R.id.show_userinfo_layout;
            LinearLayout showUserinfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (showUserinfoLayout == null) {
                break missingId;
            }

            id = R.id.text_menu_recyclerview;
            RecyclerView textMenuRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (textMenuRecyclerview == null) {
                break missingId;
            }

            id = R.id.user_icon;
            AvatarFrameView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.userTagsVIew;
            UserTagsVIew userTagsVIew = ViewBindings.findChildViewById(rootView, id);
            if (userTagsVIew == null) {
                break missingId;
            }

            // Casts the same root a second time for rootLayout. Together with rootView1 this gives
            // the constructor one object in two positions, so getRoot and the rootView field
            // agree.
            return new DialogHallPersonalCardBinding((RelativeLayout) rootView, adminFlagLayout,
                    adminFlagTv, adminIconImg, avatarImg, avatarImgLayout, complaintIv, countryIcon,
                    headerCopy, headerItemGander, headerNicknameTv, headerUserAgeTv, headerUserGander,
                    headerUserId, menuRecyclerview, nobleEntrySmallView, rootView1, showUserinfoLayout,
                    textMenuRecyclerview, userIcon, userTagsVIew);
        }
        // Only a break gets here, because a complete block returns above. The numeric id is turned
        // into its resource name so the message names the missing view, for example one ending in
        // "id/user_icon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
