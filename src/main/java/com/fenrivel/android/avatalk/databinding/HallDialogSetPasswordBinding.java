/*
 * Collects the seven views of the hall_dialog_set_password layout into one immutable holder: a
 * CodeEditText, a ToggleView, a nested LinearLayout and four TextViews. The inflate overloads
 * build the tree from that layout and send its root through bind, which can also be called
 * directly on an existing tree. bind resolves the children one at a time in declaration order and
 * only calls the constructor once all seven are found. If any view is absent, it throws a
 * NullPointerException naming the first missing ID, so no field is ever left null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnoro.code.CodeEditText;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ToggleView;

public final class HallDialogSetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CodeEditText codeEditText;

    @NonNull
    public final ToggleView partyPrivacyToggle;

    @NonNull
    public final TextView privacyTitle;

    @NonNull
    public final LinearLayout setPrivacyLayout;

    /**
     * The IDs tv_common_cancel and tv_common_confirm are also bound by HallDialogSetNoticeBinding;
     * each binding searches only beneath its own root, so the two layouts do not interfere.
     */
    @NonNull
    public final TextView tvCommonCancel;

    @NonNull
    public final TextView tvCommonConfirm;

    @NonNull
    public final TextView tvError;

    private HallDialogSetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull CodeEditText codeEditText, @NonNull ToggleView partyPrivacyToggle,
            @NonNull TextView privacyTitle, @NonNull LinearLayout setPrivacyLayout,
            @NonNull TextView tvCommonCancel, @NonNull TextView tvCommonConfirm,
            @NonNull TextView tvError) {
        this.rootView = rootView;
        this.codeEditText = codeEditText;
        this.partyPrivacyToggle = partyPrivacyToggle;
        this.privacyTitle = privacyTitle;
        this.setPrivacyLayout = setPrivacyLayout;
        this.tvCommonCancel = tvCommonCancel;
        this.tvCommonConfirm = tvCommonConfirm;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HallDialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached with no parent layout params, so the caller is responsible for
        // adding it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HallDialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; the attach
        // itself happens in the addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.hall_dialog_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HallDialogSetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // All seven lookups share the label, and id is updated before each one, so a break reports
        // exactly the first missing view, for example R.id.tv_error when only the last lookup
        // fails.
        missingId: {
            id = R.id.code_edit_text;
            CodeEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
            if (codeEditText == null) {
                break missingId;
            }

            id = R.id.party_privacy_toggle;
            ToggleView partyPrivacyToggle = ViewBindings.findChildViewById(rootView, id);
            if (partyPrivacyToggle == null) {
                break missingId;
            }

            id = R.id.privacy_title;
            TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (privacyTitle == null) {
                break missingId;
            }

            id = R.id.set_privacy_layout;
            LinearLayout setPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (setPrivacyLayout == null) {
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

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type makes
            // this line throw ClassCastException even when all children are present.
            return new HallDialogSetPasswordBinding((LinearLayout) rootView, codeEditText, partyPrivacyToggle,
                    privacyTitle, setPrivacyLayout, tvCommonCancel, tvCommonConfirm, tvError);
        }
        // Only reached through a break, so id always holds a resolved lookup target;
        // getResourceName throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
