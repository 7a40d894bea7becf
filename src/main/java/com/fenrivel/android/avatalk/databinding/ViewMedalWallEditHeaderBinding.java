/*
 * Binds the view_medal_wall_edit_header layout, whose one required child is a RecyclerView with ID
 * head_medal_list. inflate creates the tree and passes it to bind, which confirms the list exists
 * before wrapping it together with the RelativeLayout root.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/**
 * A view binding for {@code view_medal_wall_edit_header.xml}.
 */
public final class ViewMedalWallEditHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child exposed; nothing in this binding sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView headMedalList;

    private ViewMedalWallEditHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView headMedalList) {
        this.rootView = rootView;
        this.headMedalList = headMedalList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMedalWallEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMedalWallEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attachment follows through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_medal_wall_edit_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMedalWallEditHeaderBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break always reports head_medal_list.
        missingId: {
            id = R.id.head_medal_list;
            RecyclerView headMedalList = ViewBindings.findChildViewById(rootView, id);
            if (headMedalList == null) {
                break missingId;
            }

            // The cast requires the root of the passed tree to be a RelativeLayout.
            return new ViewMedalWallEditHeaderBinding((RelativeLayout) rootView, headMedalList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
