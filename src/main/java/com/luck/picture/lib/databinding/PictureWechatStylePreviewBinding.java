/*
 * Binds the eleven required views of the picture_wechat_style_preview layout under a
 * RelativeLayout root: title row, check controls, page viewer, gallery list, select bar and
 * labels. Both inflate overloads route into bind, and bind also accepts an already inflated root.
 * bind resolves every view by id in a fixed order and builds the instance only when all eleven are
 * found; at the first missing one it throws with that id's resource name. Once built, every public
 * field is non-null and refers to a view under the root.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public final class PictureWechatStylePreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final View btnCheck;

    @NonNull
    public final CheckBox cbOriginal;

    @NonNull
    public final TextView check;

    @NonNull
    public final PreviewViewPager previewPager;

    @NonNull
    public final RecyclerView rvGallery;

    @NonNull
    public final RelativeLayout selectBarLayout;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView tvMediaNum;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvSelected;

    /**
     * Private, so bind is the only way in, and bind passes only non-null views.
     */
    private PictureWechatStylePreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomLine, @NonNull View btnCheck, @NonNull CheckBox cbOriginal,
            @NonNull TextView check, @NonNull PreviewViewPager previewPager,
            @NonNull RecyclerView rvGallery, @NonNull RelativeLayout selectBarLayout,
            @NonNull LinearLayout titleLayout, @NonNull TextView tvMediaNum,
            @NonNull TextView tvOk, @NonNull TextView tvSelected) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.btnCheck = btnCheck;
        this.cbOriginal = cbOriginal;
        this.check = check;
        this.previewPager = previewPager;
        this.rvGallery = rvGallery;
        this.selectBarLayout = selectBarLayout;
        this.titleLayout = titleLayout;
        this.tvMediaNum = tvMediaNum;
        this.tvOk = tvOk;
        this.tvSelected = tvSelected;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureWechatStylePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureWechatStylePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is the layout's own top view and the parent only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.picture_wechat_style_preview, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureWechatStylePreviewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id always holds the current one; if both check and tv_ok
        // are absent, the block is left at check, and tv_ok is never looked up.
        missingId: {
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.btnCheck;
            View btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.cb_original;
            CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
            if (cbOriginal == null) {
                break missingId;
            }

            id = R.id.check;
            TextView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.preview_pager;
            PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
            if (previewPager == null) {
                break missingId;
            }

            id = R.id.rv_gallery;
            // The generic lookup is cast to RecyclerView on assignment, so a view of another class
            // under rv_gallery throws ClassCastException instead of taking the missing-id path.
            RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
            if (rvGallery == null) {
                break missingId;
            }

            id = R.id.select_bar_layout;
            RelativeLayout selectBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectBarLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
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

            id = R.id.tv_selected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; another top view throws ClassCastException here
            // even after all eleven lookups succeeded.
            return new PictureWechatStylePreviewBinding((RelativeLayout) rootView, bottomLine,
                    btnCheck, cbOriginal, check, previewPager, rvGallery, selectBarLayout,
                    titleLayout, tvMediaNum, tvOk, tvSelected);
        }
        // The failed id is turned into its readable package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
