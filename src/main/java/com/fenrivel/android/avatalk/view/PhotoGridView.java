/*
 * Wraps a RecyclerView that shows photo URLs in a horizontal grid backed by PhotoGridAdapter. init
 * builds the GridLayoutManager, whose span lookup asks the adapter for each item's view type, then
 * attaches a 6 px divider and the adapter. refreshData and refreshDataMaGua set the span count to
 * 2 or 1 before passing the list to the matching adapter method.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAGridDivider;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.adapter.PhotoGridAdapter;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;

import java.util.List;

public class PhotoGridView extends LinearLayout {

    private PhotoGridAdapter mAdapter;
    private GridLayoutManager manager;

    public PhotoGridView(Context context) {
        super(context);
        init(context);
    }

    public PhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //初始化
    private void init(Context mContext) {
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.HORIZONTAL);
        inflate(mContext , R.layout.photo_grid_layout, this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // reverse layout unless the language type is 1
        manager = new GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL
                , LanguageUtil.getInstance().getLanguageType() != 1);
        //设置  图片的展现样式  占有的格数
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // mAdapter is assigned after this lookup is created, but the lookup only runs
                // during layout, after init has set it. With a horizontal grid the spans are rows,
                // so at 2 spans a type 1 item fills one of two rows and any other type fills both.
                int itemType = mAdapter.getItemViewType(position);//返回指定位置item的视图类型
                // view type 1 takes one span, other types take all spans
                return itemType == 1 ? 1 : manager.getSpanCount();
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(BGAGridDivider.newInstanceWithSpacePx(6));

        mAdapter = new PhotoGridAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
    }

    public void refreshData(List<String> photos) {
        if (null != mAdapter) {
            if (null != manager) {
                manager.setSpanCount(2);
            }
            mAdapter.refreshData(photos);
        }
    }

    /**
     * With a span count of 1, every item fills the single row whatever its view type.
     */
    public void refreshDataMaGua(List<String> photos) {
        if (null != mAdapter) {
            if (null != manager) {
                manager.setSpanCount(1);
            }
            mAdapter.refreshDataMaGua(photos);
        }
    }

}
