/*
 * Notifies that a gift bar animation has ended, passing a time string.
 */
package com.fenrivel.android.avatalk.listener;

public interface SentGiftBarListener {
    //礼物栏中礼物移动动画的自定义
    void onAnimationEnd(String time);
}
