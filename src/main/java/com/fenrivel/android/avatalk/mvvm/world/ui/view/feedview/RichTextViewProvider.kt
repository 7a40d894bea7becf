/*
 * Shows a rich text feed entry with its topic tags and a translate control, all taken from one
 * inflated layout. The constructor inflates the layout and looks up the child views once. bindData
 * then fills those views and installs callbacks that send translate results either into the rich
 * text view or out through onTitleChangeListener. A translate tap sends both the plain content and
 * a JSON form of the rich text, and the two results come back tagged with separate flags.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.view.feedview

import android.content.Context
import android.view.View

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTopicTag
import com.fenrivel.android.avatalk.utils.CopyTranslateManager
import com.fenrivel.android.avatalk.view.world.WorldRichTextTranslateView
import com.fenrivel.android.avatalk.view.world.WorldRichTextView
import com.fenrivel.android.avatalk.view.world.WorldTopicTags

class RichTextViewProvider constructor(var context: Context) : FeedItemViewProvider() {
    private var richTextView : WorldRichTextView? = null
    private var worldTopicTags : WorldTopicTags? = null
    private var worldTranslateView : WorldRichTextTranslateView? = null

    init {
        // The layout is inflated without a parent because FeedView adds mItemView to itself later.
        mItemView = View.inflate(context, R.layout.feed_item_rich_text_layout, null);

        richTextView = mItemView?.findViewById<WorldRichTextView>(R.id.richText)
        worldTopicTags = mItemView?.findViewById<WorldTopicTags>(R.id.worldTopicTags)
        worldTranslateView = mItemView?.findViewById(R.id.worldTranslateView)
    }

    override val itemType: Int get() {
        return FeedView.RICH_TEXT;
    }

    override fun bindData(feedData: FeedData?, keywordStr : String?) {
        if (feedData == null) return;

        worldTopicTags?.bindData(feedData)
        // A tag tap first reports the click with the tag container's id, then opens that topic's
        // detail page.
        worldTopicTags?.onTopicTagClickListener = fun(feedTopTag : FeedTopicTag){
            onViewClickListener?.invoke(R.id.worldTopicTags, feedData)
            TopicActivity.navToTopicDetailPage(context, feedTopTag.topic_id)
        }

        richTextView?.setText(feedData.rich_content, "")
        // A positive translation_rich_status shows the stored translation, highlighted with
        // keywordStr, instead of the original rich content.
        if (feedData.translation_rich_status > 0) {
            richTextView?.setText(feedData.translation_rich_content, keywordStr);
        }else{
            richTextView?.setText(feedData.rich_content, keywordStr)
        }

        worldTranslateView?.bindData(feedData, false)
        worldTranslateView?.onTranslateChangeListener = fun(text : String, translateFlag : CopyTranslateManager.TranslateFlag) {
            // RichText results replace the displayed text. Content results only notify the title
            // listener, which is left to update the plain content.
            when(translateFlag) {
                CopyTranslateManager.TranslateFlag.RichText -> {
                    richTextView?.setText(text, keywordStr)
                }

                CopyTranslateManager.TranslateFlag.Content -> {
                    onTitleChangeListener?.invoke(feedData)
                }

                else -> {}
            }
        }

        worldTranslateView?.onTranslateClickListener = fun()  {
            translateText(feedData.content, CopyTranslateManager.TranslateFlag.Content);

            // The rich text is converted to JSON before being translated
            richTextView?.html2arr(fun(jsonStr : String?){
                LogUtils.d("WorldRichTextDetail->", jsonStr)
                translateText(jsonStr, CopyTranslateManager.TranslateFlag.RichText)
            });
        }

        // Restore only notifies the title listener. The rich text view is not reset here.
        worldTranslateView?.onTranslateRestoreClickListener = fun(){
            onTitleChangeListener?.invoke(feedData)
        }

    }

    /**
     * With its default arguments, this sends an empty string with the Content flag to the
     * translate view.
     */
    fun translateText(content : String? ="", translateFlag : CopyTranslateManager.TranslateFlag = CopyTranslateManager.TranslateFlag.Content) {
        worldTranslateView?.translateText(content, translateFlag);
    }
}
