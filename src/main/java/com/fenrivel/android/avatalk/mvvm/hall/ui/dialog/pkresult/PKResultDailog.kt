/*
 * Shows the result of a team match in a top-anchored, full-width dialog by placing one child
 * fragment into the fragment_result container. A red or blue win uses a PKWinFragment built from
 * that team's fire value and member list. A tie uses a 1v1, 2v2 or 4v4 fragment chosen by pkModel.
 * Every fragment's start and close callbacks are routed to this dialog's own start listener and to
 * dismiss, and both dismissing and cancelling stop the PK_CHEERS sound effect.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult

import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.PkUserInfo
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.fragment.PKTie1V1Fragment
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.fragment.PKTie2V2Fragment
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.fragment.PKTie4V4Fragment
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.fragment.PKWinFragment

class PKResultDailog(
    private var isAdmin: Boolean,
    private val pkType: Int,
    private val pkModel: String,
    private val resultType: String, //结果类型 （红队赢 or 蓝队赢 or 平局）
    private var redTeamFire: Int,
    private var blueTeamFire: Int,
    private var redListData: List<PkUserInfo>?,
    private var blueListData: List<PkUserInfo>?
) : AvatalkBaseDialog<Nothing>() {
    /**
     * resultType is expected to equal one of these strings; any other value leaves the container
     * empty.
     */
    companion object {
        const val RESULT_WIN_RED = "RESULT_WIN_RED"
        const val RESULT_WIN_BLUE = "RESULT_WIN_BLUE"
        const val RESULT_TIE = "RESULT_TIE"
    }

    private var onStartClickListener: (() -> Unit)? = null

    /**
     * Each fragment is built on first access and receives the current field values only at that
     * moment. Setters called afterwards change this dialog's fields but not fragments that already
     * exist.
     */
    private val mPKTie1V1Fragment: PKTie1V1Fragment by lazy {
        PKTie1V1Fragment(pkType,isAdmin,pkModel, redTeamFire, blueTeamFire, redListData, blueListData)
    }
    private val mPKTie2V2Fragment: PKTie2V2Fragment by lazy {
        PKTie2V2Fragment(pkType,isAdmin,pkModel, redTeamFire, blueTeamFire, redListData, blueListData)
    }
    private val mPKTie4V4Fragment: PKTie4V4Fragment by lazy {
        PKTie4V4Fragment(pkType,isAdmin,pkModel, redTeamFire, blueTeamFire, redListData, blueListData)
    }
    /**
     * The red and blue win fragments share a class and differ only in which team's fire value and
     * list they receive, so a red win never shows blue data.
     */
    private val mPKRedWinFragment: PKWinFragment by lazy {
        PKWinFragment(pkType , isAdmin, resultType, redTeamFire, redListData)
    }
    private val mPKBlueWinFragment: PKWinFragment by lazy {
        PKWinFragment(pkType , isAdmin, resultType, blueTeamFire, blueListData)
    }

    override fun resourceId() = R.layout.dialog_pk_result

    override fun viewModelClass() = null

    override fun initView() {
        // The window attributes are changed in place, so they apply only if the dialog and its
        // window already exist when this runs.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
        }
        dialog?.setCanceledOnTouchOutside(true)

        when (resultType) {
            RESULT_WIN_RED -> {
                mPKRedWinFragment.resultType = resultType
                replaceFragment(mPKRedWinFragment)
            }
            RESULT_WIN_BLUE -> {
                mPKBlueWinFragment.resultType = resultType
                replaceFragment(mPKBlueWinFragment)
            }
            RESULT_TIE -> {
                // Tie layouts are chosen by exact string match. A model such as "3v3" matches no
                // branch and shows nothing.
                when (pkModel) {
                    "1v1" -> {
                        replaceFragment(mPKTie1V1Fragment)
                    }
                    "2v2" -> {
                        replaceFragment(mPKTie2V2Fragment)
                    }
                    "4v4" -> {
                        replaceFragment(mPKTie4V4Fragment)
                    }
                }
            }
        }

    }

    override fun initData() {
    }

    /**
     * Touching every lazy fragment here builds all five, even though only one is ever shown. Each
     * lambda reads onStartClickListener when the click happens, so a listener set after this
     * method still takes effect.
     */
    override fun initEvent() {
        mPKTie1V1Fragment.onStartClickListener = {
            onStartClickListener?.invoke()
        }
        mPKTie1V1Fragment.onCloseClickListener = {
            dismiss()
        }
        mPKTie2V2Fragment.onStartClickListener = {
            onStartClickListener?.invoke()
        }
        mPKTie2V2Fragment.onCloseClickListener = {
            dismiss()
        }
        mPKTie4V4Fragment.onStartClickListener = {
            onStartClickListener?.invoke()
        }
        mPKTie4V4Fragment.onCloseClickListener = {
            dismiss()
        }

        mPKRedWinFragment.onStartClickListener = {
            onStartClickListener?.invoke()
        }
        mPKRedWinFragment.onCloseClickListener = {
            dismiss()
        }
        mPKBlueWinFragment.onStartClickListener = {
            onStartClickListener?.invoke()
        }
        mPKBlueWinFragment.onCloseClickListener = {
            dismiss()
        }
    }

    private fun replaceFragment(fragment: AvatalkBaseFragment) {
        // The transaction does not throw if the host state is already saved, but in that case the
        // change can be lost when the state is restored.
        childFragmentManager.beginTransaction().replace(R.id.fragment_result, fragment).commitAllowingStateLoss()
    }

    /**
     * These accessors expose the constructor values. As noted above, the setters do not update
     * fragments that have already been created.
     */
    fun getRedTeamFire(): Int {
        return redTeamFire
    }

    fun setRedTeamFire(redTeamFire: Int) {
        this.redTeamFire = redTeamFire
    }

    fun getBlueTeamFire(): Int {
        return blueTeamFire
    }

    fun setBlueTeamFire(blueTeamFire: Int) {
        this.blueTeamFire = blueTeamFire
    }

    fun getOnStartClickListener(): (() -> Unit)? {
        return onStartClickListener
    }

    /**
     * Passing null makes start clicks in every fragment do nothing.
     */
    fun setOnStartClickListener(onStartClickListener: (() -> Unit)?) {
        this.onStartClickListener = onStartClickListener
    }

    fun getPkType(): Int {
        return pkType
    }

    fun getPkModel(): String {
        return pkModel
    }

    fun getResultType(): String {
        return resultType
    }

    fun isAdmin() : Boolean{
        return isAdmin
    }

    fun setAdmin(admin: Boolean){
        isAdmin = admin
    }

    fun getRedListData() : List<PkUserInfo>?{
        return redListData
    }

    fun setRedListData(listData: List<PkUserInfo>?){
        redListData = listData
    }

    fun getBlueListData() : List<PkUserInfo>?{
        return blueListData
    }

    fun setBlueListData(data: List<PkUserInfo>?){
        blueListData = data
    }

    /**
     * Closing from a fragment button goes through here, so the cheering effect stops together with
     * the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        AudioPlayManager.instance.stopEffect(AudioTypeEnum.PK_CHEERS)
    }

    /**
     * A back press or a touch outside the dialog cancels it without calling the dismiss override
     * above, so the effect has to be stopped here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        AudioPlayManager.instance.stopEffect(AudioTypeEnum.PK_CHEERS)
    }
}
