/*
 * Contract for an activity dialog. Each dialog carries a weight, a page key and an image URL. It
 * can show itself on a FragmentManager and report to an IDialogActionListener. It can also name
 * the pages where it must not appear, or return null.
 */
package com.fenrivel.android.avatalk.base.dialog

import androidx.fragment.app.FragmentManager

interface IActDialog {
    /**
     * 权重
     */
    object Weight {
        const val RECHARGE = 10          //充值
        const val SIGN_IN = 20           //签到
        /**
         * Of the three weights, this one has the lowest value.
         */
        const val Activity = 0           //广告活动
    }

    fun getWeight(): Int

    /**
     * 页面key
     */
    fun getPageKey(): String

    /**
     * 图片地址
     */
    fun getImageLoadUrl(): String

    /**
     * 显示弹窗
     */
    fun showDialog(fm: FragmentManager)


    /**
     * 配置弹窗行为监听
     */
    fun setDialogActionListener(listener: IDialogActionListener)


    /**
     * 配置不允许展示的页面
     */
    fun getShieldPageList(): List<String>?


    /**
     * 允许被显示的时候
     */
    fun allowShow(): Boolean
}
