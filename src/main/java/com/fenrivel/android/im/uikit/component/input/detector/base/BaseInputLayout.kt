/*
 * Contract for an input bar. It exposes its panel container, its input height, the edit field and
 * four function buttons, along with calls to show or hide panels and to trigger each control's
 * click.
 */
package com.fenrivel.android.im.uikit.component.input.detector.base

import android.view.View
import android.widget.EditText

interface BaseInputLayout {
    val panelContainer: View
    val inputContainerHeight: Int
    val editText: EditText
    val voiceButton: BaseFuntionButton
    val faceButton: BaseFuntionButton
    val addButton: BaseFuntionButton
    val giftButton: BaseFuntionButton
    /**展示全功能输入布局 */
    fun showFullInputLayout()
    /**隐藏全功能输入 */
    fun hideFullInputLayout()
    /**展示语音 */
    fun showVoicePanel()
    /**展示表情 */
    fun showFacePanel()
    /**展示加号 */
    fun showAddPanel()
    /**响应语音点击 */
    fun performVoiceButtonClick()
    /**响应表情点击 */
    fun performFaceButtonClick()
    /**响应加号点击事件 */
    fun performAddButtonClick()
    /**响应礼物点击 */
    fun performGiftButtonClick()
    /**响应输入框点击 */
    fun performEditClick()
}
