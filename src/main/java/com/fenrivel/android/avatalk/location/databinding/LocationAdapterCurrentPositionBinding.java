/*
 * Binds a current-position row whose RelativeLayout root holds an icon, a country name and a
 * current-position text. The inflate overloads create that layout and pass its root to bind, which
 * finds the three children by id in the order icon, name, position. It either returns a binding
 * holding them or throws a NullPointerException naming the first id that is absent.
 */
package com.fenrivel.android.avatalk.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.location.R;

public final class LocationAdapterCurrentPositionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView txtCountryName;

    @NonNull
    public final TextView txtCurrentPosition;

    private LocationAdapterCurrentPositionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView txtCountryName,
            @NonNull TextView txtCurrentPosition) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.txtCountryName = txtCountryName;
        this.txtCurrentPosition = txtCurrentPosition;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationAdapterCurrentPositionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no container-generated LayoutParams are set on the root and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationAdapterCurrentPositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately after inflation so bind always receives the inflated root
        // itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.location_adapter_current_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationAdapterCurrentPositionBinding bind(@NonNull View rootView) {
        // On the first missing child, leave the block with its id set for the error message.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.txt_country_name;
            TextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
            if (txtCountryName == null) {
                break missingId;
            }

            id = R.id.txt_current_position;
            TextView txtCurrentPosition = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentPosition == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; once all three lookups succeed, this cast is what
            // can still throw.
            return new LocationAdapterCurrentPositionBinding((RelativeLayout) rootView, ivIcon,
                    txtCountryName, txtCurrentPosition);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
