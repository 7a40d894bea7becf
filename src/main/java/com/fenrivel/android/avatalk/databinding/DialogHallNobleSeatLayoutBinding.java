/*
 * Binds the five child views of the dialog_hall_noble_seat_layout layout, whose root is a
 * ConstraintLayout, to final fields. inflate builds the tree and passes its root to bind, which
 * looks up each child in a fixed order. bind builds the binding only when all five are present;
 * otherwise it throws a NullPointerException naming the first missing id. The fields are set once,
 * so the binding stays tied to the tree it was created from.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.view.NobleSeatEntryView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogHallNobleSeatLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot; the five public
     * views are found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final SmartRefreshLayout layoutRefresh;

    @NonNull
    public final NobleSeatEntryView nobleSeatEntryView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind after all five lookups returned views, so no field of a new instance
     * is null.
     */
    private DialogHallNobleSeatLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull EmptyView emptyView, @NonNull SmartRefreshLayout layoutRefresh,
                                             @NonNull NobleSeatEntryView nobleSeatEntryView,
                                             @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.layoutRefresh = layoutRefresh;
        this.nobleSeatEntryView = nobleSeatEntryView;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHallNobleSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHallNobleSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the root comes back as itself. It is added to
        // parent below only on request, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.dialog_hall_noble_seat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is empty_view, layout_refresh, nobleSeatEntryView, recyclerView, then tvTitle.
     * If both layout_refresh and tvTitle are absent, only layout_refresh is reported.
     */
    @NonNull
    public static DialogHallNobleSeatLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId:
        {
            id = R.id.empty_view;
            // Searches below rootView only, so a root carrying one of these ids would not satisfy
            // its lookup.
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.layout_refresh;
            SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefresh == null) {
                break missingId;
            }

            id = R.id.nobleSeatEntryView;
            NobleSeatEntryView nobleSeatEntryView = ViewBindings.findChildViewById(rootView, id);
            if (nobleSeatEntryView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root that is not a ConstraintLayout ends in
            // ClassCastException rather than the missing-view message.
            return new DialogHallNobleSeatLayoutBinding((ConstraintLayout) rootView, emptyView,
                    layoutRefresh, nobleSeatEntryView, recyclerView, tvTitle);
        }
        // Only a break reaches this line. The numeric id is turned into its resource name so the
        // message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
