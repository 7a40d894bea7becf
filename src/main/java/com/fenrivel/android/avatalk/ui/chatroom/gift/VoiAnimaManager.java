package com.fenrivel.android.avatalk.ui.chatroom.gift;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Builds view animations for gift effects on the mic seats. flyMicComboAnima combines a shrink, a
 * move toward a target view and a 500 ms no-op hold into one set. Both the move and the target are
 * measured with getLocationInWindow, so both views must be laid out in the same window.
 * pkStayBgAnima fades a background in and out, making it visible while the set runs and GONE when
 * it ends.
 */
public class VoiAnimaManager {
    /**
     * Layout selectors for getTranslateAnima: 0 adds 10 px to the landing offset, 1 adds 20 px,
     * and any other value adds nothing.
     */
    public static final int MICROOM_NUM_9 = 0;
    public static final int MICROOM_NUM_PK = 1;

    public static RotateAnimation startFlyMicBgAnima() {
        // Quarter turn about the view's centre over 2.5 s at constant speed, played once.
        RotateAnimation roAnim = new RotateAnimation(0, 90f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        roAnim.setDuration(2500);
        roAnim.setRepeatCount(0);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        roAnim.setInterpolator(linearInterpolator);
        return roAnim;
    }

    /**
     * 缩放动画
     */
    public static Animation getScaleAnima() {
        // Shrinks to 30% about the centre. With a 500 ms start offset and 1000 ms duration, it
        // runs from 500 to 1500 ms, in step with the translation.
        ScaleAnimation animation =
                new ScaleAnimation(1f, 0.3f, 1f, 0.3f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setStartOffset(500);
        return animation;
    }

    private static Animation getTranslateAnima(View animaView, View targetView,
                                               boolean fromWorld, boolean toWorld, int microomNum) {

        // 动画的目标
        int height = targetView.getHeight();
        int width = targetView.getWidth();
        int[] location = getLocationView(targetView);
        int targetX = location[0];
        int targetY = location[1];

        int[] location1 = getLocationView(animaView);
        int x = location1[0];
        int y = location1[1];

        int extraOffect = 0;

        switch (microomNum) {
            case MICROOM_NUM_9:
                extraOffect = 10;
                break;
            case MICROOM_NUM_PK:
                extraOffect = 20;
                break;
        }

        // The X move applies only when fromWorld is true, and the Y move only when toWorld is
        // true. It aims at the target's left edge minus half its width plus the extra offset. For
        // example, target x=300, width=100, source x=50, layout 0: 300-50-(50+10)=190 px. Width/2
        // uses integer division.
        int translateX = fromWorld ? targetX - x - (width / 2 + extraOffect) : 0;//X轴
        int translateY = toWorld ? targetY - y - (height / 2 + extraOffect) : 0;//Y轴
        TranslateAnimation animation = new TranslateAnimation(
                0, translateX,
                0, translateY
        );
        animation.setDuration(1000);
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setStartOffset(500);
        return animation;
    }

    /**
     * 原地停留的动画
     */
    public static Animation stayViewAnima() {

        // Zero translation, so it only adds a 500 ms span to the set in which the view stays put.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0,
                0, 0
        );
        translateAnimation.setDuration(500);
        translateAnimation.setRepeatCount(0);
        return translateAnimation;
    }

    public static void pkStayBgAnima(final View pkStayBg) {

        AlphaAnimation alphaAnimation =
                new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(0);

        // Starts after 1500 ms, so alpha goes from 0.1 to 1.0 over 0–500 ms, holds, then fades to
        // 0.1 over 1500–2000 ms.
        AlphaAnimation alphaAnimation1 =
                new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation1.setStartOffset(1500);
        alphaAnimation1.setDuration(500);
        alphaAnimation1.setRepeatCount(0);

        // false lets each child keep its own interpolator and timing.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(alphaAnimation1);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                pkStayBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pkStayBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pkStayBg.startAnimation(animationSet);
    }


    public static AnimationSet flyMicComboAnima(View animaView, View targetView,
                                                boolean fromWorld, boolean toWorld, int microomNum) {
        // The set ends when its longest child ends, so the whole effect lasts 1500 ms from start.
        AnimationSet animationSet = new AnimationSet(false);
        // 添加缩放动画
        Animation scaleAnima = getScaleAnima();
        animationSet.addAnimation(scaleAnima);
        // 添加平移动画
        Animation translateAnima = getTranslateAnima(animaView, targetView,
                fromWorld, toWorld, microomNum);
        animationSet.addAnimation(translateAnima);
        // 添加静止时间段
        Animation stayAnima = stayViewAnima();
        animationSet.addAnimation(stayAnima);
        return animationSet;
    }

    public static int[] getLocationView(View targetView) {
        int[] location = new int[2];
        // Window coordinates. A view that is not yet laid out also reports 0 width and height,
        // which skews the translation.
        targetView.getLocationInWindow(location);
        return location;
    }
}
