/*
 * Shows the app's current language and lets the user switch between English and Arabic through
 * LanguageChooseDialog. initData turns LanguageUtil's numeric type into a label. A tap in the
 * dialog is routed to onClickView. When the choice differs from the current language, onClickView
 * updates the label, stores the new type, asks LanguageSetViewModel to switch using a language
 * code, and restarts WecoMainActivity. The type codes and language codes are paired by hand: 1
 * with "en" and 4 with "ar".
 */
package com.fenrivel.android.avatalk.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.dialog.LanguageChooseDialog
import com.fenrivel.android.avatalk.viewmodel.LanguageSetViewModel

class LanguageSettingPage : AvatalkBaseActivity<LanguageSetViewModel>() {

    private var LLlanguage: LinearLayout? = null
    private var tvLanguage: TextView? = null
    private var headerLeft: IconfontTextView? = null
    private var mTitleBar: RelativeLayout? = null
    private var mTitleText: TextView? = null

    override fun resourceId(): Int {
        return R.layout.activity_language_setting_page
    }

    override fun initView() {
        mTitleBar = findViewById(R.id.title_bar)
        LLlanguage = findViewById(R.id.language_ll)
        tvLanguage = findViewById(R.id.language)
        mTitleText = findViewById(R.id.header_title)
        headerLeft = findViewById(R.id.header_left)

        //immersionBar
        ImmersionBar.with(this)
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .titleBar(mTitleBar)
            .init()

        mTitleText?.text = ResourcesUtils.getStr(R.string.language)
    }

    override fun initEvent() {
        LLlanguage?.setOnClickListener { showLanguageChooseDialog() }
        headerLeft?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        // Only types 1 (English) and 4 (Arabic) change the label. Any other value leaves the text
        // the layout already has.
        val type = LanguageUtil.getInstance().languageType
        when (type) {
            1 -> tvLanguage?.text = ResourcesUtils.getStr(R.string.language_en)
            4 -> tvLanguage?.text = ResourcesUtils.getStr(R.string.language_ar)
        }
    }

    private fun showLanguageChooseDialog() {
        // A new dialog is built on each tap, and its clicks are passed to onClickView by the id of
        // the view that was clicked.
        val dialog = LanguageChooseDialog(this)
        dialog.setBackgroundDark()
        dialog.setOnClickListener { view: View -> onClickView(view) }
        dialog.show()
    }

    private fun onClickView(view: View) {
        when (view.id) {
            // Acts only on a real change. For example, if English is already active, tapping en
            // does nothing, while tapping ar runs the Arabic branch.
            R.id.en -> if (!LanguageUtil.getInstance().isEnglish) {
                tvLanguage?.text = ResourcesUtils.getStr(R.string.language_en)
                // The order is: update the label, store type 1, send the "en" request if a view
                // model exists, then restart the main screen.
                LanguageUtil.getInstance().updateLanguage(1)
                viewModel?.requestSwitchLanguage("en")
                WecoMainActivity.startNew(this);
            }
            // This branch runs whenever the current language is English. Any state that is not
            // English counts as Arabic, so in that state tapping ar does nothing.
            R.id.ar -> if (LanguageUtil.getInstance().isEnglish) {
                tvLanguage?.text = ResourcesUtils.getStr(R.string.language_ar)
                LanguageUtil.getInstance().updateLanguage(4)
                viewModel?.requestSwitchLanguage("ar")
                WecoMainActivity.startNew(this);
            }
        }
    }

    /**
     * Names LanguageSetViewModel as this page's view model type. onClickView reaches that model
     * through viewModel.
     */
    override fun viewModelClass():Class<LanguageSetViewModel> {
        return LanguageSetViewModel::class.java
    }

    companion object {
        val FLAG_WEB3_PAGE = "Web3page"

        /**
         * The FLAG_WEB3_PAGE extra is always added to the intent. It is false unless the caller
         * passes true.
         */
        fun navToLanguageSettingPage(context: Context, isWeb3Page: Boolean = false) {
            val intent = Intent(context, LanguageSettingPage::class.java)
            intent.putExtra(FLAG_WEB3_PAGE, isWeb3Page)
            context.startActivity(intent)
        }
    }
}
