/*
 * Binds the weco_contact_layout tree, a LinearLayout root holding a ContactListView and a
 * TitleBarLayout. inflate builds the tree and passes it to bind, which resolves the list first and
 * the title bar second, then constructs the holder. A missing child ends in an exception naming
 * its id instead of a null field.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.TitleBarLayout;
import com.fenrivel.android.im.uikit.component.contact.ContactListView;

public final class WecoContactLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactListView contactListview;

    @NonNull
    public final TitleBarLayout contactTitlebar;

    private WecoContactLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ContactListView contactListview, @NonNull TitleBarLayout contactTitlebar) {
        this.rootView = rootView;
        this.contactListview = contactListview;
        this.contactTitlebar = contactTitlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, the only combination that never
        // calls addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weco_contact_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoContactLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The list is searched before the title bar, so if both are absent the error names
            // contact_listview.
            id = R.id.contact_listview;
            ContactListView contactListview = ViewBindings.findChildViewById(rootView, id);
            if (contactListview == null) {
                break missingId;
            }

            id = R.id.contact_titlebar;
            TitleBarLayout contactTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (contactTitlebar == null) {
                break missingId;
            }

            // Reached only with both children non-null, which is what lets the fields be declared
            // @NonNull.
            return new WecoContactLayoutBinding((LinearLayout) rootView, contactListview,
                    contactTitlebar);
        }
        // The thrown NullPointerException carries the full resource name from getResourceName,
        // such as package:id/contact_titlebar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
