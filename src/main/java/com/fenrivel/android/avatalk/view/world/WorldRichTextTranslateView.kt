/*
 * Adds rich-text translation to a feed item's translate button, on top of WorldTranslateView.
 * translateText sends either the plain content or, for rich text, a JSON string array that it
 * splits on non-breaking spaces. It stores those pieces in mRichTextArrItemList and joins them
 * with SPLIT_SYMBOL into one request to mCopyTranslateManager. The callback installed by bindData
 * splits the reply on the same symbol and, index by index, swaps each stored piece for its
 * translation inside the item's rich_content, saving result and status on the FeedData. bindData
 * must therefore run before a translation result arrives.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.utils.CopyTranslateManager
import kotlinx.parcelize.Parcelize

class WorldRichTextTranslateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    WorldTranslateView(context, attrs, defStyleAttr) {

    companion object {
        //分割符号
        const val SPLIT_SYMBOL = "[!]"
    }

    //富文本的翻译字符串
    val mRichTextArrItemList = arrayListOf<RichTextArrItem>()

    override fun bindData(item: FeedData?, fragmentInDetail: Boolean) {
        item ?: return
        // With neither plain nor rich content, no callback or click handler is installed, so the
        // button keeps whatever an earlier binding set.
        if (item.content.isNullOrEmpty() && item.rich_content.isNullOrEmpty()) return
        mCopyTranslateManager.translateCallback = object : CopyTranslateManager.TranslateCallback {
            override fun translate(
                translateText: String?,
                translateFlag: CopyTranslateManager.TranslateFlag
            ) {
                val resultText = when (translateFlag) {
                    CopyTranslateManager.TranslateFlag.Content -> {
                        (translateText ?: "")
                            .also {
                                item.translation_status = 1
                                item.translation_content = it
                            }
                    }
                    CopyTranslateManager.TranslateFlag.RichText -> {
                        var translatedText = ""
                        // Every occurrence of a key is replaced, not only the first. Example: with
                        // items Hello and world, the reply "Hola[!]mundo" turns "<p>Hello
                        // world</p>" into "<p>Hola mundo</p>". If the reply has more pieces than
                        // stored items, the lookup throws and runCatching stops there. The partly
                        // replaced text is still returned, but the rich status and content are
                        // left unchanged.
                        runCatching {
                            translatedText = item.rich_content ?: "" //待替换
                            //"[!]"分割成数组
                            translateText?.split(SPLIT_SYMBOL)
                                ?.forEachIndexed() { index, text ->
                                    val key = mRichTextArrItemList[index].key
                                    translatedText = translatedText.replace(key ?: "", text);
                                }
                            item.translation_rich_status = 1
                            item.translation_rich_content = translatedText
                        }
                        translatedText
                    }
                    else -> ""
                }
                // Every result is forwarded and switches the button to "view original", including
                // an unknown flag, which yields an empty string.
                onTranslateChangeListener?.invoke(resultText, translateFlag)
                tvTranslate?.text = ResourcesUtils.getString(R.string.view_original_text)
                tvTranslate?.isEnabled = true
            }

            override fun translateFailed(
                error: String?,
                translateFlag: CopyTranslateManager.TranslateFlag
            ) {
                // A failure re-enables the button and resets only the status that matches the
                // flag; stored translation text is left as it was.
                tvTranslate?.isEnabled = true
                when (translateFlag) {
                    CopyTranslateManager.TranslateFlag.Content -> {
                        item.translation_status =
                            0
                    }
                    CopyTranslateManager.TranslateFlag.RichText -> {
                        item.translation_rich_status = 0
                    }
                    else -> {
                    }
                }
                tvTranslate?.text = ResourcesUtils.getString(R.string.translate)
            }
        }
        tvTranslate?.clickWithTrigger {
            // Either status counts as translated; restoring emits both originals and resets both
            // statuses.
            if (item.translation_status > 0 || item.translation_rich_status > 0) { //翻译状态
                //翻译完成 回译原文
                onTranslateChangeListener?.invoke(
                    item.content ?: "",
                    CopyTranslateManager.TranslateFlag.Content
                )
                onTranslateChangeListener?.invoke(
                    item.rich_content ?: "",
                    CopyTranslateManager.TranslateFlag.RichText
                )
                item.translation_status = 0;
                item.translation_rich_status = 0;
                tvTranslate?.text = ResourcesUtils.getString(R.string.translate)
                onTranslateRestoreClickListener?.invoke()
            } else {
                //正常翻译
                onTranslateClickListener?.invoke()
                // A disabled view receives no clicks, so no second request starts until the
                // success or failure path re-enables it.
                tvTranslate?.isEnabled = false
                tvTranslate?.text = context.getString(R.string.translating)
            }
        }
    }

    fun translateText(
        content: String? = "",
        translateFlag: CopyTranslateManager.TranslateFlag = CopyTranslateManager.TranslateFlag.Content
    ) {
        // Blank input returns before any request, so no callback runs for it.
        if (content.isNullOrBlank())
            return
        when (translateFlag) {
            CopyTranslateManager.TranslateFlag.Content -> {  //翻译text
                mCopyTranslateManager.translateText(
                    content,
                    translateFlag
                )
            }
            // Expects content to be a JSON array of strings; Gson throws on other JSON and the
            // exception reaches the caller. A JSON null gives no items and an empty request. The
            // list is cleared first so that indexes refer only to this request.
            CopyTranslateManager.TranslateFlag.RichText -> {  //翻译rich_text
                //解析 将数据转化为结构体
                val list: List<String>? = Gson().fromJson(content,
                    object : TypeToken<List<String>>() {}.type
                )
                //处理translation 将数据放在Arr
                mRichTextArrItemList.clear() //先清空
                // Each string is split on a non-breaking space (U+00A0). Every non-empty piece
                // becomes an item whose key and value are both that piece.
                list?.forEach { text ->
                    text.split("\u00A0")
                        .let {
                            if (it.isNotEmpty()) {  //按&nbsp拆分后逐个添加
                                it.forEach { value ->
                                    if (value.isNotEmpty()) mRichTextArrItemList.add(
                                        RichTextArrItem(value, value)
                                    )
                                }
                            } else {  //拆分结果为空 则添加整段
                                mRichTextArrItemList.add(
                                    RichTextArrItem(text, text)
                                )
                            }
                        }
                }
                // Example: an array holding "Hello" and "world" joined by a non-breaking space,
                // plus "Bye", gives the items Hello, world and Bye and the request
                // "Hello[!]world[!]Bye".
                val translationText =
                    mRichTextArrItemList.map {
                        it.value
                    }
                        .joinToString(separator = SPLIT_SYMBOL)
                mCopyTranslateManager.translateText(
                    translationText,
                    translateFlag
                )
            }
            else -> {
                // Other flags send nothing.
                return
            }
        }
    }

    /**
     * 富文本翻译实体
     * */
    @Parcelize
    data class RichTextArrItem(
        var key: String? = "",
        var value: String? = ""
    ) : Parcelable
}
