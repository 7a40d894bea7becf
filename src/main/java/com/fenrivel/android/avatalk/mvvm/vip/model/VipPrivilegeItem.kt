/*
 * Parcelable item for one entry in the VIP privileges list. It carries the display text and
 * images, its position in the list and whether it is selected.
 */
package com.fenrivel.android.avatalk.mvvm.vip.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//Item项model数据，对应VIp权益列表中的单个item,记录单个item的ui显示相关内容
@Parcelize
class VipPrivilegeItem(
    // 用来显示的权益icon
    var icon : String,
    // 权益展示的名称(title)
    var title : String,
    // 权益相关的图片
    var img :  String?,
    // 权益相关的描述文案(text)
    var text : String,
    // 在权益列表中的对应的位置
    var index : Int,
    //用来记录该权益是否被选中
    var isSelected : Boolean = false
) : Parcelable {
    /**
     * Only icon, title, img and text are compared. An item that was moved or selected still equals
     * its earlier copy.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is VipPrivilegeItem) {
            other.icon == icon && other.title == title && other.img == img
                && other.text == text

        } else super.equals(other)
    }
}
