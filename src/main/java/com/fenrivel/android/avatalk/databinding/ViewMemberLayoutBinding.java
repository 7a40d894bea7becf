/*
 * Binds the view_member_layout layout: a RelativeLayout root holding a LinearLayout, three
 * CircleImageView icons from the hdodenhof circleimageview library and a member count text view.
 * inflate builds the tree and defers to bind, which requires every child to be present before the
 * binding is constructed. The three icons are separate fields with numbered IDs, so callers
 * address each slot on its own rather than looping over a collection.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for {@code view_member_layout.xml}.
 */
public final class ViewMemberLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout headerPartMember;

    /**
     * Bound to iv_member_icon_1. The icons are looked up in the order 1, 2, 3.
     */
    @NonNull
    public final CircleImageView ivMemberIcon1;

    @NonNull
    public final CircleImageView ivMemberIcon2;

    @NonNull
    public final CircleImageView ivMemberIcon3;

    /**
     * Bound to tv_member_num and looked up last, so it is reported missing only when all earlier
     * children were found.
     */
    @NonNull
    public final TextView tvMemberNum;

    private ViewMemberLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout headerPartMember, @NonNull CircleImageView ivMemberIcon1,
            @NonNull CircleImageView ivMemberIcon2, @NonNull CircleImageView ivMemberIcon3,
            @NonNull TextView tvMemberNum) {
        this.rootView = rootView;
        this.headerPartMember = headerPartMember;
        this.ivMemberIcon1 = ivMemberIcon1;
        this.ivMemberIcon2 = ivMemberIcon2;
        this.ivMemberIcon3 = ivMemberIcon3;
        this.tvMemberNum = tvMemberNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout parameters. addView attaches
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_member_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMemberLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first failure. For a tree lacking both iv_member_icon_2 and
        // tv_member_num, id ends as iv_member_icon_2 and the message names only that one.
        missingId: {
            id = R.id.header_part_member;
            LinearLayout headerPartMember = ViewBindings.findChildViewById(rootView, id);
            if (headerPartMember == null) {
                break missingId;
            }

            id = R.id.iv_member_icon_1;
            CircleImageView ivMemberIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_member_icon_2;
            CircleImageView ivMemberIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_member_icon_3;
            CircleImageView ivMemberIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberIcon3 == null) {
                break missingId;
            }

            id = R.id.tv_member_num;
            TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberNum == null) {
                break missingId;
            }

            // The cast assumes the tree's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ViewMemberLayoutBinding((RelativeLayout) rootView, headerPartMember,
                    ivMemberIcon1, ivMemberIcon2, ivMemberIcon3, tvMemberNum);
        }
        // Reached only by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
