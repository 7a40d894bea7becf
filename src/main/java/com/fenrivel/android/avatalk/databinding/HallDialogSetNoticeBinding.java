/*
 * Binds the five controls of the hall_dialog_set_notice layout, one EditText and four TextViews,
 * to public final fields so dialog code can reach them directly. The inflate overloads build the
 * view tree from that layout and pass its root to bind; bind can also wrap a tree inflated by
 * other means. Lookups stop at the first absent view and raise a NullPointerException, so a partly
 * filled holder is never returned. Once constructed, every field is non-null and getRoot returns
 * the LinearLayout at the top of the tree.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class HallDialogSetNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editNotice;

    @NonNull
    public final TextView editNoticeMax;

    @NonNull
    public final TextView editNoticeSize;

    @NonNull
    public final TextView tvCommonCancel;

    @NonNull
    public final TextView tvCommonConfirm;

    private HallDialogSetNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editNotice, @NonNull TextView editNoticeMax,
            @NonNull TextView editNoticeSize, @NonNull TextView tvCommonCancel,
            @NonNull TextView tvCommonConfirm) {
        this.rootView = rootView;
        this.editNotice = editNotice;
        this.editNoticeMax = editNoticeMax;
        this.editNoticeSize = editNoticeSize;
        this.tvCommonCancel = tvCommonCancel;
        this.tvCommonConfirm = tvCommonConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HallDialogSetNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout params are not resolved against any container, and
        // the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HallDialogSetNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; it is attached by the explicit addView,
        // so with attachToParent true a null parent fails at that call.
        View root = inflater.inflate(R.layout.hall_dialog_set_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HallDialogSetNoticeBinding bind(@NonNull View rootView) {
        int id;
        // For example, if edit_notice and edit_notice_max are found but edit_notice_size is not,
        // the break leaves id equal to R.id.edit_notice_size, and the last two lookups never run.
        missingId: {
            id = R.id.edit_notice;
            EditText editNotice = ViewBindings.findChildViewById(rootView, id);
            if (editNotice == null) {
                break missingId;
            }

            id = R.id.edit_notice_max;
            TextView editNoticeMax = ViewBindings.findChildViewById(rootView, id);
            if (editNoticeMax == null) {
                break missingId;
            }

            id = R.id.edit_notice_size;
            TextView editNoticeSize = ViewBindings.findChildViewById(rootView, id);
            if (editNoticeSize == null) {
                break missingId;
            }

            id = R.id.tv_common_cancel;
            TextView tvCommonCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonCancel == null) {
                break missingId;
            }

            id = R.id.tv_common_confirm;
            TextView tvCommonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonConfirm == null) {
                break missingId;
            }

            return new HallDialogSetNoticeBinding((LinearLayout) rootView, editNotice, editNoticeMax,
                    editNoticeSize, tvCommonCancel, tvCommonConfirm);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message;
        // it throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
