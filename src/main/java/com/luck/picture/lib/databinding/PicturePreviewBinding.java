/*
 * Holds typed references to the five required views of the picture_preview layout, whose top view
 * is a RelativeLayout. Both inflate overloads end in bind, and bind can also be given an already
 * inflated root. bind looks up each view by id and builds the instance only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find.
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
import com.luck.picture.lib.widget.PreviewViewPager;

public final class PicturePreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbOriginal;

    @NonNull
    public final PreviewViewPager previewPager;

    @NonNull
    public final RelativeLayout selectBarLayout;

    @NonNull
    public final TextView tvMediaNum;

    @NonNull
    public final TextView tvOk;

    private PicturePreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbOriginal, @NonNull PreviewViewPager previewPager,
            @NonNull RelativeLayout selectBarLayout, @NonNull TextView tvMediaNum,
            @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.cbOriginal = cbOriginal;
        this.previewPager = previewPager;
        this.selectBarLayout = selectBarLayout;
        this.tvMediaNum = tvMediaNum;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even with a parent, so the parent only supplies
        // layout params and root is the layout's own top view; attaching happens separately below.
        View root = inflater.inflate(R.layout.picture_preview, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicturePreviewBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so leaving the block on a null result
        // lets the code below report exactly that view.
        int id;
        missingId: {
            id = R.id.cb_original;
            CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
            if (cbOriginal == null) {
                break missingId;
            }

            id = R.id.preview_pager;
            PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
            if (previewPager == null) {
                break missingId;
            }

            id = R.id.select_bar_layout;
            RelativeLayout selectBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectBarLayout == null) {
                break missingId;
            }

            id = R.id.tvMediaNum;
            TextView tvMediaNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaNum == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a RelativeLayout; another root type
            // throws ClassCastException here even when all five children were found.
            return new PicturePreviewBinding((RelativeLayout) rootView, cbOriginal, previewPager,
                    selectBarLayout, tvMediaNum, tvOk);
        }
        // getResourceName turns the numeric id into its readable package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
