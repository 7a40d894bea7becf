/*
 * A debug screen that shows a fixed environment label and the app version, hides the host switch
 * row and offers two on/off toggles stored in SPUtils. initView sets each toggle from its saved
 * boolean, and initEvent writes the new value back on every change. Because both steps use the
 * same SYSTEM_LOG_TOGGLE and STATICS_LOG_TOGGLE keys, a setting survives reopening the page. No
 * view model is used, so viewModelClass returns null.
 */
package com.fenrivel.android.avatalk.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.databinding.ActivityDebugToolsPageBinding
import org.jetbrains.anko.sdk27.coroutines.onItemSelectedListener

class DebugToolsPage : AvatalkBaseActivity<Nothing>(){

    private var titleBar: RelativeLayout? = null
    private var mTitle: TextView? = null
    private var mBack: IconfontTextView? = null

    val hostList by lazy{
        resources.getStringArray(R.array.host_list)
    }

    /**
     * Views declared in activity_debug_tools_page are reached through this binding, while the
     * header views are looked up by id with findViewById.
     */
    private val binding: ActivityDebugToolsPageBinding by ActivityViewBinding(
        ActivityDebugToolsPageBinding::class.java,this
    )

    override fun resourceId(): Int {
        return R.layout.activity_debug_tools_page
    }

    override fun initView() {
        titleBar = findViewById(R.id.title_bar)
        //immersionBar
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        // Makes the topMargin spacer exactly as tall as the status bar, so content starts below
        // it. If the spacer has no layout params yet, its height is left unchanged.
        binding.topMargin.layoutParams?.apply {
            this.height = ImmersionBar.getStatusBarHeight(this@DebugToolsPage)
        }

        mTitle = findViewById(R.id.header_title)
        mBack = findViewById(R.id.header_left)
        mTitle?.text = "Debug Tools"
        binding.appEnv.text = "预发环境"
        binding.llHostSwitch.visibility = View.GONE
        binding.appVersion.text = AppUtils.getVersionName(this)
        // A key that was never saved reads as false, so both toggles start off on a fresh install.
        binding.sysLogToggle.setToggleStatus(SPUtils.getInstance().getBoolean(SYSTEM_LOG_TOGGLE,false))
        binding.staticsToggle.setToggleStatus(SPUtils.getInstance().getBoolean(STATICS_LOG_TOGGLE,false))
    }

    override fun initEvent() {
        mBack?.setOnClickListener {
            onBackPressed()
        }
        // Each change is saved at once under the same key that initView reads, which keeps the
        // toggle and the stored value in step.
        binding.sysLogToggle.setOnToggleChangeListener {
            SPUtils.getInstance().put(SYSTEM_LOG_TOGGLE,it)
        }
        binding.staticsToggle.setOnToggleChangeListener {
            SPUtils.getInstance().put(STATICS_LOG_TOGGLE,it)
        }
        binding.hostSwitch.apply {
            onItemSelectedListener {
                onItemSelected { parent, view, position, id ->
                }
            }
        }
    }

    override fun initData() {

    }

    override fun viewModelClass(): Nothing? {
        return null
    }


    companion object{
        const val HOST_NAME = "host_name"
        const val HOST_ADR = "host_adr"
        const val STATICS_LOG_TOGGLE = "statics_log_toggle"
        const val SYSTEM_LOG_TOGGLE = "system_log_toggle"
        /**
         * If the context is null, no activity is started.
         */
        fun navToDebugPage(context: Context?){
            context?.apply {
                context.startActivity(Intent(this,DebugToolsPage::class.java))
            }
        }
    }
}
