// Replaces YYEVA-Android's com.yy.yyeva.view.EvaAnimViewV3 (library not served): the newer player
// view of the same library, with the same calls; it plays like EvaAnimView.
package com.yy.yyeva.view;

import android.content.Context;
import android.util.AttributeSet;

public class EvaAnimViewV3 extends EvaAnimView {

    public EvaAnimViewV3(Context context) {
        super(context);
    }

    public EvaAnimViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaAnimViewV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
