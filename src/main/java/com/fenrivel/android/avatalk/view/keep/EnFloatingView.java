/*
 * Builds the floating popup from a layout, keeps handles to the keep-room layout and the user
 * icon, and starts loading an animated image into the gif view. The string passed to setKeepModel
 * decides whether the keep layout is shown. It also decides whether setPlaying swaps the gif for
 * the play icon.
 */
package com.fenrivel.android.avatalk.view.keep;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.utils.UserViewHelper;
import com.fenrivel.android.widget_library.ViewExtKt;

/**
 * Home fixed popup window
 * 
 */
public class EnFloatingView extends FloatingMagnetView {
	private final View daoKeepLayout;
	private final ImageFilterView userIconView;

	public EnFloatingView(Context context) {
		this(context, R.layout.keep_room_float_view);
	}

	public EnFloatingView(Context context, int layoutId) {
		super(context, null);
		inflate(context, layoutId, this);
		daoKeepLayout = findViewById(R.id.hall_keep_layout);
		userIconView = findViewById(R.id.popup_user_icon);
		GlideUtil.Companion.loadSmallImage(context,
				R.mipmap.gif_d,
				null,
				null,
				null,
				(ImageView) findViewById(R.id.popup_user_gif),
				null);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ViewExtKt.autoRTL(findViewById(R.id.popup_close_layout));
		ViewExtKt.autoRTL(findViewById(R.id.popup_user_icon_bg));
	}

	/**
	 * Last value passed to setKeepModel; setPlaying reads it to decide whether the play icon is
	 * toggled as well.
	 */
	private String type;

	public void setKeepModel(String type) {
		this.type = type;
		if (this.type == "FLOAT_VIEW_TYPE_HALL" || this.type == "Float_VIEW_TYPE_AUDIOBOOK") {
			daoKeepLayout.setVisibility(VISIBLE);
		}else {
			daoKeepLayout.setVisibility(GONE);
		}

	}

	/**
	 * Null or empty URLs are ignored, so the icon keeps whatever it showed before.
	 */
	public void setIconUrl(String userIconUrl) {
		if (!TextUtils.isEmpty(userIconUrl)) {
			UserViewHelper.setUserIcon(userIconView, userIconUrl, true);
		}

	}

	/**
	 * The gif shows while playing; for the audiobook type the play icon is shown in its place when
	 * playback is paused.
	 */
	public void setPlaying(boolean isPlaying) {
		findViewById(R.id.popup_user_gif).setVisibility(isPlaying ? VISIBLE : GONE);
		if (type == "Float_VIEW_TYPE_AUDIOBOOK") {
			findViewById(R.id.ivPlay).setVisibility(isPlaying ? GONE : VISIBLE);
		}
	}
}
