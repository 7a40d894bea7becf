package com.fenrivel.android.avatalk.view.keep;

/**
 * Floating listener
 */
public interface MagnetViewListener {

	/**
	 * @param magnetView
	 */
	void onClose(FloatingMagnetView magnetView);
	
	/**
	 * @param magnetView
	 */
	void onClick(FloatingMagnetView magnetView);
}
