/*
 * Common parent for the app's view models, which can also act as lifecycle observers.
 */
package com.fenrivel.android.avatalk.base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel(), LifecycleObserver
