/*
 * Wraps the hall_include_share_item layout, a LinearLayout root holding five LinearLayout share
 * items, in an object with one public final field per item. Callers obtain it through inflate,
 * which builds the tree from that layout, or through bind on a tree already inflated, for example
 * one pulled in by an include. Both paths end in bind, which looks up the five items in
 * alphabetical field order and builds the holder only when all are present. A missing item
 * produces a NullPointerException naming its resource ID, so callers never see a null field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class HallIncludeShareItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemShareFacebook;

    @NonNull
    public final LinearLayout itemShareInstagram;

    @NonNull
    public final LinearLayout itemShareMore;

    @NonNull
    public final LinearLayout itemShareSnapchat;

    @NonNull
    public final LinearLayout itemShareTwitter;

    private HallIncludeShareItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemShareFacebook, @NonNull LinearLayout itemShareInstagram,
            @NonNull LinearLayout itemShareMore, @NonNull LinearLayout itemShareSnapchat,
            @NonNull LinearLayout itemShareTwitter) {
        this.rootView = rootView;
        this.itemShareFacebook = itemShareFacebook;
        this.itemShareInstagram = itemShareInstagram;
        this.itemShareMore = itemShareMore;
        this.itemShareSnapchat = itemShareSnapchat;
        this.itemShareTwitter = itemShareTwitter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HallIncludeShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HallIncludeShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; attaching is done by addView so that bind always
        // receives the layout's own root rather than the parent, which a true attach flag would
        // return.
        View root = inflater.inflate(R.layout.hall_include_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HallIncludeShareItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for every failed lookup: each break skips the
        // return, and id identifies the failing view, for example R.id.item_share_more if the
        // first two items are found but the third is not.
        missingId: {
            id = R.id.item_share_facebook;
            LinearLayout itemShareFacebook = ViewBindings.findChildViewById(rootView, id);
            if (itemShareFacebook == null) {
                break missingId;
            }

            id = R.id.item_share_instagram;
            LinearLayout itemShareInstagram = ViewBindings.findChildViewById(rootView, id);
            if (itemShareInstagram == null) {
                break missingId;
            }

            id = R.id.item_share_more;
            LinearLayout itemShareMore = ViewBindings.findChildViewById(rootView, id);
            if (itemShareMore == null) {
                break missingId;
            }

            id = R.id.item_share_snapchat;
            LinearLayout itemShareSnapchat = ViewBindings.findChildViewById(rootView, id);
            if (itemShareSnapchat == null) {
                break missingId;
            }

            id = R.id.item_share_twitter;
            LinearLayout itemShareTwitter = ViewBindings.findChildViewById(rootView, id);
            if (itemShareTwitter == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException even when all five items exist.
            return new HallIncludeShareItemBinding((LinearLayout) rootView, itemShareFacebook,
                    itemShareInstagram, itemShareMore, itemShareSnapchat, itemShareTwitter);
        }
        // getResourceName returns the package:type/entry form of the ID, which gives a readable
        // name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
