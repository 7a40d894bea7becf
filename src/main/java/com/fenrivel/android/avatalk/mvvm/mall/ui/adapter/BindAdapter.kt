/*
 * Binding adapter that reads two observable fields and passes their current values to the bag
 * card's expiry text; both attributes must be set for it to apply.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.BagCardView

@BindingAdapter("expiredTimeText", "isWarningText")
fun bindBagCard(bagCardView: BagCardView, textValue: ObservableField<String>, isWarningText: ObservableField<Boolean>) {
    // Null field contents fall back to not-warning and empty text.
    val isWarning = isWarningText.get() ?: false
    val text = textValue.get() ?: ""
    bagCardView.setExpiredText(isWarning, text)
}
