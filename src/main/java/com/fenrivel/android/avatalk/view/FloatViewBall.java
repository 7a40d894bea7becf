package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Floating ball of a voice room kept running in the background (layout float_view_voice_room):
 * it can be dragged and snaps to the nearer side edge like {@link DragFloatLayout}.
 */
public class FloatViewBall extends DragFloatLayout {

    public FloatViewBall(Context context) {
        super(context);
    }

    public FloatViewBall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
