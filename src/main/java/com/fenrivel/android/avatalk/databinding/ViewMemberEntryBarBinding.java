/*
 * Binds the view_member_entry_bar layout. Its root and its item_bar_bg_layout child are both
 * LinearLayouts, and it also holds an image, a name text view and a VipView. inflate produces the
 * tree, and bind finds each required child in order, constructing the binding only when every one
 * is present. The root field and the itemBarBgLayout field are separate views: one comes from the
 * view passed to bind, the other from a search of its descendants.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;

/**
 * A view binding for {@code view_member_entry_bar.xml}.
 */
public final class ViewMemberEntryBarBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind takes it from the view passed in, not from a lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by searching the children of the root, so it is never the root itself even though both
     * are LinearLayouts.
     */
    @NonNull
    public final LinearLayout itemBarBgLayout;

    @NonNull
    public final ImageView itemImageView;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final VipView userVipFlag;

    private ViewMemberEntryBarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemBarBgLayout, @NonNull ImageView itemImageView,
            @NonNull TextView itemName, @NonNull VipView userVipFlag) {
        this.rootView = rootView;
        this.itemBarBgLayout = itemBarBgLayout;
        this.itemImageView = itemImageView;
        this.itemName = itemName;
        this.userVipFlag = userVipFlag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMemberEntryBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMemberEntryBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. addView then attaches the view, which
        // fails if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.view_member_entry_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMemberEntryBarBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failing lookup. For example, id is user_vip_flag when only the
        // VipView is absent.
        missingId: {
            id = R.id.item_bar_bg_layout;
            LinearLayout itemBarBgLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemBarBgLayout == null) {
                break missingId;
            }

            id = R.id.item_image_view;
            ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemImageView == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.user_vip_flag;
            VipView userVipFlag = ViewBindings.findChildViewById(rootView, id);
            if (userVipFlag == null) {
                break missingId;
            }

            return new ViewMemberEntryBarBinding((LinearLayout) rootView, itemBarBgLayout,
                    itemImageView, itemName, userVipFlag);
        }
        // Builds the NullPointerException message from the missing view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
