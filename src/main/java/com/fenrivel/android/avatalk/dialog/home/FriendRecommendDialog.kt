/*
 * Builds a recommendation dialog that lists users in a three-column grid and sends a say-hi
 * request to at most three of them. A caller passes the list through setListData before the view
 * is built, and initView hands that list to the adapter. initView also stores a per-user shown
 * flag in SPUtils, and showDialog reads the same flag, so a logged-in user sees the dialog only
 * once. After the view model reports a successful say-hi, the dialog notifies its dismiss listener
 * and closes.
 */
package com.fenrivel.android.avatalk.dialog.home

import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.adapter.FriendRecommendListAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.DialogFriendRecommendBinding
import com.fenrivel.android.avatalk.model.home.HomeRecommendFriendModel.RecommendFriendModel
import com.fenrivel.android.avatalk.mvvm.act_dialog.IActDialog
import com.fenrivel.android.avatalk.mvvm.act_dialog.IDialogDismissListener
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.viewmodel.FriendRecommendViewModel

class FriendRecommendDialog : AvatalkBaseDialog<FriendRecommendViewModel>(), IActDialog {
    private val binding: DialogFriendRecommendBinding by FragmentViewBinding(DialogFriendRecommendBinding::class.java, this)
    /**
     * Filled only by setListData, which must run before initView, because initView copies it into
     * the adapter just once.
     */
    private var userDataList: ArrayList<RecommendFriendModel> = arrayListOf()
    private val mFriendRecommendAdapter by lazy { FriendRecommendListAdapter() }
    /**
     * Base key that formatGuideKey joins with the uid, so the shown flag is kept per user;
     * initView writes it and showDialog reads it.
     */
    private val mFriendDialogShowKey = "mFriendDialogShowKey"
    /**
     * Limits the uids sent to startSayHi; the grid itself shows the whole list.
     */
    val maxShowUserCount: Int = 3
    /**
     * Set through setDismissInvoke; both dismissal paths pass 1 to it before calling dismiss.
     */
    private var mDismissInvoke: IDialogDismissListener? = null
    var onRuleClickListener: (() -> Unit)? = null //规则说明

    override fun resourceId(): Int {
        return R.layout.dialog_friend_recommend
    }

    override fun viewModelClass(): Class<FriendRecommendViewModel> {
        return FriendRecommendViewModel::class.java
    }

    override fun initData() {
    }

    /**
     * Keeps the caller's list by reference, so the say-hi handler sees later changes to it, while
     * the adapter does not once initView has run.
     */
    fun setListData(userListData: ArrayList<RecommendFriendModel>) {
        userDataList = userListData
    }

    override fun initView() {
        // Widens the window to full width and centers it.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }
        val itemDecoration =
            GridDividerItemDecoration(size = 20, color = ResourcesUtils.getColor(R.color.transparent))
        binding.friendRecommendRecycler?.apply {
            layoutManager = GridLayoutManager(this@FriendRecommendDialog.context, 3)
            addItemDecoration(itemDecoration)
            adapter = mFriendRecommendAdapter
        }
        isCancelable = true
        onEvent("home_strangers_recommend_appear_event")
        // An empty list leaves the grid empty and still writes the shown flag below.
        mFriendRecommendAdapter.addData(userDataList)

        // 清除新用户注册标识
        val uid = UserInfoManager.getInstance().getUid()
        if (!TextUtils.isEmpty(uid)) {
            LoginManager.getInstance().clearNewUserRegisterFlag(uid)
        }

        //存入sp，此推荐弹窗只出现一次
        SPUtils.getInstance()
            .put(SPUtils.formatGuideKey(mFriendDialogShowKey, UserInfoManager.getInstance().getUid()), true)
    }

    override fun initEvent() {
        // Reports 1 to the dismiss listener first, the same as the say-hi success path does.
        binding.imgClose?.clickWithTrigger {
            onEvent("home_strangers_recommend_close_click_event")
            mDismissInvoke?.dialogDismissInvoke(1)
            dismiss()
        }
        binding.sayHiBtn?.setOnClickListener {
            // When isFastDoubleClick returns true, the tap is ignored.
            if (!ButtonUtils.isFastDoubleClick()) {
                ThinkDataManager.getInstance().onEvent("home_click_sayhello_event")
                onEvent("home_strangers_recommend_sayhi_click_event")
                var mSelectUserList = mutableListOf<String>() //选中的Uid集合
                userDataList?.apply {
                    // For an empty list this block is skipped and startSayHi receives an empty
                    // list.
                    if (size > 0) {
                        // The limit applies to the index, not to the number of uids collected.
                        // Example: with 5 entries and a null at index 1, indices 0 and 2 are
                        // taken, so only two uids are sent.
                        mapIndexed { index: Int, recommendFriendModel: RecommendFriendModel? ->
                            //收集uid，作为打招呼接口参数
                            if (recommendFriendModel != null && index < maxShowUserCount) {//最多3个，控制打招呼接口使用的list的范围不超过最大限制
                                mSelectUserList.add(recommendFriendModel.uid)
                            }
                        }
                    }
                }
                //打招呼
                viewModel?.startSayHi(mSelectUserList)
            }
        }
        mFriendRecommendAdapter.setOnItemClickListener { _, _, _ ->
        }
    }


    override fun initObserve() {
        super.initObserve()
        // The dialog is closed only here, on the view model's success signal, not by the click
        // itself.
        viewModel?.sendSayHiSuccess?.observe(this) {//打招呼邀请发送成功之后，关闭弹窗
            mDismissInvoke?.dialogDismissInvoke(1)
            dismiss()
        }
    }

    //====================================当前推荐弹窗交互信息：IActDialog 监听注册接口====================================
    override fun getWeight(): Int {
        return 2
    }

    override fun getShieldPageList(): MutableList<String>? {
        return null
    }

    override fun getImageLoadUrl(): String {
        return ""
    }

    override fun showDialog(): Boolean {
        //  条件：
        //  1.登录用户
        //  2.未存入已显示标记
        if (!UserInfoManager.getInstance().isLogin()) {
            return false
        } else {
            // Defaults to false, so a user with no stored key gets the dialog; once initView has
            // run for that uid, this returns true and the dialog is withheld.
            val isShow =
                SPUtils.getInstance()
                    .getBoolean(SPUtils.formatGuideKey(mFriendDialogShowKey, UserInfoManager.getInstance().getUid()), false)
            if (!isShow) {
                return true
            }
            return false
        }
    }

    override fun setDismissInvoke(dismissInvoke: IDialogDismissListener) {
        mDismissInvoke = dismissInvoke
    }
}
