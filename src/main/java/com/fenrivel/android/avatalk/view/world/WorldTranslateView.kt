/*
 * A card widget holds one translate / view-original button that asks a CopyTranslateManager to
 * translate a FeedData item's content and writes the result back into that item. bindData must be
 * called for each item: it installs a new result callback tied to that item, wires the button
 * click, and sets the button label from the item's stored translation_status. Results and failures
 * come back through the callback, which updates the item, notifies onTranslateChangeListener and
 * re-enables the button. A counter kept across binds discards results that belong to an earlier
 * item.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.utils.CopyTranslateManager

open class WorldTranslateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Created on first access, which happens in bindData; the same manager is reused for every
     * bind of this view, so each bind overwrites its callback.
     */
    val mCopyTranslateManager by lazy {
        CopyTranslateManager.newInstance()
    }
    var tvTranslate: TextView? = null

    var onTranslateClickListener: (() -> Unit)? = null
    var onTranslateChangeListener: ((String, CopyTranslateManager.TranslateFlag) -> Unit)? = null
    var onTranslateRestoreClickListener: (() -> Unit)? = null

    // Results still owed to items bound earlier; they are dropped when they arrive.
    private var mStaleTranslateCount = 0

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_world_card_translate, this, true)
        tvTranslate = findViewById(R.id.tvTranslate)
    }

    /**
     * A null item or empty content returns early and leaves the previous item's callback and click
     * handler in place.
     */
    open fun bindData(item: FeedData?, fragmentInDetail: Boolean) {
        if (item == null) return
        if (item.content.isNullOrEmpty()) return
        // The callback writes results into this item, so the translated state survives a rebind of
        // the same FeedData. A request still pending from the previous item is counted so its
        // result is dropped.
        if (tvTranslate?.isEnabled == false) mStaleTranslateCount++
        mCopyTranslateManager.translateCallback = object : CopyTranslateManager.TranslateCallback {
            override fun translate(translateText: String?, translateFlag: CopyTranslateManager.TranslateFlag) {
                // Example: bind A, tap translate, then bind B before A answers; the count becomes
                // 1, A's result arrives here, the count drops to 0 and B is left untouched.
                if (mStaleTranslateCount > 0) {
                    mStaleTranslateCount--
                    return
                }
                when (translateFlag) {
                    CopyTranslateManager.TranslateFlag.Content -> {
                        item.translation_status = 1
                        item.translation_content = translateText ?: ""
                    }
                    CopyTranslateManager.TranslateFlag.RichText -> {
                        item.translation_rich_status = 1
                        item.translation_rich_content = translateText ?: ""
                    }
                    else -> {

                    }
                }
                // Fires even for flags other than Content and RichText, which leave the item
                // unchanged.
                onTranslateChangeListener?.invoke(translateText ?: "", translateFlag)
                tvTranslate?.text = ResourcesUtils.getString(R.string.view_original_text)
                tvTranslate?.isEnabled = true
            }

            override fun translateFailed(error: String?, translateFlag: CopyTranslateManager.TranslateFlag) {
                if (mStaleTranslateCount > 0) {
                    mStaleTranslateCount--
                    return
                }
                tvTranslate?.isEnabled = true
                when (translateFlag) {
                    CopyTranslateManager.TranslateFlag.Content -> {
                        item.translation_status = 0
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
            // A translated item toggles back: listeners receive the original content under the
            // Content flag and both status fields reset, so the next tap translates again.
            if (item.translation_status > 0) {
                onTranslateChangeListener?.invoke(
                    item.content ?: "", CopyTranslateManager.TranslateFlag.Content
                )
                item.translation_status = 0
                item.translation_rich_status = 0
                tvTranslate?.text = ResourcesUtils.getString(R.string.translate)
                onTranslateRestoreClickListener?.invoke()
            } else {
                onTranslateClickListener?.invoke()
                // Stays disabled until a result or failure arrives; bindData reads this disabled
                // state to detect a pending request.
                tvTranslate?.isEnabled = false
                tvTranslate?.text = context.getString(R.string.translating)
                mCopyTranslateManager.translateText(
                    item.content, CopyTranslateManager.TranslateFlag.Content
                )
            }
        }
        // Both branches re-enable the button, so a request pending at bind time no longer shows as
        // translating; its late result is the one the counter discards.
        if (item.translation_status > 0) {
            tvTranslate?.isEnabled = true
            tvTranslate?.text = ResourcesUtils.getString(R.string.view_original_text)
        } else {
            tvTranslate?.isEnabled = true
            tvTranslate?.text = ResourcesUtils.getString(R.string.translate)
        }
    }
}
