/*
 * Binds the view_medal_wall_header layout, exposing five children of custom and standard widget
 * types alongside its RelativeLayout root. Both inflate overloads end in bind, which finds the
 * children in a fixed order and builds the binding only once all are present. A missing child
 * stops the lookup at once and raises an exception naming that child, so no half-filled instance
 * can exist.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.medal.MedalIconList;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

/**
 * A view binding for {@code view_medal_wall_header.xml}.
 */
public final class ViewMedalWallHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Uses the same head_medal_list ID as the RecyclerView in ViewMedalWallEditHeaderBinding, but
     * here the assignment in bind expects a MedalIconList.
     */
    @NonNull
    public final MedalIconList headMedalList;

    @NonNull
    public final IconfontTextView iconfArrow;

    /**
     * Found by the iv_head ID and assigned as an AvatarFrameView.
     */
    @NonNull
    public final AvatarFrameView ivHead;

    @NonNull
    public final TextView tvChangeIcon;

    @NonNull
    public final ShineTextView tvName;

    private ViewMedalWallHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull MedalIconList headMedalList, @NonNull IconfontTextView iconfArrow,
            @NonNull AvatarFrameView ivHead, @NonNull TextView tvChangeIcon,
            @NonNull ShineTextView tvName) {
        this.rootView = rootView;
        this.headMedalList = headMedalList;
        this.iconfArrow = iconfArrow;
        this.ivHead = ivHead;
        this.tvChangeIcon = tvChangeIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMedalWallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMedalWallHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters while
        // attachment waits for addView. addView needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_medal_wall_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMedalWallHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID before the lookup. If tv_change_icon is absent, for example,
        // the lookups stop there and tv_name is never searched.
        missingId: {
            id = R.id.head_medal_list;
            MedalIconList headMedalList = ViewBindings.findChildViewById(rootView, id);
            if (headMedalList == null) {
                break missingId;
            }

            id = R.id.iconf_arrow;
            IconfontTextView iconfArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconfArrow == null) {
                break missingId;
            }

            id = R.id.iv_head;
            AvatarFrameView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_change_icon;
            TextView tvChangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            ShineTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root cast fails with
            // ClassCastException for a root that is not a RelativeLayout.
            return new ViewMedalWallHeaderBinding((RelativeLayout) rootView, headMedalList,
                    iconfArrow, ivHead, tvChangeIcon, tvName);
        }
        // Turns the recorded ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
