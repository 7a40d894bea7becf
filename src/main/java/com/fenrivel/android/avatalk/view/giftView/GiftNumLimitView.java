/*
 * Builds a vertical, padded column of tappable text rows from a list of number strings, in reverse
 * order, with the row equal to the selected value drawn pressed and in white text. The constructor
 * copies the list and builds the rows once. Taps pass the row's trimmed text to a listener that
 * can be set later, and getResizeHeight works out the rows' total height from the same stored
 * list.
 */
package com.fenrivel.android.avatalk.view.giftView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftNumLimitView extends LinearLayout {


    private Context mContext;
    //item
    private int itemWidth = 75;
    private int itemHeight = 24;
    /**
     * Holds a copy of the caller's list, so the in-place reverse below leaves the caller's order
     * alone.
     */
    private List<String> mLimitNumbers = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public GiftNumLimitView(Context context, List<String> limitNumbers, String selectItem) {
        super(context);
        mContext = context;
        initView(limitNumbers, selectItem);
    }


    private void initView( List<String> limitNumbers, String selectItem) {
        if (limitNumbers == null || limitNumbers.isEmpty()) {
            // On null or empty input no layout params, rows or background are set, and
            // getResizeHeight returns 0.
            return;
        }
        mLimitNumbers.clear();
        mLimitNumbers.addAll(limitNumbers);
        //根布局属性
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(DisplayUtils.dp2px(1), DisplayUtils.dp2px(1), DisplayUtils.dp2px(1), DisplayUtils.dp2px(1));
        setBackgroundResource(R.drawable.bg_gift_select_limit);

        //item
        createItemView(selectItem);
    }

    private void createItemView(String selectItem) {
        if (mLimitNumbers == null || mLimitNumbers.isEmpty()) {
            return;
        }
        // Reversing puts the last entry on top; for example ["1","10","99"] shows 99, 10, 1 from
        // top to bottom.
        Collections.reverse(mLimitNumbers);
        for (String number : mLimitNumbers) {
            final TextView textNum = new TextView(mContext);
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(DisplayUtils.dp2px(itemWidth), DisplayUtils.dp2px(itemHeight));
            layout.gravity = Gravity.CENTER;
            textNum.setTextSize(14);
            textNum.setText(number);
            textNum.setGravity(Gravity.CENTER);
            textNum.setLayoutParams(layout);
            // indexOf finds the first match, so duplicate strings all get the background for the
            // first copy's position.
            if (mLimitNumbers.indexOf(number) == 0) {
                textNum.setBackgroundResource(R.drawable.bg_gift_select_limit_top);
            } else if (mLimitNumbers.indexOf(number) == (mLimitNumbers.size()-1)) {
                textNum.setBackgroundResource(R.drawable.bg_gift_select_limit_bottom);
            } else {
                textNum.setBackgroundResource(R.drawable.bg_gift_select_limit_center);
            }

            // Uses equals on the row's value, so a null selectItem marks no row.
            textNum.setPressed(number.equals(selectItem));

            textNum.setTextColor(ResourcesUtils.getColor(number.equals(selectItem)?R.color.white:R.color.black));

            textNum.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set after construction; with
                    // none set, taps do nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(textNum.getText().toString().trim());
                    }
                }
            });
            addView(textNum);
        }
    }

    public int getResizeHeight() {
        // The 1dp padding on each side is not included; for example three rows give 72dp,
        // converted to px.
        return DisplayUtils.dp2px(itemHeight)*mLimitNumbers.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String limitNum);
    }
}
