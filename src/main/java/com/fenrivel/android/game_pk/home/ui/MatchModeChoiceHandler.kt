/*
 * Acts as the item-click callback of a bottom choice dialog for one game and match rule. It closes
 * the dialog, then either asks the fragment's view model to create a room from the rule's fields,
 * or opens a private-table dialog whose confirmed code is looked up through the view model.
 */
package com.fenrivel.android.game_pk.home.ui

import com.fenrivel.android.common.utils.ClipboardHelper
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.MatchRule
import com.fenrivel.android.widget_library.dialog.BottomDialogChooseDialog
import com.fenrivel.android.widget_library.dialog.EnterPrivateTableDialog

internal class MatchModeChoiceHandler(
    private val dialog: BottomDialogChooseDialog,
    private val fragment: GamePkFragment,
    private val game: Game,
    private val rule: MatchRule
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Dismissing with state loss allowed lets the chooser close even after the fragment has
        // saved its state.
        dialog.dismissAllowingStateLoss()
        // Positions other than 0 and 1 only close the dialog.
        when (position) {
            0 -> {
                fragment.gamePkViewModel.createRoom(
                    game.id,
                    rule.match_type,
                    rule.match_mode,
                    rule.currency,
                    rule.bet_piece,
                    rule.win_piece,
                    rule.entry_type
                )
            }

            1 -> {
                val privateTableDialog = EnterPrivateTableDialog()
                privateTableDialog.setOnConfirm { codeText ->
                    fragment.gamePkViewModel.queryRoomInfo(codeText, rule.entry_type)
                }
                // The paste icon fills the input with whatever the clipboard helper returns for
                // the dialog's context.
                privateTableDialog.setStickIconClick { _ ->
                    val content = ClipboardHelper.getCopyContent(privateTableDialog.context)
                    privateTableDialog.setInputText(content)
                }
                // Stored on the fragment so code such as goldCoinRechargeAfterDelay can dismiss it
                // later.
                fragment.enterPrivateTableDialog = privateTableDialog
                fragment.enterPrivateTableDialog?.show(
                    fragment.childFragmentManager,
                    "EnterPrivateTableDialog"
                )
            }
        }
    }
}
