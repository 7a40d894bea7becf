/*
 * Binds the view_medal_enter layout to three typed fields: an IconfontTextView, a MedalIconList
 * and a TextView. The root must be a RelativeLayout, because bind casts it after all three
 * children are found. Both inflate overloads lead into bind, so both paths share the same lookup
 * checks and failure message.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.medal.MedalIconList;

/**
 * A view binding for {@code view_medal_enter.xml}.
 */
public final class ViewMedalEnterBinding implements ViewBinding {
    /**
     * Returned by getRoot. When inflating without a parent, callers add this view to their own
     * hierarchy.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IconfontTextView iconfArrow;

    @NonNull
    public final MedalIconList medalList;

    @NonNull
    public final TextView tvViewMedal;

    private ViewMedalEnterBinding(@NonNull RelativeLayout rootView,
            @NonNull IconfontTextView iconfArrow, @NonNull MedalIconList medalList,
            @NonNull TextView tvViewMedal) {
        this.rootView = rootView;
        this.iconfArrow = iconfArrow;
        this.medalList = medalList;
        this.tvViewMedal = tvViewMedal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMedalEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the root gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMedalEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView rather than the inflater, so bind always receives the bare
        // inflated root.
        View root = inflater.inflate(R.layout.view_medal_enter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMedalEnterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. The generic findChildViewById result is assigned
            // directly to the custom widget types, so a view with a matching ID but another class
            // fails with ClassCastException at the assignment.
            id = R.id.iconf_arrow;
            IconfontTextView iconfArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconfArrow == null) {
                break missingId;
            }

            id = R.id.medal_list;
            MedalIconList medalList = ViewBindings.findChildViewById(rootView, id);
            if (medalList == null) {
                break missingId;
            }

            id = R.id.tv_view_medal;
            TextView tvViewMedal = ViewBindings.findChildViewById(rootView, id);
            if (tvViewMedal == null) {
                break missingId;
            }

            return new ViewMedalEnterBinding((RelativeLayout) rootView, iconfArrow, medalList,
                    tvViewMedal);
        }
        // id is the ID of the first child not found, and its resource name completes the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
