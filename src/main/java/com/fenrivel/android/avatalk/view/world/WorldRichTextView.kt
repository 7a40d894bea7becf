/*
 * Shows an HTML string in an embedded web view that takes no input. The view resizes its container
 * to the content height the page reports and opens tapped links in WebViewActivity. html2arr asks
 * the web view to turn its content into a JSON array, which WorldRichTextTranslateView parses as a
 * list of strings. The whole view is hidden when the text is empty.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.WidgetWorldRichtextviewBinding
import com.fenrivel.android.avatalk.ext.setRtlImageResouce
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity

class WorldRichTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var binding: WidgetWorldRichtextviewBinding? = null

    private fun initView() {
        // RTL layouts set the more-button background through the mirroring helper; other layouts
        // set it directly.
        if (isRtl()) {
            binding?.tvMore?.setRtlImageResouce(R.mipmap.world_more_bg)
        } else {
            binding?.tvMore?.setBackgroundResource(R.mipmap.world_more_bg)
        }
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.widget_world_richtextview, this, true)
        binding = WidgetWorldRichtextviewBinding.bind(view)
        // Input is turned off so the rendered HTML is display-only.
        binding?.webview?.setInputEnabled(false)

        // initView reads binding, so it must run after bind.
        initView()
    }

    fun setText(text: String?, keywordStr: String?) {

        //双向绑定html数据
        binding?.webview?.apply {
            //监听js容器高度
            setOnContentHeightCallback {
                updateContainerHeight(it)
            }
            setOnUrlClickListener {
                // The tapped link is passed to WebViewActivity.startUrl together with fixed extra
                // arguments.
                WebViewActivity.startUrl(this@WorldRichTextView.context, " ", it, "其他")
            }
            setHtml(text)
        }

        // The HTML is loaded even when empty; only visibility depends on whether text is present.
        this.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * 监听到js容器高度发生变化，同步更新Android容器的高度
     * */
    private fun updateContainerHeight(contentHeight: Int) {
        val layoutParam = binding?.webviewContainer?.layoutParams
        if (layoutParam != null) {
            // Reassigning layoutParams makes the container lay out again at the reported height. A
            // container without layout params drops the report.
            layoutParam.height = contentHeight
            binding?.webviewContainer?.layoutParams = layoutParam
        }
    }

    /**
     * 富文本转数组
     * @param callback  转换之后的数组json
     * */
    fun html2arr(callback: ((json: String?) -> Unit)) {
        // If the web view is missing, callback never runs. Exceptions thrown by callback are
        // logged rather than rethrown.
        binding?.webview?.html2arr { jsonStr ->
            runCatching {
                callback.invoke(jsonStr)
            }.onFailure {
                LogUtils.e("html2arr error $it")
            }
        }
    }

}
