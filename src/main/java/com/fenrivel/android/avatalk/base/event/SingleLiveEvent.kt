/*
 * LiveData that delivers each set or posted value at most once. Every write raises a shared
 * pending flag, and the first wrapped observer to see it clears it by compare-and-set. Other
 * observers and later re-subscriptions then skip that value.
 */
package com.fenrivel.android.avatalk.base.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T?>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        super.observe(owner) {
            //利用cas，仅仅允许一个观察者接受通知
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        mPending.set(true)
        super.postValue(value)
    }

    @MainThread
    fun call() {
        // Fires observers with null as a trigger that carries no payload.
        value = null
    }
}
