/*
 * Builds a closed Path inside left, top, right and bottom. Two opposite corners are circular arcs
 * with radii rtRound and lbRound. The other two are diagonal cuts of length ltLine and rbLine,
 * softened by quadratic fillets of size minRound. Each property setter rebuilds the path through
 * update, which starts from reset and uses mirrored geometry when LanguageUtil reports
 * right-to-left. A non-zero round or len given to the constructor overrides any later assignment
 * to the matching properties.
 */
package com.fenrivel.android.widget_library

import android.graphics.Path
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

/**
 * Outline with two rounded and two bevelled corners, mirrored for right-to-left layouts.
 */
class GameClipPath constructor(
    var left: Float = 0f,
    var top: Float = 0f,
    var right: Float = 0f,
    var bottom: Float = 0f,
    var len: Float = 0f,
    var round: Float = 0f,
    var type: Path.FillType = Path.FillType.EVEN_ODD,
) : Path() {
    /**
     * If round > 0, any assigned value is replaced by round; for example, with round=8 rtRound
     * stays 8. Assigning the current value returns early and skips the rebuild.
     */
    var rtRound: Float = 0f
        set(value) {
            if (field == value) return
            field = if (round > 0) round else value
            update()
        }
    var minRound = 0f
        set(value) {
            if (field == value) return
            // If round > 0, the fillet size is fixed at round / 2; for example, round=8 gives
            // minRound=4.
            field = if (round > 0) round / 2 else value
            update()
        }
    var lbRound = 0f
        set(value) {
            if (field == value) return
            field = if (round > 0) round else value
            update()
        }
    var ltLine = 0f
        set(value) {
            if (field == value) return
            field = if (len > 0) len else value
            update()
        }
    var rbLine = 0f
        set(value) {
            if (field == value) return
            field = if (len > 0) len else value
            update()
        }

    /**
     * Every field starts at 0, so each branch runs. With round=8 and len=20 this gives rtRound=8,
     * lbRound=8, ltLine=20, rbLine=20 and minRound=4. Each setter calls update, so the path is
     * rebuilt several times during init. If round and len are both 0, the setters return early and
     * the fields stay 0.
     */
    init {

        if (rtRound == 0f) {
            rtRound = round
        }

        if (lbRound == 0f) {
            lbRound = round
        }

        if (ltLine == 0f) {
            ltLine = len
        }

        if (rbLine == 0f) {
            rbLine = len
        }

        if (minRound == 0f) {
            minRound = rtRound / 2
        }

        update()
    }

    fun updateType(type: Path.FillType) {
        this.type = type
        update()
    }

    fun update() {
        // The direction is read on each call, so a layout-direction change shows up only after
        // update runs again.
        val rtl = LanguageUtil.getInstance().isRtl()
        LogUtils.i(TAG, "rtl: $rtl")
        if (rtl) updateRTL()
        else updateLTR()
    }

    /**
     * Traces clockwise starting below the top-left cut. With left=top=0, ltLine=20 and minRound=4,
     * it starts at (0,24), curves through (0,20) to (4,16), draws a diagonal to (16,4), then
     * curves through (20,0) to (24,0).
     */
    private fun updateLTR() {
        reset()
        fillType = type
        moveTo(left, top + ltLine + minRound)
        quadTo(left, top + ltLine, left + minRound, top + ltLine - minRound)
        lineTo(left + ltLine - minRound, top + minRound)
        quadTo(left + ltLine, top, left + ltLine + minRound, top)
        // Because forceMoveTo is false, arcTo joins the current point to the arc's start with a
        // straight line, which keeps the outline continuous.
        arcTo(right - rtRound * 2, top, right, top + rtRound * 2, 270f, 90f, false)
        lineTo(right, bottom - rbLine - minRound)
        quadTo(right, bottom - rbLine, right - minRound, bottom - rbLine + minRound)
        lineTo(right - rbLine + minRound, bottom - minRound)
        quadTo(right - rbLine, bottom, right - rbLine - minRound, bottom)
        arcTo(left, bottom - lbRound * 2, left + lbRound * 2, bottom, 90f, 90f, false)
        lineTo(left, top + ltLine + minRound)
        close()
    }

    /**
     * The horizontal mirror of updateLTR: the rounded corners move to top-left and bottom-right,
     * and the cuts move to top-right and bottom-left.
     */
    private fun updateRTL() {
        reset()
        fillType = type
        moveTo(left, top + rtRound * 2)
        arcTo(left, top, left + rtRound * 2, top + rtRound * 2, 180f, 90f, false)
        lineTo(right - ltLine - minRound, top)
        quadTo(right - ltLine, top, right - ltLine + minRound, top + minRound)
        lineTo(right - minRound, top + ltLine - minRound)
        quadTo(right, top + ltLine, right, top + ltLine + minRound)
        arcTo(right - lbRound * 2, bottom - lbRound * 2, right, bottom, 0f, 90f, false)
        lineTo(left + rbLine + minRound, bottom)
        quadTo(left + rbLine, bottom, left + rbLine - minRound, bottom - minRound)
        lineTo(left + minRound, bottom - rbLine + minRound)
        quadTo(left, bottom - rbLine, left, bottom - rbLine - minRound)
        lineTo(left, top + rtRound * 2)
        close()
    }

    companion object {
        const val TAG = "GameClipPath"
    }
}
