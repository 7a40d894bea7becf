/*
 * Shows the text until setTextViewGone is called once. That call hides the view and stores a flag
 * in SPUtils, so later instances find the flag in init and start GONE.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrivel.android.avatalk.base.utils.SPUtils;

public class ShowOnceTextView extends TextView {

    private Context context;

    private final String sp_key = "showOnceTextView";

    public ShowOnceTextView(Context context) {
        this(context, null);
    }

    public ShowOnceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        String string = SPUtils.getInstance().getString(sp_key, "");

        if (TextUtils.isEmpty(string)) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * The stored value only has to be non-empty, and the key string itself serves as that value.
     */
    public void setTextViewGone() {
        setVisibility(GONE);
        SPUtils.getInstance().put(sp_key, sp_key);
    }


}
