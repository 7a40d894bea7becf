/*
 * Loads emoji bitmaps and emoji group configurations for the chat input, and turns bracketed emoji
 * codes in text into image spans. The singleton's init reads the filter codes, decodes each code's
 * webp asset into a shared LRU cache keyed by that code, then parses the game emoji config asset
 * and builds the game face groups from each group's config file. The text methods look up every
 * bracketed match, brackets included, in that cache, so a code renders only when it is a cached
 * key. Custom groups come from WeEmojiConfigManager and are handed back through callbacks.
 */
package com.fenrivel.android.chat_input_library.managers

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.LruCache
import android.widget.EditText
import android.widget.TextView
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.chat_input_library.R
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.model_library.model.im.CustomEmojiGroup
import com.fenrivel.android.model_library.model.im.EmojiGroupConfig
import com.fenrivel.android.model_library.model.im.WeCustomMsgEmoji
import java.io.File
import java.io.InputStream
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 表情工具类
 */
class WeEmojiManager private constructor() {

    /**
     * Filter codes read from R.array.emoji_filter at init; each one names the asset
     * "emoji/<code>.webp" and becomes the cache key for its bitmap. If resources are null the
     * empty array stays.
     */
    var emojiFilters = arrayOf<String>()
    var emojiFiltersValues = arrayOf<String>()

    /**
     * Default emojis in filter order, appended only by loadAssetBitmap calls with isEmoji true.
     */
    val emojiList: ArrayList<EmojiGroupConfig.EmojiGroup.Emoji> = arrayListOf()
    var customFaceGroupList: ArrayList<CustomEmojiGroup> = arrayListOf()
    var emojiGroupList: List<EmojiGroupConfig.EmojiGroup> = arrayListOf()
    /**
     * Filled by initFaceGroupList from the game config; findEmojiById searches only this list.
     */
    var gameFaceGroupList: ArrayList<CustomEmojiGroup> = arrayListOf()

    /**
     * Order matters: the filter arrays must be read before getDefaultEmojiList iterates them, and
     * getGameEmojiList must fill emojiGroupList before its callback passes it to
     * initFaceGroupList. If the game config asset is empty, that callback never runs and no game
     * groups are built.
     */
    init {
        emojiFilters = BaseApp.context.resources?.getStringArray(R.array.emoji_filter) ?: emojiFilters
        emojiFiltersValues =
            BaseApp.context.resources?.getStringArray(R.array.emoji_filter_value) ?: emojiFiltersValues
        getDefaultEmojiList(null)
        getGameEmojiList {
            initFaceGroupList(emojiGroupList)
        }
    }

    companion object {

        private val TAG = WeEmojiManager::class.java.name

        /**
         * The synchronized lazy runs init once even if several threads call getInstance first; the
         * asset I/O in init runs on whichever thread calls first.
         */
        private val instance: Lazy<WeEmojiManager> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WeEmojiManager() }

        fun getInstance(): WeEmojiManager = instance.value

        /**
         * 表情的大小
         */
        private val drawableWidth = ScreenUtil.getPxByDp(32f)

        /**
         * 80dp in pixels, used as both width and height of every game and custom emoji entry.
         */
        private val customEmojiSize = ScreenUtil.getPxByDp(80f)

        /**
         * 表情缓存的标识(最多可以缓存1024个)
         */
        private val drawableCache = LruCache<String?, Bitmap?>(1024)
    }

    /**
     * An empty list is ignored so existing groups survive; otherwise contents are replaced in
     * place, keeping the same list object.
     */
    fun setCustomerFaceList(faceList: ArrayList<CustomEmojiGroup>) {
        if (faceList.isEmpty()) return
        customFaceGroupList.clear()
        customFaceGroupList.addAll(faceList)
    }

    /**
     * 获取默认表情列表
     */
    fun getDefaultEmojiList(callback: ((result: ArrayList<EmojiGroupConfig.EmojiGroup.Emoji>) -> Unit)?) {
        // Loads only when the list is empty, so repeat calls don't add duplicates. If no asset
        // decodes, the callback is never invoked.
        try {
            if (emojiList.isEmpty()) {
                for (item in emojiFilters) {
                    loadAssetBitmap(item, "emoji/$item.webp", true)
                }
            }
            if (emojiList.isNotEmpty()) {
                // Launched on the main dispatcher, so the callback runs after this method returns
                // rather than inline.
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.invoke(emojiList)
                }
            }
        } catch (e: Throwable) {
            // 加载失败时忽略
        }
    }

    /**
     * Passes the non-null groups from the config manager's emoji config, or an empty list when
     * that config has none.
     */
    fun getCustomEmojiList(callback: ((response: List<EmojiGroupConfig.EmojiGroup>) -> Unit)?) {
        // 获取表情配置
        WeEmojiConfigManager.getInstance().getEmojiConfig { it ->
            if (!it?.emoji_list.isNullOrEmpty()) {
                val list = it?.emoji_list?.filterNotNull()
                if (list != null) {
                    callback?.invoke(list)
                }
            } else {
                callback?.invoke(listOf())
            }
        }
    }

    /**
     * The parsed list is kept in emojiGroupList, so later calls return it without reading the
     * asset. An empty asset string means the callback is not called at all; a parse with no list
     * passes an empty list and caches nothing, so the next call reads the asset again.
     */
    fun getGameEmojiList(callback: ((response: List<EmojiGroupConfig.EmojiGroup>) -> Unit)?) {
        if (emojiGroupList.isNotEmpty()) {
            callback?.invoke(emojiGroupList)
        } else {
            val str = JsonUtils.getAssetJsonFile("game_emoji/emoji_config.json")
            if (!TextUtils.isEmpty(str)) {
                val emojiGroupConfig: EmojiGroupConfig? = JsonUtils.fromJson(str, EmojiGroupConfig::class.java)

                val list = emojiGroupConfig?.emoji_list?.filterNotNull()
                if (list != null) {
                    emojiGroupList = list
                    callback?.invoke(emojiGroupList)
                } else {
                    callback?.invoke(listOf())
                }
            }
        }
    }

    fun initFaceGroupList(
        customEmojiGroupList: List<EmojiGroupConfig.EmojiGroup>?
    ): ArrayList<CustomEmojiGroup> {
        // Reuses built groups only when their count equals the requested count; for example 3
        // built and 4 requested appends 4 new groups after the existing 3.
        if (gameFaceGroupList.isNotEmpty() && gameFaceGroupList.size == (customEmojiGroupList?.size ?: 0)) {
            return gameFaceGroupList
        }

        customEmojiGroupList?.forEach { customEmojiGroup ->
            val faceLis = arrayListOf<EmojiGroupConfig.EmojiGroup.Emoji>()
            // Each group's faces come from game_emoji/<id>/config.json; an empty file still adds a
            // group with no faces.
            val str = JsonUtils.getAssetJsonFile("game_emoji/${customEmojiGroup.id}/config.json")
            if (!TextUtils.isEmpty(str)) {
                val gifFaceConfigList: List<WeCustomMsgEmoji?> =
                    JsonUtils.getList(str, WeCustomMsgEmoji::class.java)
                for (gifFaceConfig in gifFaceConfigList) {
                    val emoji = EmojiGroupConfig.EmojiGroup.Emoji()
                    emoji.id = gifFaceConfig?.gifId
                    emoji.filter = gifFaceConfig?.gifFile
                    emoji.icon_path = gifFaceConfig?.pngFile
                    // "Game" marks entries built here, as opposed to "Normal" set in
                    // loadEmojiList.
                    emoji.type = "Game"
                    emoji.duration = gifFaceConfig?.duration
                    emoji.height = customEmojiSize
                    emoji.width = customEmojiSize
                    faceLis.add(emoji)
                }
            }
            val customGroup = CustomEmojiGroup()
            customGroup.faces = faceLis
            gameFaceGroupList.add(customGroup)
        }
        return gameFaceGroupList
    }

    /**
     * 查找群表情
     */
    fun findEmojiById(id: String?): EmojiGroupConfig.EmojiGroup.Emoji? {
        // Every group is scanned and the last match is kept, so with a duplicate id the later
        // group wins. A null or empty id returns null.
        var emoji: EmojiGroupConfig.EmojiGroup.Emoji? = null
        if (gameFaceGroupList.isNotEmpty() && !TextUtils.isEmpty(id)) {
            gameFaceGroupList.forEach { customEmojiGroup ->
                customEmojiGroup.faces?.firstOrNull { it.id == id }?.let {
                    emoji = it
                }
            }
        }
        return emoji
    }

    /**
     * 根据表情配置文件获取表情icon
     */
    fun loadEmojiList(
        customEmojiGroup: EmojiGroupConfig.EmojiGroup?,
        callback: ((response: List<EmojiGroupConfig.EmojiGroup.Emoji>) -> Unit)?
    ) {
        // Local list that shadows the emojiGroupList property; the callback always receives it,
        // empty when the group is null or has no config.
        val emojiGroupList = arrayListOf<EmojiGroupConfig.EmojiGroup.Emoji>()
        customEmojiGroup?.let {
            val file = WeEmojiConfigManager.getInstance().getEmojiDirFile(it.id)
            // A missing group directory short-circuits with an empty list.
            if (file == null || !file.exists()) {
                callback?.invoke(emojiGroupList)
                return
            }
            val list = WeEmojiConfigManager.getInstance().getEmojiConfig(it.id)
            if (!list.isNullOrEmpty()) {
                list.forEach { emoji ->
                    val emojiInfo = EmojiGroupConfig.EmojiGroup.Emoji()
                    // icon_path is absolute inside the group directory, while filter is relative
                    // as "<groupId>/<gifFile>".
                    emojiInfo.icon_path = file.absolutePath + File.separator + emoji?.pngFile
                    emojiInfo.filter = customEmojiGroup.id + File.separator + emoji?.gifFile
                    emojiInfo.gif_url = emoji?.gifUrl
                    emojiInfo.type = "Normal"
                    emojiInfo.height = customEmojiSize
                    emojiInfo.width = customEmojiSize
                    emojiGroupList.add(emojiInfo)
                }
            }
        }
        callback?.invoke(emojiGroupList)
    }

    /**
     * 加载asset表情
     */
    fun loadAssetBitmap(filter: String, assetPath: String, isEmoji: Boolean): EmojiGroupConfig.EmojiGroup.Emoji? {
        // Returns null only when an exception is thrown; a failed decode still returns an Emoji
        // with no icon or filter.
        var emoji: EmojiGroupConfig.EmojiGroup.Emoji? = null
        var inputStream: InputStream? = null
        try {
            emoji = EmojiGroupConfig.EmojiGroup.Emoji()
            val resources = BaseApp.context.resources
            val options = BitmapFactory.Options()
            // With source density 480 the decoder scales by device dpi / 480, for example a 96px
            // image decodes to 48px on a 240dpi screen.
            options.inDensity = 480 // 以 xxhdpi 作为源密度
            options.inScreenDensity = resources.displayMetrics.densityDpi
            options.inTargetDensity = resources.displayMetrics.densityDpi
            BaseApp.context.assets.list("")
            inputStream = BaseApp.context.assets.open(assetPath)
            // The Rect is the decoder's outPadding argument, so it does not bound the decoded
            // size; scaling comes only from the density options.
            val bitmap = BitmapFactory.decodeStream(
                inputStream,
                Rect(0, 0, drawableWidth, drawableWidth),
                options
            )
            if (bitmap != null) {
                // The cache key is the filter exactly as passed, and the text methods look up
                // matches with their brackets.
                drawableCache.put(filter, bitmap)
                emoji.icon = bitmap
                emoji.filter = filter
                if (isEmoji) {
                    emojiList.add(emoji)
                }
            } else {
                LogUtils.d("loadAssetBitmap filter:$filter assetPath:$assetPath isEmoji:$isEmoji")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            runCatching { inputStream?.close() }
        }
        return emoji
    }

    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int) : Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            // These are rounded ratios, not halves: for 400x300 with 100x100 requested, height
            // gives 3 and width 4, and the smaller, 3, is used. The decoder rounds a
            // non-power-of-two sample size down to a power of two, so 3 becomes 2.
            val halfHeight = Math.round(height.toFloat() / reqHeight)
            val halfWidth = Math.round(width.toFloat() / reqWidth)

            inSampleSize = if (halfHeight < halfWidth) {
                halfHeight
            } else {
                halfWidth
            }
        }

        return inSampleSize
    }

    fun decodeSampledBitmapFromResource(res: Resources, resId: Int,
                                        reqWidth: Int, reqHeight: Int) : Bitmap {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options().apply {
            // The first pass only fills outWidth and outHeight without allocating pixels, which
            // calculateInSampleSize needs.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeResource(res, resId, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(res, resId, options)
    }

    fun handlerEmojiTextForConversation(comment: TextView, content: Spanned?, typing: Boolean) {
        val spannableStringBuilder = SpannableStringBuilder(content)
        var hasEmoji = false
        // The non-greedy pattern matches the shortest bracketed run without whitespace: "[a][b]"
        // yields "[a]" and "[b]", while "[a b]" yields nothing.
        val pattern = Pattern.compile("\\[(\\S+?)\\]")
        val matcher = pattern.matcher(content)
        while (matcher.find()) {
            val faceChar = matcher.group()
            val bitmap = drawableCache.get(faceChar)
            if (bitmap != null) {
                hasEmoji = true
                val imageSpan = ImageSpan(BaseApp.context, bitmap)
                val start = matcher.start()
                val end = matcher.end()
                spannableStringBuilder.setSpan(
                    imageSpan,
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // While typing, text without emoji is left untouched so the view isn't reset on every
        // keystroke.
        if (!hasEmoji && typing) {
            return
        }
        // Setting text moves the cursor, so the old selection start is captured first and restored
        // for an EditText.
        val selectionPos = comment.selectionStart
        comment.text = spannableStringBuilder
        if (comment is EditText) {
            comment.setSelection(selectionPos)
        }
    }

    fun handlerEmojiText(comment: TextView?, content: String?, typing: Boolean, size:Int? = null) {
        if (comment != null) {
            val spannableStringBuilder = SpannableStringBuilder(content)
            var hasEmoji = false
            val pattern = Pattern.compile("\\[(\\S+?)\\]")
            val matcher = pattern.matcher(content)
            while (matcher.find()) {
                val faceChar = matcher.group()
                var bitmap = drawableCache.get(faceChar)
                if (bitmap != null) {
                    hasEmoji = true
                    if (size != null){
                        // Each match gets a new size x size copy; the cached bitmap itself is not
                        // changed.
                        bitmap = Bitmap.createScaledBitmap(bitmap,size,size,false)
                    }
                    val imageSpan = ImageSpan(BaseApp.context, bitmap)
                    val start = matcher.start()
                    val end = matcher.end()
                    spannableStringBuilder.setSpan(
                        imageSpan,
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            if (!hasEmoji && typing) {
                return
            }
            val selectionPos: Int = comment.selectionStart
            comment.text = spannableStringBuilder
            if (comment is EditText) {
                comment.setSelection(selectionPos)
            }
        }
    }

    /**
     * Returns the icon of the first face whose filter equals name in the first group with that
     * groupId; null if either is absent.
     */
    fun getCustomBitmap(groupId: Int, name: String): Bitmap? {
        val size: Int = customFaceGroupList.size
        for (j in 0 until size) {
            if (customFaceGroupList[j].groupId == groupId) {
                val faces = customFaceGroupList[j].faces
                if (faces != null) {
                    val size1 = faces.size
                    for (l in 0 until size1) {
                        if (faces[l].filter == name) {
                            return faces[l].icon
                        }
                    }
                }
            }
        }
        return null
    }

    fun dip2px(context: Context, dipValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 rounds to nearest: 1dp at density 1.5 gives 2.0, so 2; 10dp at 2.75 gives
        // 28.0, so 28.
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * 检测是否为表情名
     */
    fun isFaceChar(
        faceChar: String?
    ): Boolean {
        // True only for codes whose bitmap is still cached; codes never loaded, or evicted once
        // the cache's 1024 entries fill, return false.
        return drawableCache.get(faceChar) != null
    }

    /**
     * 根据名称获取默认表情
     */
    fun getEmoji(name: String?): Bitmap? {
        // Returns null for a name that was never loaded or has been evicted from the cache.
        return drawableCache.get(name)
    }

}
