/*
 * Fills user profile widgets: it loads avatars through GlideUtil with a default avatar as the
 * placeholder, and it sets iconfont glyphs for zodiac sign and gender. Each method returns early
 * when a required view is null, so callers may pass views that a layout lacks.
 */
package com.fenrivel.android.avatalk.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public class UserViewHelper {

    public static void setUserIcon(ImageView imgView, String imgUrl, boolean isMan) {
        if (imgView == null) {
            return;
        }
        // With no URL, the default avatar resource itself is loaded, so the view never keeps an
        // older user's image.
        if (TextUtils.isEmpty(imgUrl)) {
            GlideUtil.Companion.loadSmallImage(WecoApp.getContext(), R.mipmap.ic_default_avatar, 0,
                    false, R.mipmap.ic_default_avatar, imgView, null);
            return;
        }
        GlideUtil.Companion.loadSmallImage(WecoApp.getContext(), imgUrl, 0,
                false, R.mipmap.ic_default_avatar, imgView, null);
    }

    public static void setUserIcon(ImageView imageView, String originalIconUrl, String smallIconUrl){
        // Unlike the other overload, an empty original URL loads nothing, so the view keeps
        // whatever it showed before. Only originalIconUrl is used.
        if (imageView == null || TextUtils.isEmpty(originalIconUrl)) {
            return;
        }
        GlideUtil.Companion.loadSmallImage(WecoApp.getContext(), originalIconUrl, 0,
                false, R.mipmap.ic_default_avatar, imageView, null);
    }
    public static void setConstellation(IconfontTextView tv_constellation, String constellation) {
        if (tv_constellation == null) {
            return;
        }
        tv_constellation.setVisibility(View.VISIBLE);
        // The glyph is looked up by name, so "aries" finds the string resource "iconf_aries". If
        // the lookup does not give a positive id, the text is left as it was, but the view is
        // still made visible.
        int resId = ResourcesUtils.getResId("iconf_" + constellation, "string");
        if (resId > 0) {
            tv_constellation.setText(resId);
        }
    }

    public static void setAgeGander(View ll_particle, IconfontTextView iftv_gender, boolean isMan, TextView tv_age, int age) {
        if(ll_particle == null || iftv_gender == null || tv_age == null){
            return;
        }
        ll_particle.setVisibility(View.VISIBLE);
        // The flag picks both the background and the glyph: the male drawable with iconf_male, or
        // the female drawable with iconf_female.
        if (isMan) {
            ll_particle.setBackgroundResource(R.drawable.bg_gander_male);
            iftv_gender.setText(R.string.iconf_male);
        } else {
            ll_particle.setBackgroundResource(R.drawable.bg_gander_female);
            iftv_gender.setText(R.string.iconf_female);
        }
        // The age is shown as a plain number, and zero or negative values are shown unchanged.
        tv_age.setText(String.valueOf(age));
    }
}
