package com.fenrivel.android.avatalk.view.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * 对于{@link androidx.viewpager.widget.ViewPager}指示器的基础接口定义
 * <p>
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * 分离出{@link androidx.viewpager.widget.ViewPager}的实现类
     *
     * @param view
     */
    void setViewPager(ViewPager view);

    /**
     * 分离出{@link androidx.viewpager.widget.ViewPager}的实现类
     *
     * @param view
     * @param initialPosition
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     * 指定当前的item
     *
     * @param item
     */
    void setCurrentItem(int item);

    /**
     * 设置当{@link androidx.viewpager.widget.ViewPager} Page滚动的回调
     *
     * @param listener
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * 通知数据刷新
     */
    void notifyDataSetChanged();
}
