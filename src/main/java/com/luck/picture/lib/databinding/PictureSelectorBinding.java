/*
 * Binds the views of the picture_selector layout: an original-size checkbox, a preview label, a
 * RecyclerPreloadView list, count and confirm labels, a bottom bar and an empty-state label. Both
 * inflate overloads end in bind, which resolves each child by id in a fixed order and throws
 * naming the first one it cannot find. The container field is not looked up; it is the root
 * itself, so it and getRoot refer to the same RelativeLayout.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.RecyclerPreloadView;

/**
 * 媒体选择
 */
public final class PictureSelectorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbOriginal;

    /**
     * Same object as the root; bind takes it from rootView rather than from an id lookup.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView pictureIdPreview;

    @NonNull
    public final RecyclerPreloadView pictureRecycler;

    @NonNull
    public final TextView pictureTvMediaNum;

    @NonNull
    public final TextView pictureTvOk;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView tvEmpty;

    private PictureSelectorBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbOriginal, @NonNull RelativeLayout container,
            @NonNull TextView pictureIdPreview, @NonNull RecyclerPreloadView pictureRecycler,
            @NonNull TextView pictureTvMediaNum, @NonNull TextView pictureTvOk,
            @NonNull RelativeLayout rlBottom, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.cbOriginal = cbOriginal;
        this.container = container;
        this.pictureIdPreview = pictureIdPreview;
        this.pictureRecycler = pictureRecycler;
        this.pictureTvMediaNum = pictureTvMediaNum;
        this.pictureTvOk = pictureTvOk;
        this.rlBottom = rlBottom;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is a separate step, so root is
        // always the layout's own top view.
        View root = inflater.inflate(R.layout.picture_selector, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureSelectorBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so when one returns null the exception below names
        // that view, and later views are not checked.
        missingId: {
            id = R.id.cb_original;
            CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
            if (cbOriginal == null) {
                break missingId;
            }

            // Because container comes from the root, it can never be the missing id; a root that
            // is not a RelativeLayout throws ClassCastException here, after the cb_original lookup
            // has already passed.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.picture_id_preview;
            TextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
            if (pictureIdPreview == null) {
                break missingId;
            }

            id = R.id.picture_recycler;
            // findChildViewById is generic, so the result is cast to RecyclerPreloadView on
            // assignment; a view of another class with this id throws ClassCastException instead
            // of reaching the missing-id path.
            RecyclerPreloadView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pictureRecycler == null) {
                break missingId;
            }

            id = R.id.picture_tvMediaNum;
            TextView pictureTvMediaNum = ViewBindings.findChildViewById(rootView, id);
            if (pictureTvMediaNum == null) {
                break missingId;
            }

            id = R.id.picture_tv_ok;
            TextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
            if (pictureTvOk == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // This cast of rootView cannot fail, since the same cast already succeeded when
            // container was assigned.
            return new PictureSelectorBinding((RelativeLayout) rootView, cbOriginal, container,
                    pictureIdPreview, pictureRecycler, pictureTvMediaNum, pictureTvOk, rlBottom,
                    tvEmpty);
        }
        // The numeric id is turned into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
