/*
 * Callback that receives the LoadMoreItemModel of a clicked load-more entry.
 */
package com.fenrivel.android.avatalk.mvvm.world.listener

import com.fenrivel.android.avatalk.mvvm.world.model.LoadMoreItemModel

interface LoadMoreClickListener {

    fun loadMoreClick(loadMoreItem: LoadMoreItemModel)

}
