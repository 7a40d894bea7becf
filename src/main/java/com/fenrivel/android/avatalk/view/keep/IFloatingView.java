package com.fenrivel.android.avatalk.view.keep;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * Manage floating view
 * 
 */
public interface IFloatingView {
	/**
	 * 
	 * @return the {@link IFloatingView} instance which remove floatView
	 */
	IFloatingView remove();
	
	/**
	 * 
	 * @param layoutParams {@link FrameLayout.LayoutParams} 左右边距
	 * @return the {@link IFloatingView}
	 */
	IFloatingView layoutParams(ViewGroup.LayoutParams layoutParams);
	
	/**
	 * @param magnetViewListener listener for click and close of floatView
	 * @return the {@link IFloatingView} instance
	 */
	IFloatingView listener(MagnetViewListener magnetViewListener);
	
	/**
	 * @param layoutId {@link LayoutRes}floatView
	 * @return the {@link IFloatingView}
	 */
	IFloatingView customView(@LayoutRes int layoutId);

	/**
	 * @param customView the {@link FloatingMagnetView}
	 * @return {@link IFloatingView}
	 */
	IFloatingView customView(FloatingMagnetView customView);
	
	/**
	 * @return the {@link FloatingMagnetView}
	 */
	FloatingMagnetView getView();
	
	/**
	 * @param activity
	 * @return the {@link IFloatingView}
	 */
	IFloatingView attach(Activity activity);

	/**
	 * @param container
	 * @return the {@link IFloatingView}
	 */
	IFloatingView attach(FrameLayout container);
	
	/**
	 * @param activity
	 * @return the {@link IFloatingView}
	 */
	IFloatingView detach(Activity activity);

	/**
	 * @param container
	 * @return the {@link IFloatingView}
	 */
	IFloatingView detach(FrameLayout container);
	
	/**
	 * add the {@link IFloatingView}
	 * @return the {@link IFloatingView}
	 */
	IFloatingView add(@FloatingView.FloatViewType String type);

	/**
	 * Shows the playing indicator. For the audiobook type it also swaps the play icon. It does
	 * nothing until add() has built a view. The Boolean is unboxed when passed on, so null must
	 * not be given.
	 */
	IFloatingView setPlaying(Boolean playing);
}
