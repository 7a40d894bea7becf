/*
 * Attaches a long-press action to a view that, for a logged-in user, shows a small popup above the
 * view offering to copy its text or translate it, and for a logged-out user starts the login flow
 * instead. Translation posts the text as JSON to "v1/translate/text" and hands either the
 * translated string or an error to the optional translateCallback. The caller's TranslateFlag is
 * passed back with each result, so one callback can tell which kind of request returned. The
 * context field is used to inflate the popup and is passed to the login and error handlers, so set
 * it before the first long press.
 */
package com.fenrivel.android.avatalk.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.http.ResponseListener
import com.fenrivel.android.avatalk.model.TranslateModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.json.JSONException
import org.json.JSONObject

class CopyTranslateManager {

    /**
     * Text captured by the PopupMenu path so its item listener can read it; the popup-window path
     * keeps its own local copy instead.
     */
    private var copyText = ""

    companion object {
        private val copyTranslateManager = CopyTranslateManager()

        @JvmStatic
        fun newInstance(): CopyTranslateManager {
            // Each call builds a separate manager, so a callback or context set on one instance
            // has no effect on another.
            return CopyTranslateManager();
        }
    }

    /**
     * When null, translation results and failures are dropped without notice.
     */
    var translateCallback: TranslateCallback? = null
    var context: Context? = null

    /**
     * Replaces any long-click listener already set on the view.
     */
    fun setTextMenu(view: View) {
        view.setOnLongClickListener(onLongClickListener)
    }

    private val onLongClickListener = View.OnLongClickListener {
        if (UserInfoManager.getInstance().isLogin) {
            showPopWindows(it)
        } else {
            UserInfoManager.getInstance().gotoHomeLogin(context)
        }
        // Returning false marks the long press as not consumed, so the framework may still run the
        // view's default long-press handling.
        false
    }

    /**
     * Alternative menu built from R.menu.text_menu; it acts only on a TextView and does nothing
     * for null or other views.
     */
    private fun myPopupMenu(view: View?) {
        if (view != null) {//创建一个      需要 Context 和 对应的View
            if (view is TextView) {
                copyText = view.text.toString()
                val popupMenu = PopupMenu(view.context, view)    //添加需要弹出的菜单
                var inflater: MenuInflater = popupMenu.menuInflater  //Menu
                inflater.inflate(R.menu.text_menu, popupMenu.menu)        //设置Item点击监听
                popupMenu.setOnMenuItemClickListener(object :
                    PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        when (item.itemId) {                //复制
                            R.id.menu_copy -> {
                                StringUtils.copyToClip(
                                    view.context,
                                    copyText
                                )
                                ToastUtil.showTop(
                                    view.context,
                                    "Copy Finish!"
                                )
                            }                //翻译
                            R.id.menu_translate -> {
                                translateText(copyText)
                            }
                        }
                        // Reports every item as handled, including ids matched by neither branch.
                        return true
                    }
                })            //弹出
                popupMenu.show()
            }
        }
    }

    /**
     * Sends {"text": text}; with org.json, putting a null value removes the key, so null text
     * posts an empty object. The flag is not used in the request and is only echoed to the
     * callbacks.
     */
    fun translateText(
        text: String?,
        translateFlag: TranslateFlag = TranslateFlag.Content
    ) {
        LogUtils.d("translateText-->text=$text")
        var jsonObject = JSONObject()
        try {
            jsonObject.put("text", text);
        } catch (e: JSONException) {
            e.printStackTrace();
        }
        // The request uses the app-level WecoModule.context, not this instance's context field.
        HttpUtils.post(
            WecoModule.context,
            "v1/translate/text",
            jsonObject,
            object : ResponseListener {
                override fun onSuccess(
                    url: String,
                    result: String,
                    vararg extra: Any?
                ) {
                    // Only responses whose URL ends with this endpoint are handled; any other URL
                    // is ignored without calling the callback.
                    if (url.endsWith("v1/translate/text")) {
                        val model = JsonUtils.fromJson(
                            result,
                            TranslateModel::class.java
                        )
                        // Success needs a parsed model, non-null data and a non-empty translation;
                        // otherwise the raw response body goes to translateFailed as the error
                        // text.
                        if (model != null && model.data != null && !TextUtils.isEmpty(model.data?.translate)) {
                            if (translateCallback != null) {
                                translateCallback?.translate(
                                    model.data?.translate,
                                    translateFlag
                                )
                            }
                        } else {
                            if (translateCallback != null) {
                                translateCallback?.translateFailed(result, translateFlag)
                            }
                        }
                    }
                }

                override fun onFailure(
                    url: String,
                    errorCode: String,
                    error: String,
                    result: String?,
                    vararg extra: Any
                ) {
                    if (translateCallback != null) {
                        translateCallback?.translateFailed(error, translateFlag);
                    }
                    // Runs after the callback and uses this instance's context, which may differ
                    // from the one used for the request.
                    ErrorUtil.handleError(context, url, errorCode, error);
                }
            })
    }

    interface TranslateCallback {
        fun translate(
            translateText: String?,
            translateFlag: TranslateFlag = TranslateFlag.Content
        )

        fun translateFailed(
            error: String?,
            translateFlag: TranslateFlag = TranslateFlag.Content
        )
    }

    /**
     * Popup position, worked through: measure(0, 0) gives both sides an unspecified spec, so the
     * layout reports its natural size. For a view at x=100 with width 200 and a popup 120 wide, x
     * = 100 + 100 - 60 = 140. For a view top at y=500 and a popup 80 high, y = 420, so the popup
     * sits centred directly above the view.
     */
    private fun showPopWindows(v: View) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.popwindow_copy_translate, null) //加载弹窗的layout
        val mPopWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 设置一个透明的背景
        mPopWindow.setBackgroundDrawable(ColorDrawable(0x00000000))

        //获取view的宽高
        view.measure(0, 0)
        val popupWidth = view.getMeasuredWidth()
        val popupHeight = view.getMeasuredHeight()
        //获取需要在其上方显示的控件的位置信息
        val location = IntArray(2)
        //获取需要在其上方显示的控件的位置信息
        v.getLocationOnScreen(location)
        mPopWindow.showAtLocation(
            v,
            Gravity.NO_GRAVITY,
            location[0] + v.width / 2 - popupWidth / 2,
            location[1] - popupHeight
        )
        mPopWindow.update()
        // The long-pressed view must be a TextView, or this cast throws after the popup is already
        // showing.
        val copyTxt = (v as TextView).text.toString()
        view.findViewById<View>(R.id.tv_pw_copy).setOnClickListener(View.OnClickListener {
            //复制文案到剪切板
            StringUtils.copyToClip(it.context, copyTxt);
            ToastUtil.showTop(it.context, "Copy Finish!")
            mPopWindow.dismiss()
        })
        view.findViewById<View>(R.id.tv_pw_translate)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The result arrives later through translateCallback; the popup closes right
                    // away without waiting for it.
                    translateText(copyTxt);
                    if (mPopWindow != null) {
                        mPopWindow.dismiss();
                    }
                }
            })
    }

    /**
     * The manager never branches on these values; it only returns them unchanged to the callback.
     */
    enum class TranslateFlag {
        Content,
        RichText
    }
}
