/*
 * Binds the weco_contact_friend_profile_layout tree, rooted in a LinearLayout, to eleven child
 * views: six LineControllerView rows, a CircleImageView, a TitleBarLayout and three TextViews.
 * Both inflate overloads end in bind, which searches the ids in sorted field order. It either
 * fills the holder or throws naming the first id it missed. Callers read the children through
 * public final fields and the tree through getRoot.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.LineControllerView;
import com.fenrivel.android.im.uikit.component.TitleBarLayout;
import com.fenrivel.android.im.uikit.component.gatherimage.CircleImageView;

public final class WecoContactFriendProfileLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineControllerView addWording;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final LineControllerView blackList;

    @NonNull
    public final TextView btnChat;

    @NonNull
    public final TextView btnDel;

    @NonNull
    public final LineControllerView chatToTop;

    @NonNull
    public final TitleBarLayout friendTitlebar;

    /**
     * Holds the row found under R.id.id; bind fills it from its local id_.
     */
    @NonNull
    public final LineControllerView id_2;

    @NonNull
    public final LineControllerView msgRevOpt;

    @NonNull
    public final TextView name;

    @NonNull
    public final LineControllerView remark;

    /**
     * Takes six LineControllerView parameters among the others. bind must pass them in this exact
     * order, since swapping two of them, such as blackList and chatToTop, would still compile.
     */
    private WecoContactFriendProfileLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LineControllerView addWording, @NonNull CircleImageView avatar,
            @NonNull LineControllerView blackList, @NonNull TextView btnChat,
            @NonNull TextView btnDel, @NonNull LineControllerView chatToTop,
            @NonNull TitleBarLayout friendTitlebar, @NonNull LineControllerView id_2,
            @NonNull LineControllerView msgRevOpt, @NonNull TextView name,
            @NonNull LineControllerView remark) {
        this.rootView = rootView;
        this.addWording = addWording;
        this.avatar = avatar;
        this.blackList = blackList;
        this.btnChat = btnChat;
        this.btnDel = btnDel;
        this.chatToTop = chatToTop;
        this.friendTitlebar = friendTitlebar;
        this.id_2 = id_2;
        this.msgRevOpt = msgRevOpt;
        this.name = name;
        this.remark = remark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the method returns the layout root itself. Attaching happens only
        // through the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.weco_contact_friend_profile_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoContactFriendProfileLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each step overwrites id before searching, so whichever lookup breaks, id already holds
        // the id that failed.
        missingId: {
            id = R.id.add_wording;
            LineControllerView addWording = ViewBindings.findChildViewById(rootView, id);
            if (addWording == null) {
                break missingId;
            }

            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.blackList;
            LineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
            if (blackList == null) {
                break missingId;
            }

            id = R.id.btnChat;
            TextView btnChat = ViewBindings.findChildViewById(rootView, id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.btnDel;
            TextView btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.chat_to_top;
            LineControllerView chatToTop = ViewBindings.findChildViewById(rootView, id);
            if (chatToTop == null) {
                break missingId;
            }

            id = R.id.friend_titlebar;
            TitleBarLayout friendTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (friendTitlebar == null) {
                break missingId;
            }

            // The local is named id_ because id already names the int holding the current resource
            // id; here that int and the searched resource are both R.id.id.
            id = R.id.id;
            LineControllerView id_ = ViewBindings.findChildViewById(rootView, id);
            if (id_ == null) {
                break missingId;
            }

            id = R.id.msg_rev_opt;
            LineControllerView msgRevOpt = ViewBindings.findChildViewById(rootView, id);
            if (msgRevOpt == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.remark;
            LineControllerView remark = ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
                break missingId;
            }

            // All eleven children have been found at this point. id_ fills the id_2 field, and the
            // cast to LinearLayout is the last check that can still fail.
            return new WecoContactFriendProfileLayoutBinding((LinearLayout) rootView, addWording,
                    avatar, blackList, btnChat, btnDel, chatToTop, friendTitlebar, id_, msgRevOpt, name,
                    remark);
        }
        // For example, with avatar present but blackList absent, the break happens with id set to
        // R.id.blackList. The message then ends in id/blackList, and none of the later ids are
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
