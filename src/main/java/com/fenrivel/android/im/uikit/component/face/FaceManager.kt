/*
 * Loads chat emoji and stickers and turns bracketed tokens in text into inline images. At
 * construction the singleton decodes each bundled emoji named in the filter array, shrinks it and
 * caches it by name, then reads the bundled sticker groups into FaceGroup lists. handlerEmojiText,
 * isFaceChar, getEmoji and dropEmojiText all look tokens up in that shared bitmap cache, so they
 * match nothing until loading has put entries there. Downloaded sticker groups are read through
 * FaceConfigManager and handed back via callbacks.
 */
package com.fenrivel.android.im.uikit.component.face

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.util.LruCache
import android.widget.EditText
import android.widget.TextView
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.face.data.Emoji
import com.fenrivel.android.im.uikit.component.face.data.EmojiConfig
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroup
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroupConfig
import com.fenrivel.android.im.uikit.component.face.data.FaceGroup
import com.fenrivel.android.im.uikit.util.ScreenUtil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceManager private constructor() {
    companion object {
        private val TAG = FaceManager::class.java.name

        /**
         * Built on first getInstance call under a lock, so concurrent first callers share one
         * instance and init runs once.
         */
        private val sInstance: FaceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FaceManager()
        }

        fun getInstance(): FaceManager = sInstance
        /**
         * Both sizes are read once, when the companion is first initialised; 32dp is the decode
         * bound and 16dp the final cached size.
         */
        private val drawableWidth = ScreenUtil.getPxByDp(32f)
        private val drawableDstWidth = ScreenUtil.getPxByDp(16f)
        /**
         * LruCache counts each entry as 1 unless sizeOf is overridden, so this holds up to 1024
         * bitmaps, keyed by the filter string.
         */
        private val drawableCache: LruCache<String, Bitmap?> = LruCache(1024)
    }

    var emojiFilters: Array<String>? = arrayOf()
    var emojiFiltersValues: Array<String>? = arrayOf()

    // 小表情
    val emojiList = ArrayList<Emoji>()

    var customFaceGroupList = ArrayList<FaceGroup?>()

    var emojiGroupList: List<EmojiGroup> = ArrayList()

    var gameFaceGroupList = ArrayList<FaceGroup?>()

    init {
        // The filters must be read before getDefaultEmojiList, which iterates them; with no app
        // context both stay null and no emoji is loaded.
        emojiFilters = IMUIKit.appContext?.resources?.getStringArray(R.array.emoji_filter)
        emojiFiltersValues = IMUIKit.appContext?.resources?.getStringArray(R.array.emoji_filter_value)

        getDefaultEmojiList(null)
        // The callback runs only after the property emojiGroupList has been set, so
        // initFaceGroupList gets the freshly parsed groups; an empty config passes an empty list
        // and no groups are built.
        getGameEmojiList {
            initFaceGroupList(emojiGroupList)
        }
    }

    /**
     * An empty list is ignored and the previous groups are kept.
     */
    fun setCustomerFaceList(faceList: ArrayList<FaceGroup?>) {
        if (faceList.isEmpty()) {
            return
        }
        customFaceGroupList.clear()
        customFaceGroupList.addAll(faceList)
    }

    fun getDefaultEmojiList(callback: ((emojiList: ArrayList<Emoji>) -> Unit)?) {
        // runCatching only uses the scope as its receiver, so the block runs at once on the
        // calling thread and any exception is swallowed.
        CoroutineScope(Dispatchers.IO).runCatching {
            // Loading only when the list is empty keeps repeated calls from adding duplicates,
            // since loadAssetBitmap appends to emojiList.
            if (emojiList.isEmpty()) {
                emojiFilters?.forEach {
                    loadAssetBitmap(it, "emoji/$it.webp", true)
                }
            }
            if (emojiList.isNotEmpty()) {
                callback?.invoke(emojiList)
            }
        }
    }

    fun getCustomEmojiList(callback: ((emojiGroupList: List<EmojiGroup>) -> Unit)?) {
        // Null groups are dropped; the callback gets an empty list rather than null when nothing
        // remains.
        FaceConfigManager.getInstance().getEmojiConfig { config ->
            val emojiGroupList = config.emoji_list?.filterNotNull()
            if (emojiGroupList.isNullOrEmpty()) {
                callback?.invoke(emptyList())
            } else {
                callback?.invoke(emojiGroupList)
            }
        }
    }

    fun getGameEmojiList(callback: ((emojiGroupList: List<EmojiGroup>) -> Unit)?) {
        // The first successful parse is kept in the property and reused by later calls; nothing is
        // called back when the asset JSON is empty.
        if (emojiGroupList.isNotEmpty()) {
            callback?.invoke(emojiGroupList)
        } else {
            val emojiJsonStr = JsonUtils.getAssetJsonFile("game_emoji/emoji_config.json")
            if (!TextUtils.isEmpty(emojiJsonStr)) {
                val config = JsonUtils.fromJson(emojiJsonStr, EmojiGroupConfig::class.java)
                val emojiGroupList = config?.emoji_list?.filterNotNull()
                if (emojiGroupList.isNullOrEmpty()) {
                    callback?.invoke(emptyList())
                } else {
                    this.emojiGroupList = emojiGroupList
                    callback?.invoke(emojiGroupList)
                }
            }
        }
    }

    fun initFaceGroupList(emojiGroupList: List<EmojiGroup>?): ArrayList<FaceGroup?> {
        // 已按相同分组数初始化过
        if (gameFaceGroupList.isNotEmpty() && gameFaceGroupList.size == emojiGroupList?.size) {
            return gameFaceGroupList
        }
        emojiGroupList?.forEach { emojiGroup ->
            val faceEmojiList: ArrayList<Emoji> = ArrayList<Emoji>()
            // Each group reads its own config under game_emoji/<id>; a group whose config is
            // missing still gets a FaceGroup with no faces, so group positions stay aligned with
            // the input.
            val emojiJsonStr = JsonUtils.getAssetJsonFile("game_emoji/${emojiGroup.id}/config.json")
            if (!TextUtils.isEmpty(emojiJsonStr)) {
                val emojiConfigList = JsonUtils.getList(emojiJsonStr, EmojiConfig::class.java)
                emojiConfigList.forEach { emojiConfig: EmojiConfig? ->
                    val emoji = Emoji()
                    emoji.id = emojiConfig?.id
                    emoji.filter = emojiConfig?.gif_file
                    emoji.icon_path = emojiConfig?.png_file
                    emoji.type = "Game"
                    emoji.duration = emojiConfig?.duration
                    emoji.width = ScreenUtil.getPxByDp(80f)
                    emoji.height = ScreenUtil.getPxByDp(80f)
                    faceEmojiList.add(emoji)
                }
            }
            val faceGroup = FaceGroup()
            faceGroup.faces = faceEmojiList
            gameFaceGroupList.add(faceGroup)
        }
        return gameFaceGroupList
    }

    fun findEmojiById(emojiId: String?): Emoji? {
        var result: Emoji? = null
        // Returns null before searching when no game groups are built or the id is null or empty.
        if (gameFaceGroupList.isEmpty() || TextUtils.isEmpty(emojiId)) {
            return null
        }
        // Every group is scanned, so when several groups hold the same id the last one wins.
        gameFaceGroupList.forEach { faceGroup ->
            faceGroup?.faces?.firstOrNull { emoji: Emoji ->
                emoji.id == emojiId
            }?.run {
                result = this
            }
        }
        return result
    }

    fun loadAssetBitmap(filter: String?, assetPath: String, isDefault: Boolean): Emoji? {
        var `is`: InputStream? = null
        val emoji = Emoji()
        try {
            val resources = IMUIKit.appContext!!.resources
            val opts = BitmapFactory.Options()
            // Decoding treats the asset as 480 dpi and scales to the device density, e.g. a 96 px
            // asset on a 320 dpi screen decodes to 64 px before the 16dp rescale.
            opts.inDensity = DisplayMetrics.DENSITY_XXHIGH
            opts.inScreenDensity = resources.displayMetrics.densityDpi
            opts.inTargetDensity = resources.displayMetrics.densityDpi
            IMUIKit.appContext!!.assets.list("")
            `is` = IMUIKit.appContext!!.assets.open(assetPath)
            val bitmap = BitmapFactory.decodeStream(`is`, Rect(0, 0, drawableWidth, drawableWidth), opts)
            // A failed decode returns an Emoji with no icon or filter, not null, and it is not
            // added to emojiList.
            if (bitmap == null) {
                LogUtils.d("loadAssetBitmap filter:$filter assetPath:$assetPath isEmoji:$isDefault")
            } else {
                val dstbmp = createScaleBitmap(bitmap, drawableDstWidth, drawableDstWidth)
                // LruCache.put throws on a null key or value, e.g. a null filter or a null scaled
                // bitmap; the catch then returns null.
                drawableCache.put(filter, dstbmp)
                emoji.icon = dstbmp
                emoji.filter = filter
                if (isDefault) {
                    emojiList.add(emoji)
                }
                return emoji
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            runCatching {
                `is`?.close()
            }
        }
        return emoji
    }

    /**
     * @param comment      需要设置的 TextView
     * @param value        原生文本
     * @param delFalseText EditText在进行软键盘删除时，不需要对原文本再进行处理
     */
    fun handlerEmojiText(comment: TextView?, value: CharSequence?, delFalseText: Boolean) {
        // A null view does nothing; the regex lazily matches bracketed runs without whitespace, so
        // in "hi [smile] ok" the key is "[smile]", brackets included, and only keys present in the
        // cache get an ImageSpan.
        comment?.let {
            val spannableString = SpannableStringBuilder(value)
            val pattern = Pattern.compile("\\[(\\S+?)\\]")
            val matcher = pattern.matcher(value)
            var hasFilterCache = false
            while (matcher.find()) {
                val key = matcher.group()
                val bitmap = drawableCache.get(key)
                bitmap?.let {
                    hasFilterCache = true
                    val context = IMUIKit.appContext ?: comment.context
                    val span = ImageSpan(context, bitmap)
                    spannableString.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            // With delFalseText set and no cached token found, the view's text is left untouched.
            if (!hasFilterCache && delFalseText) {
                return
            }
            // The caret is read before setText and restored afterwards for EditText.
            val index = comment.selectionStart
            comment.text = spannableString
            if (comment is EditText) {
                comment.setSelection(index)
            }
        }
    }

    /** handlerEmojiText for a conversation row's last-message line. */
    fun handlerEmojiTextForConversation(comment: TextView?, value: CharSequence?, delFalseText: Boolean) {
        handlerEmojiText(comment, value, delFalseText)
    }

    /**
     * The emoji of a downloaded sticker group, from its config; callback runs on the main thread
     * (not at all for a group without config).
     */
    fun loadEmojiList(group: EmojiGroup?, callback: ((ArrayList<Emoji>) -> Unit)?) {
        // A null group or id returns at once; when no config exists the coroutine ends without
        // calling back.
        val groupId = group?.id ?: return
        CoroutineScope(Dispatchers.IO).launch {
            val configs = FaceConfigManager.getInstance().getEmojiConfig(groupId) ?: return@launch
            val list = ArrayList<Emoji>()
            configs.filterNotNull().forEach { config ->
                val emoji = Emoji()
                emoji.id = config.id
                // filter holds the local GIF path and icon_path the PNG path, both resolved
                // through FaceConfigManager for this group.
                emoji.filter = FaceConfigManager.getInstance().getIconFilePath(groupId, config.gif_file)
                emoji.gif_url = config.gif_url
                emoji.icon_path = FaceConfigManager.getInstance().getIconFilePath(groupId, config.png_file)
                emoji.type = "Custom"
                emoji.duration = config.duration
                list.add(emoji)
            }
            withContext(Dispatchers.Main) { callback?.invoke(list) }
        }
    }

    /**
     * 根据dp设置px
     */
    fun dip2px(context: Context, dipValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 rounds to nearest, e.g. 10dp at density 2.75 is 27.5 + 0.5 = 28 px.
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * 判断图片表情的代号是否是标准的表情字符
     */
    fun isFaceChar(faceChar: String?): Boolean {
        // True only when the exact token, brackets included if the key has them, is already
        // cached.
        return drawableCache.get(faceChar) != null
    }

    /**
     * 通过图片表情的代号查找资源
     */
    fun getEmoji(name: String?): Bitmap? {
        return drawableCache.get(name)
    }

    private fun createScaleBitmap(srcBitmap: Bitmap, dstWidth: Int, dstHeight: Int): Bitmap? {
        // A non-positive target size yields null, which makes the caller's cache put throw.
        if (dstWidth <= 0 || dstHeight <= 0) {
            return null
        }

        // filter=false picks nearest-neighbour scaling.
        val dstBitmap = Bitmap.createScaledBitmap(srcBitmap, dstWidth, dstHeight, false)
        val newBitmap = compressImage(dstBitmap)

        if (srcBitmap != dstBitmap) {
            srcBitmap.recycle() //如果有缩放后的图片则回收原图
        }
        if (srcBitmap != newBitmap && srcBitmap != dstBitmap) {
            srcBitmap.recycle()
        }
        return dstBitmap
    }

    /**
     * 压缩图片
     */
    fun compressImage(image: Bitmap?): Bitmap? {
        if (image == null) {
            return null
        }

        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var options = 100
        // Integer division means the loop runs while the JPEG is at least 51 KB (52224 bytes),
        // lowering quality by 10 on each pass after a first pass again at 100.
        while (baos.toByteArray().size / 1024 > 50) { // 循环判断如果压缩后图片是否大于50kb,大于继续压缩
            baos.reset()
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())

        // The result is a new bitmap decoded from the compressed bytes, so it is a different
        // object from image.
        return BitmapFactory.decodeStream(isBm, null, null)
    }

    fun dropEmojiText(value: String?): String? {
        if (value == null) {
            return null
        }
        var result = value
        val pattern = Pattern.compile("\\[(\\S+?)\\]")
        val matcher = pattern.matcher(value)
        // Only cached tokens are removed, each in every place it occurs, e.g. "a[x]b[x]" with
        // "[x]" cached becomes "ab"; uncached bracketed text stays.
        while (matcher.find()) {
            val key = matcher.group()
            drawableCache.get(key)?.let {
                result = result?.replace(key, "")
            }
        }
        return result
    }

}
