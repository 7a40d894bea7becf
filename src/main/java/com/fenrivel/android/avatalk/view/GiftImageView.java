/*
 * Compound view that inflates a gift icon layout into itself, exposes its image and count views,
 * and writes a number into the count text with setItemNum.
 */
package com.fenrivel.android.avatalk.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.LogUtils;

/**
 * Gift 物品 ImageView
 */
public class GiftImageView extends RelativeLayout {

    private Activity mContext;

    private ImageView itemImageView;
    private TextView itemNum;

    public GiftImageView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public GiftImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs,0);
    }

    public GiftImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // With a null context nothing is inflated and both child fields stay null, which
        // setItemNum checks for.
        if (context == null) return;

        // getContext() is cast to Activity, so the view must be created with an Activity context
        // or the cast throws.
        mContext = (Activity) getContext();
        //填充view
        inflate(mContext, R.layout.view_gift_icon, this);

       itemNum = findViewById(R.id.item_num);
        itemImageView = findViewById(R.id.item_image_view);
    }

    public  ImageView getItemImageView() {
        return itemImageView;
    }

    public  TextView getItemNum() {
        return itemNum;
    }

    /**
     * Writes the decimal text of num, so 0 and negative numbers show as they are.
     */
    public void setItemNum(int num) {
        if(itemNum!=null){
            itemNum.setText(String.valueOf(num));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.e("onDestroy-->onDetachedFromWindow:"+ getClass().getSimpleName());
    }
}
