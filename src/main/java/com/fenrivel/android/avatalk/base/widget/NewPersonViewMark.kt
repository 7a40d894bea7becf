/*
 * Inflates a mark layout into itself and shows it only when setValue gets true; false or null
 * makes it GONE so it takes no space.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.fenrivel.android.avatalk.widget.R

class NewPersonViewMark @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_new_person_mark, this, true)
    }

    fun setValue(isNewPerson : Boolean?) {
        this.isVisible = isNewPerson == true
    }

}
