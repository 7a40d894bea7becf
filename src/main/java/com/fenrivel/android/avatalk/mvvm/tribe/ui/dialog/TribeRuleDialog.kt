/*
 * Shows a dialog whose title and body text depend on the "type" string passed in its arguments.
 * For rules it asks TribeRuleViewModel for the text and fills the body when the observed result
 * arrives, showing a toast on failure. For the welcome notice and the rank notice it copies the
 * current text straight from the activity-scoped TribeScopeViewModel. The window is stretched to
 * full width and centred, and the body scrolls when the text is long.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.DialogTribeRuleLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeRuleViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 部落规则的弹窗
 */
class TribeRuleDialog: AvatalkBaseDialog<TribeRuleViewModel>() {
    /**
     * Shared with the host activity through Koin, so the notice texts come from the screen that
     * opened the dialog.
     */
    private val mTribeScopeViewModel by sharedViewModel<TribeScopeViewModel>()
    /**
     * Since viewModelClass returns null, the dialog fetches its own rule ViewModel from Koin
     * lazily, on first use.
     */
    private val mRuleViewModel by lazy { getViewModel<TribeRuleViewModel>() }//布局对应的ViewModel

    /**
     * Stays empty when no type argument is given; then no branch in initData matches and the title
     * and body keep their layout defaults.
     */
    private var mType = "" //弹窗类型
    private val binding: DialogTribeRuleLayoutBinding by FragmentViewBinding(DialogTribeRuleLayoutBinding::class.java, this)

    companion object{
        const val CONTENT_TYPE = "type"
        const val TYPE_RULE = "TYPE_RULE"
        const val TYPE_NOTICE = "TYPE_NOTICE"
        const val TYPE_RANK_NOTICE = "TYPE_RANK"

        fun createDialogBundle(type:String) = Bundle().apply {
            putString(CONTENT_TYPE,type)
        }

    }
    override fun viewModelClass(): Nothing? = null

    override fun resourceId(): Int {
        return R.layout.dialog_tribe_rule_layout
    }

    override fun initView() {
        dialog?.window?.attributes?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            //dialog在屏幕中间横向纵向
            it.gravity = Gravity.CENTER
        }
        // Lets the body TextView scroll when the text is longer than the view.
        binding.ruleContent.movementMethod = ScrollingMovementMethod()
    }

    override fun initEvent() {
        binding.close?.run {
            clickWithTrigger{
                dismiss()
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mRuleViewModel.ruleResultLiveData.observe(this){
            if (it.isSuccess){
                // Only the rule type writes the result into the body; other types ignore it.
                when(mType){
                    TYPE_RULE->{
                        binding.ruleContent?.text = it.response?.content
                    }

                }
            }else
                ToastUtil.showToast(it.showError?:"")
        }
    }

    override fun initData(){
        // Set before requestRule so the observer's check sees TYPE_RULE when the result is
        // delivered.
        mType = arguments?.getString(CONTENT_TYPE)?:""
        when(mType){
            TYPE_RULE->{
                mRuleViewModel.requestRule()
                binding.ruleTitle.text = ResourcesUtils.getStr(R.string.tribe_rules)
            }
            TYPE_NOTICE->{
                // The text is read once here, so later changes to the notice do not reach an open
                // dialog.
                binding.ruleContent?.text = mTribeScopeViewModel.tribeNotification.get()
                binding.ruleTitle.text = ResourcesUtils.getStr(R.string.welcome_words_hint)
            }
            TYPE_RANK_NOTICE->{
                binding.ruleTitle.text = ResourcesUtils.getStr(R.string.rules)
                binding.ruleContent.text = mTribeScopeViewModel.noticeTribeRankLiveData.get()
            }
        }
    }
}
