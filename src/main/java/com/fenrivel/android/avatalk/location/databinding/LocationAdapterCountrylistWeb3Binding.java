/*
 * Binds one row layout whose LinearLayout root holds an icon, a code text, a country name and a
 * letter header, exposing each as a final field. Either inflate overload creates the layout and
 * hands its root to bind, which looks up every child by id and builds the binding only when all
 * five are found; otherwise it throws naming the first id it could not find. Callers keep the
 * returned object and read its fields instead of calling findViewById again.
 */
package com.fenrivel.android.avatalk.location.databinding;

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

import com.fenrivel.android.avatalk.location.R;

public final class LocationAdapterCountrylistWeb3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView txtCcCode;

    @NonNull
    public final TextView txtCountryName;

    @NonNull
    public final TextView txtLetter;

    @NonNull
    public final LinearLayout txtLetterLayout;

    private LocationAdapterCountrylistWeb3Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView txtCcCode,
            @NonNull TextView txtCountryName, @NonNull TextView txtLetter,
            @NonNull LinearLayout txtLetterLayout) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.txtCcCode = txtCcCode;
        this.txtCountryName = txtCountryName;
        this.txtLetter = txtLetter;
        this.txtLetterLayout = txtLetterLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationAdapterCountrylistWeb3Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams generated from a container, so its
        // layout_ attributes take effect only once a caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationAdapterCountrylistWeb3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the row's root rather than the parent, which bind
        // needs; the row is then added by hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.location_adapter_countrylist_web3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationAdapterCountrylistWeb3Binding bind(@NonNull View rootView) {
        // On the first missing child, leave the block with its id set for the error message.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.txt_cc_code;
            TextView txtCcCode = ViewBindings.findChildViewById(rootView, id);
            if (txtCcCode == null) {
                break missingId;
            }

            id = R.id.txt_country_name;
            TextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
            if (txtCountryName == null) {
                break missingId;
            }

            id = R.id.txt_letter;
            TextView txtLetter = ViewBindings.findChildViewById(rootView, id);
            if (txtLetter == null) {
                break missingId;
            }

            id = R.id.txt_letter_layout;
            LinearLayout txtLetterLayout = ViewBindings.findChildViewById(rootView, id);
            if (txtLetterLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other view type throws
            // ClassCastException here.
            return new LocationAdapterCountrylistWeb3Binding((LinearLayout) rootView, ivIcon,
                    txtCcCode, txtCountryName, txtLetter, txtLetterLayout);
        }
        // Turns the numeric id into its resource name so the exception text names the absent
        // child, for example the txt_letter entry when only that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
