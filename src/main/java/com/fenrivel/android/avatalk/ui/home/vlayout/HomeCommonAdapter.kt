/*
 * A base vlayout delegate adapter that builds each view holder by reflection, from the holder
 * class and layout id that the subclass supplies.
 */
package com.fenrivel.android.avatalk.ui.home.vlayout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter

abstract class HomeCommonAdapter<V : RecyclerView.ViewHolder> :
        DelegateAdapter.Adapter<V>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V {
        // The holder must declare a constructor taking a single View, and it may be non-public;
        // the layout is inflated without attaching it to the parent.
        viewHolderClass().getDeclaredConstructor(View::class.java).apply {
            isAccessible = true
            return newInstance(LayoutInflater.from(parent.context).inflate(resourceId(), parent, false))
        }
    }

    abstract fun viewHolderClass(): Class<V>
    abstract fun resourceId(): Int
}
