/*
 * Binds the weco_chat_input_camera_view layout, rooted in a FrameLayout, to its capture controls,
 * focus indicator, two image views and a VideoView. Inflation goes through bind, which resolves
 * the five children in declaration order. It either builds the holder or throws with the name of
 * the first missing id. All references are fixed at construction, so a holder maps exactly one
 * inflated tree.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.video.CaptureLayout;
import com.fenrivel.android.im.uikit.component.video.FoucsView;

public final class WecoChatInputCameraViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CaptureLayout captureLayout;

    /**
     * Typed as FoucsView, so the element with id fouce_view must be that class or a subclass;
     * otherwise the typed assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final FoucsView fouceView;

    /**
     * imagePhoto and imageSwitch are both ImageView, so only their ids, image_photo and
     * image_switch, tell them apart.
     */
    @NonNull
    public final ImageView imagePhoto;

    @NonNull
    public final ImageView imageSwitch;

    @NonNull
    public final VideoView videoPreview;

    private WecoChatInputCameraViewBinding(@NonNull FrameLayout rootView,
            @NonNull CaptureLayout captureLayout, @NonNull FoucsView fouceView,
            @NonNull ImageView imagePhoto, @NonNull ImageView imageSwitch,
            @NonNull VideoView videoPreview) {
        this.rootView = rootView;
        this.captureLayout = captureLayout;
        this.fouceView = fouceView;
        this.imagePhoto = imagePhoto;
        this.imageSwitch = imageSwitch;
        this.videoPreview = videoPreview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoChatInputCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoChatInputCameraViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when a parent is given, so the returned view is
        // always the FrameLayout root that bind expects.
        View root = inflater.inflate(R.layout.weco_chat_input_camera_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoChatInputCameraViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.capture_layout;
            CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
            if (captureLayout == null) {
                break missingId;
            }

            id = R.id.fouce_view;
            FoucsView fouceView = ViewBindings.findChildViewById(rootView, id);
            if (fouceView == null) {
                break missingId;
            }

            id = R.id.image_photo;
            ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
            if (imagePhoto == null) {
                break missingId;
            }

            id = R.id.image_switch;
            ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
            if (imageSwitch == null) {
                break missingId;
            }

            id = R.id.video_preview;
            VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
            if (videoPreview == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast. Because the cast follows all lookups,
            // a wrong root type surfaces only after every child was found.
            return new WecoChatInputCameraViewBinding((FrameLayout) rootView, captureLayout, fouceView,
                    imagePhoto, imageSwitch, videoPreview);
        }
        // For example, if capture_layout resolves but fouce_view does not, id is R.id.fouce_view
        // at the break and the message reports its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
