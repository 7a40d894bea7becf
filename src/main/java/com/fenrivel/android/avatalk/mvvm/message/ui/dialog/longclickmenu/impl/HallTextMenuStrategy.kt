/*
 * Builds the long-press menu for text-only backend broadcast messages. buildMenuItems clears the
 * shared list and appends, in order, copy, delete, an optional revoke, report and an optional
 * translate entry. Each item's lambda passes the same MessageInfo to the matching BaseMenuStrategy
 * listener when the item is tapped.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup.PopMenuItemBean
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.BaseMenuStrategy
import com.fenrivel.android.im.uikit.component.message.TranslateVisibleHelper
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.MsgTranslationBean

/**
 *
 * 后台广播（只有文本）
 *
 */
class HallTextMenuStrategy(
    messageInfo: MessageInfo?,
    list: MutableList<MessageLongClickPopup.PopMenuItemBean>
) :
    BaseMenuStrategy(messageInfo, list) {
    override fun buildMenuItems() {
        list.clear()
        list.add(
            PopMenuItemBean(
                R.string.iconf_copy,
                ResourcesUtils.getStr(R.string.copy)
            ) {
                onCopyClickListener?.invoke(messageInfo)
            }
        )

        list.add(
            PopMenuItemBean(
                R.string.iconf_delete,
                ResourcesUtils.getStr(R.string.delete)
            ) {
                onDeleteClickListener?.invoke(messageInfo)
            }
        )
        // Revoke needs the user's own message whose customInt is not 5. Because && short-circuits,
        // checkWithDrawTimeout is called only when both earlier tests pass, and a null messageInfo
        // fails the first test.
        if (messageInfo?.isSelf == true && messageInfo?.customInt != 5 && !checkWithDrawTimeout()) {
            list.add(
                PopMenuItemBean(
                    R.string.iconf_revoke,
                    ResourcesUtils.getStr(R.string.revoke_action)
                ) {
                    onRevokeClickListener?.invoke(messageInfo)
                }
            )
        }
        list.add(
            PopMenuItemBean(
                R.string.iconf_complaint,
                ResourcesUtils.getStr(R.string.report)
            ) {
                onReportClickListener?.invoke(messageInfo)
            }
        )
        val localCustomData =messageInfo?.timMessage?.localCustomData
        // localCustomData is parsed as MsgTranslationBean JSON; when there is no local data, bean
        // stays null.
        val bean = localCustomData?.let { JsonUtils.fromJson(it, MsgTranslationBean::class.java) }
        // Translate is offered when the state is not 1 and TranslateVisibleHelper accepts the text
        // element's text. For example, a message with no stored state but accepted text shows it,
        // while a message with state 1 never does.
        if (bean?.translationState != 1 && TranslateVisibleHelper.showTranslateView(messageInfo?.timMessage?.textElem?.text)
        ) {
            list.add(
                PopMenuItemBean(
                    R.string.iconf_share_translation,
                    ResourcesUtils.getStr(R.string.translation_button)
                ) {
                    onMultiTranslationClickListener?.invoke(messageInfo)
                }
            )
        }
    }
}
