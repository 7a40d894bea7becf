/*
 * Single-method callback that receives a string tag and an int index for a clicked item.
 */
package com.fenrivel.android.avatalk.base.widget.textbanner;

/**
 * 文字轮播item的点击回调接口
 */
public interface ITextBannerItemClickListener {
    void onItemClick(String tag, int whichOne);
}
