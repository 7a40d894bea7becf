/*
 * Wraps the layout_widget_video_game_item layout, tying together a LeftImgRightTextGameItem, a
 * CheckBox, two ImageFilterViews and an ExoPlayerView under a ConstraintLayout root. Callers get
 * the binding from inflate, which inflates the layout and delegates to bind, or they call bind on
 * a view that is already inflated. bind resolves the five children by ID in a fixed order and
 * throws for the first one that is absent. The fields are public and final, so the views found at
 * bind time stay fixed for the life of the binding.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.LeftImgRightTextGameItem;
import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.player.ExoPlayerView;

public final class LayoutWidgetVideoGameItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LeftImgRightTextGameItem gameItem;

    @NonNull
    public final CheckBox ivMute;

    @NonNull
    public final ImageFilterView ivVideoCover;

    @NonNull
    public final ImageFilterView ivVideoLoading;

    /**
     * Typed as the library's own ExoPlayerView, so the layout must declare that class for this id,
     * or the assignment from findChildViewById in bind fails with ClassCastException.
     */
    @NonNull
    public final ExoPlayerView video;

    private LayoutWidgetVideoGameItemBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull LeftImgRightTextGameItem gameItem, @NonNull CheckBox ivMute,
                                             @NonNull ImageFilterView ivVideoCover,
                                             @NonNull ImageFilterView ivVideoLoading,
                                             @NonNull ExoPlayerView video) {
        this.rootView = rootView;
        this.gameItem = gameItem;
        this.ivMute = ivMute;
        this.ivVideoCover = ivVideoCover;
        this.ivVideoLoading = ivVideoLoading;
        this.video = video;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWidgetVideoGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWidgetVideoGameItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params are still generated. Attaching
        // afterward only when attachToParent is true means a null parent is allowed only with
        // false.
        View root = inflater.inflate(R.layout.layout_widget_video_game_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWidgetVideoGameItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is game_item, iv_mute, iv_video_cover, iv_video_loading, then video. If
        // both iv_mute and video are missing, the exception names iv_mute, because the block exits
        // at the first null.
        missingId: {
            id = R.id.game_item;
            LeftImgRightTextGameItem gameItem = ViewBindings.findChildViewById(rootView, id);
            if (gameItem == null) {
                break missingId;
            }

            id = R.id.iv_mute;
            CheckBox ivMute = ViewBindings.findChildViewById(rootView, id);
            if (ivMute == null) {
                break missingId;
            }

            id = R.id.iv_video_cover;
            ImageFilterView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.iv_video_loading;
            ImageFilterView ivVideoLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoLoading == null) {
                break missingId;
            }

            id = R.id.video;
            ExoPlayerView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            return new LayoutWidgetVideoGameItemBinding((ConstraintLayout) rootView, gameItem, ivMute,
                    ivVideoCover, ivVideoLoading, video);
        }
        // Reached only through a break; the resource name turns the numeric ID back into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
