/*
 * Exposes the view that holds an input layout's function panel.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.base

import android.view.View

interface BaseInputLayout {

    fun getFunctionContainer() : View

}
