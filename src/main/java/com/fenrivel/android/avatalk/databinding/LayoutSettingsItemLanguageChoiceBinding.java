/*
 * Binds a settings row that shows a title beside a LinearLayout container for language entries,
 * over a RelativeLayout root. bind resolves both children or throws, and inflate feeds it a
 * freshly inflated view. The binding only holds references and adds nothing to the container.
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

public final class LayoutSettingsItemLanguageChoiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nothing in this class fills the container; the code holding the binding must add its
     * children.
     */
    @NonNull
    public final LinearLayout languageContainer;

    @NonNull
    public final TextView tvTitle;

    private LayoutSettingsItemLanguageChoiceBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout languageContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.languageContainer = languageContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsItemLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsItemLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching is a separate addView call, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_settings_item_language_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsItemLanguageChoiceBinding bind(@NonNull View rootView) {
        int id;
        // The container is checked before the title. If both are missing, the container's ID is
        // the one named in the exception.
        missingId: {
            id = R.id.languageContainer;
            LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
            if (languageContainer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Built only after both lookups succeed, so neither field can be null on a returned
            // binding.
            return new LayoutSettingsItemLanguageChoiceBinding((RelativeLayout) rootView, languageContainer,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
