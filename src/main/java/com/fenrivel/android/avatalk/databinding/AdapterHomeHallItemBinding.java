/*
 * Gives typed access to the adapter_home_hall_item layout, a CardView root with sixteen public
 * view fields. inflate builds the tree and passes the root to bind, which looks up fifteen of
 * those views by id in a fixed order. It stops at the first view that is absent and throws with
 * that id's resource name. The sixteenth field, switchContainer, is not looked up: it is the root
 * itself, so switchContainer and getRoot return the same CardView.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class AdapterHomeHallItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView anchorName;

    @NonNull
    public final ShapeableImageView anchorUserIcon;

    @NonNull
    public final ShapeableImageView countryIcon;

    @NonNull
    public final ShapeableImageView hallConverImage;

    @NonNull
    public final RelativeLayout itemHall;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutFirstLine;

    @NonNull
    public final RelativeLayout layoutImg;

    @NonNull
    public final TextView roomNameTv;

    @NonNull
    public final SVGAImageView svgaRipple;

    /**
     * This is the same object as rootView. bind assigns the root to it instead of searching, so it
     * needs no id and is never the view reported missing.
     */
    @NonNull
    public final CardView switchContainer;

    @NonNull
    public final TextView themeNameTv;

    @NonNull
    public final IconfontTextView tvFollow;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final IconfontTextView tvPrivate;

    /**
     * Receives the root separately from switchContainer, although bind passes the same CardView
     * for both.
     */
    private AdapterHomeHallItemBinding(@NonNull CardView rootView, @NonNull TextView anchorName,
            @NonNull ShapeableImageView anchorUserIcon, @NonNull ShapeableImageView countryIcon,
            @NonNull ShapeableImageView hallConverImage, @NonNull RelativeLayout itemHall,
            @NonNull ImageView ivGameIcon, @NonNull LinearLayout layoutContent,
            @NonNull LinearLayout layoutFirstLine, @NonNull RelativeLayout layoutImg,
            @NonNull TextView roomNameTv, @NonNull SVGAImageView svgaRipple,
            @NonNull CardView switchContainer, @NonNull TextView themeNameTv,
            @NonNull IconfontTextView tvFollow, @NonNull TextView tvHot,
            @NonNull IconfontTextView tvPrivate) {
        this.rootView = rootView;
        this.anchorName = anchorName;
        this.anchorUserIcon = anchorUserIcon;
        this.countryIcon = countryIcon;
        this.hallConverImage = hallConverImage;
        this.itemHall = itemHall;
        this.ivGameIcon = ivGameIcon;
        this.layoutContent = layoutContent;
        this.layoutFirstLine = layoutFirstLine;
        this.layoutImg = layoutImg;
        this.roomNameTv = roomNameTv;
        this.svgaRipple = svgaRipple;
        this.switchContainer = switchContainer;
        this.themeNameTv = themeNameTv;
        this.tvFollow = tvFollow;
        this.tvHot = tvHot;
        this.tvPrivate = tvPrivate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeHallItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is inflated without parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeHallItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only lends layout parameters. The row is added to parent
        // below only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_home_hall_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeHallItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id it is about to search for, so breaking out leaves id on the
        // first missing view. For example, if countryIcon and tv_hot are both absent, bind stops
        // at R.id.countryIcon, the third check, and tv_hot is never searched.
        missingId: {
            id = R.id.anchor_name;
            TextView anchorName = ViewBindings.findChildViewById(rootView, id);
            if (anchorName == null) {
                break missingId;
            }

            id = R.id.anchor_user_icon;
            ShapeableImageView anchorUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (anchorUserIcon == null) {
                break missingId;
            }

            id = R.id.countryIcon;
            ShapeableImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
            if (countryIcon == null) {
                break missingId;
            }

            id = R.id.hall_conver_image;
            ShapeableImageView hallConverImage = ViewBindings.findChildViewById(rootView, id);
            if (hallConverImage == null) {
                break missingId;
            }

            id = R.id.item_hall;
            RelativeLayout itemHall = ViewBindings.findChildViewById(rootView, id);
            if (itemHall == null) {
                break missingId;
            }

            id = R.id.ivGameIcon;
            ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutFirstLine;
            LinearLayout layoutFirstLine = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirstLine == null) {
                break missingId;
            }

            id = R.id.layoutImg;
            RelativeLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
            if (layoutImg == null) {
                break missingId;
            }

            id = R.id.room_name_tv;
            TextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
            if (roomNameTv == null) {
                break missingId;
            }

            id = R.id.svgaRipple;
            SVGAImageView svgaRipple = ViewBindings.findChildViewById(rootView, id);
            if (svgaRipple == null) {
                break missingId;
            }

            // Taken from the root instead of searched for. This cast and the one in the
            // constructor call both require the root to be a CardView, otherwise
            // ClassCastException is thrown.
            CardView switchContainer = (CardView) rootView;

            id = R.id.theme_name_tv;
            TextView themeNameTv = ViewBindings.findChildViewById(rootView, id);
            if (themeNameTv == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            IconfontTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_hot;
            TextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tv_private;
            IconfontTextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivate == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups have succeeded, so every argument is
            // non-null, as the @NonNull fields state.
            return new AdapterHomeHallItemBinding((CardView) rootView, anchorName, anchorUserIcon,
                    countryIcon, hallConverImage, itemHall, ivGameIcon, layoutContent,
                    layoutFirstLine, layoutImg, roomNameTv, svgaRipple, switchContainer,
                    themeNameTv, tvFollow, tvHot, tvPrivate);
        }
        // getResourceName returns the package-qualified name, such as the one for R.id.tv_hot, so
        // the message identifies the missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
