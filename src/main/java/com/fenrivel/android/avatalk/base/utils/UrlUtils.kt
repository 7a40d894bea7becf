/*
 * Classifies share links by their path markers, pulls tokens and DID ids out of them, and turns
 * stored resource paths into loadable URLs. formatPath is the main entry for paths: it leaves
 * local paths untouched, joins relative paths onto BaseConstants.baseUrl with exactly one slash,
 * and sends http URLs through getUrlWithOssParams. That method adds or rewrites an x-oss-process
 * query parameter unless the shared mutable flag openOssOpt is false or no parameter is given. The
 * file-name helpers reduce a path to its last segment and then to a bare name.
 */
package com.fenrivel.android.avatalk.base.utils

import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Environment
import android.text.TextUtils
import android.util.Patterns
import com.fenrivel.android.avatalk.base.config.BaseConstants

object UrlUtils {

    /**
     * 链接类型
     */
    enum class LinkTypeEnum {
        // 宇宙/频道/热力圈  /d/tokenid
        LinkTypeDao,
        // 会议大厅  /m/tokenid
        LinkTypeLobby,
        // 个人名片  /u/tokenid
        LinkTypeUserCard,
        // DID
        LinkTypeDID,
        // 其他链接
        LinkTypeOther
    }

    /**
     * 链接中需要的token标志
     */
    private val tokenPrefix = arrayOf(
        "/d/",
        "/m/",
        "/u/",
        "/share?share_token=",
        "/join?t=",
        "/join?share_token=",
        "/joinMeeting?t=",
        "/joinMeeting?share_token="
    )

    /**
     * 获取 url 中 key 对应的参数，出错时返回空字符串
     */
    fun getParametersByUrl(url: String?, key: String?): String? {

        // Any exception thrown while parsing or reading becomes "", while a key absent from the
        // query yields whatever getValue returns for it.
        return runCatching {
            UrlQuerySanitizer(url).getValue(key)
        }.getOrDefault("")
    }

    /**
     * 获取链接中 token 标志之后的部分
     */
    fun getShareTokenByLink(shortUrl: String?): String {
        if (shortUrl.isNullOrBlank()) return ""
        // Prefixes are tried in array order and the first one present wins, so a link holding both
        // "/d/" and "/m/" yields the text after "/d/". arr[1] stops at a second occurrence of the
        // prefix and keeps any query, e.g. "h/d/abc?x=1" gives "abc?x=1".
        tokenPrefix.forEach {
            val arr = shortUrl.split(it)
            if (arr.size > 1) {
                return arr[1]
            }
        }
        return ""
    }

    /**
     * 获取内容中的url链接
     */
    fun getUrlLink(content: String): String {
        // Only the first WEB_URL match is returned; later URLs in the content are ignored and ""
        // means none was found.
        val compile = Patterns.WEB_URL.matcher(content)
        if (compile.find()) {
            return compile.group()
        }
        return ""
    }

    /**
     * 根据url判断url类型
     */
    fun getLinkTypeByUrl(url: String): LinkTypeEnum {
        // /d/tokenid or /join?t=tokenid or /join?share_token=tokenid
        if (url.contains("/d/")
            || url.contains("/join?t=")
            || url.contains("/join?share_token=")
        ) {
            return LinkTypeEnum.LinkTypeDao
        }
        // /m/tokenid
        // /joinMeeting?t=tokenid or /joinMeeting?share_token=tokenid
        else if (url.contains("/m/")
            || url.contains("/joinMeeting?t=")
            || url.contains("/joinMeeting?share_token=")
        ) {
            return LinkTypeEnum.LinkTypeLobby
        }// /u/tokenid or /share?share_token=tokenid
        else if (url.contains("/u/") || url.contains("/share?share_token=")) {
            return LinkTypeEnum.LinkTypeUserCard
        }// /did/tokenid
        else if (url.contains("/did/")) {
            // Checked only after the Dao, Lobby and UserCard markers, so a DID URL that also
            // contains "/u/" is classed as a user card.
            return LinkTypeEnum.LinkTypeDID
        }

        return LinkTypeEnum.LinkTypeOther
    }
    /**
     * 是否内链
     */
    fun isInnerLink(url: String): Boolean {
        // Plain substring test over the whole string, so the words also match when they appear in
        // a path or query and not only in the host.
        if (url.contains("examplecorp") ||
            url.contains("samplesite")
        ) {
            return true
        }

        return false
    }
    /**
     * 是否DID链接
     */
    fun isDidLink(url: String): Boolean {
        // True only when the entire input is exactly one WEB_URL match, so a DID URL embedded in
        // surrounding text returns false.
        if (url == getUrlLink(url)) {
            return url.contains("/did/")
        }
        return false
    }

    /**
     * 获取did uid，即 /did/ 之后的部分
     */

    fun getDidUid(url: String): String {

        // Takes the text after the first "/did/" up to any second one, query included; without the
        // marker the result is "".
        val arr = url.split("/did/")
        if (arr.size > 1) {
            return arr[1]
        }
        return ""
    }

    /**
     * 是否需要Url的oss优化参数
     */
    var openOssOpt = true

    /**
     * 根据网速 判断ossParams参数
     */
    private fun ossParamsByNetSpeed(size: String? = null): String? {
        // The range 0..99 is inclusive, so size is returned only for a speed value from 0 to 99
        // and null otherwise.
        return if (NetManager.getNetSpeed in 0..99) {
            size
        } else {
            null
        }
    }

    fun getUrlWithOssParams(url: String, ossParams: String?): String {

        // Early returns run in order (flag off, no params, local path), and any exception falls
        // back to the unchanged url.
        return try {

            LogUtils.i("UrlUtils", "url开启oss优化：${this.openOssOpt}")

            // 是否开启优化
            if (!this.openOssOpt) {
                return url
            }

            // 是否有参数
            if (ossParams == null) {
                return url
            }

            // 是否 本地
            if (isLocalPath(url)) {
                return url
            }

            val stringBuilder = StringBuilder(url)

            when {
                Uri.parse(url).query == null -> {
                    // 什么也没有
                    stringBuilder.append("?x-oss-process=").append(ossParams)
                    LogUtils.i("UrlUtils", "url oss优化 增加参数：?x-oss-process=$ossParams")
                }

                // The contains test looks at the whole URL, so an existing parameter anywhere
                // sends control to the replace branch.
                !url.contains("x-oss-process=") -> {
                    // 有参数 ,那追加
                    stringBuilder.append("&x-oss-process=").append(ossParams)
                    LogUtils.i("UrlUtils", "url oss优化 增加参数：&x-oss-process=$ossParams")
                }
                else -> {
                    //有oss协议，那么替换
                    val regStr = Regex("x-oss-process=[^&#]*")
                    // Every value up to the next '&' or '#' is swapped, e.g.
                    // "?x-oss-process=a&k=1" becomes "?x-oss-process=b&k=1".
                    val replace =
                        regStr.replace(input = stringBuilder.toString(), replacement = "x-oss-process=$ossParams")
                    stringBuilder.clear().append(replace)
                    LogUtils.i("UrlUtils", "url oss优化 替换参数：$replace")
                }
            }

            stringBuilder.toString()
        } catch (e: Exception) {
            url
        }
    }

    /**
     * 判断是否是本地路径
     */
    fun isLocalPath(path: String): Boolean {
        // Both the rooted and unrooted forms of /storage and /data count, as does any path under
        // the system root directory.
        if (path.startsWith("/storage") || path.startsWith("storage") ||
            path.startsWith("/data") || path.startsWith("data") ||
            path.startsWith("file:///android_asset/") ||
            path.startsWith(Environment.getRootDirectory().absolutePath)
        ) {
            return true
        }
        return false
    }

    fun formatPath(path: String?, size: String? = null): String {
        if (path == null) return ""
        var localPath = path
        // "http" also covers https, so remote URLs only receive OSS parameters and are never
        // joined to baseUrl.
        localPath = if (localPath.startsWith("http")) {
            getUrlWithOssParams(localPath, ossParamsByNetStatus(size))
        } else if (isLocalPath(localPath)) {
            localPath
        } else {
            val baseUrl = BaseConstants.baseUrl
            // A null or empty baseUrl leaves a relative path as it is, with no OSS parameters
            // added.
            if (TextUtils.isEmpty(baseUrl)) {
                localPath
            } else {
                when {
                    baseUrl!!.endsWith("/") && localPath.startsWith("/") -> {
                        val replaceFirst = localPath.substring(1)
                        baseUrl + replaceFirst
                    }
                    !baseUrl.endsWith("/") && !localPath.startsWith("/") -> {
                        "$baseUrl/$localPath"
                    }
                    else -> baseUrl + localPath
                }.let {
                    getUrlWithOssParams(it, ossParamsByNetStatus(size))
                }
            }
        }
        return localPath
    }

    fun formatOssImgPath(uid: String?, t: Long?): String? {
        if (uid.isNullOrEmpty() || t == null) {
            return null
        }
        // The result has no leading slash, so passing it to formatPath joins it onto baseUrl.
        val targetPath = "wegame/user/header/${uid}?t=${t}"
        return targetPath
    }

    /**
     * 生成本地Path中的文件名称
     * XXXXX/XXXXX/fileName
     *
     * 剪切路径中的最后一段
     */
    fun getFileName(path: String?): String {
        if (path.isNullOrEmpty()) {
            // A fixed placeholder name is returned for null or empty input.
            return "getFileName_empty"
        }

        var targetPath = path
        val lastIndexOf = targetPath.lastIndexOf("/")
        if (lastIndexOf != -1) {
            val fileName = targetPath.substring(lastIndexOf + 1)
            //如果没有分割符，那么直接替换 "/"
            targetPath = if (fileName.isEmpty() || !fileName.contains(".")) {
                targetPath.replace("/", "_")
            } else {
                fileName
            }
        }
        return targetPath
    }

    /**
     * 去掉扩展名：两段以内取第一段，否则取倒数第二段
     */
    private fun lastFileNamePart(targetName: String): String {
        if (targetName.contains(".")) {
            val lasts = targetName.split(".")
            // "a.png" gives "a", while "a.b.png" gives "b", the part just before the last
            // extension.
            return if (lasts.size <= 2) {
                lasts.first()
            } else {
                lasts[lasts.size - 2]
            }
        }
        return targetName
    }

    /**
     * 最后文件名称
     */
    fun getLastFileName(path: String?): String {
        val fileName = getFileName(path)
        // '_' is turned into '-' so both separators split alike: "dir/x_y-z.png" goes through
        // "x_y-z.png" and "z.png" to "z".
        return if (fileName.contains("_") && fileName.contains("-")) {
            lastFileNamePart(fileName.replace("_", "-").split("-").last())
        } else if (fileName.contains("-")) {
            lastFileNamePart(fileName.split("-").last())
        } else if (fileName.contains("_")) {
            lastFileNamePart(fileName.split("_").last())
        } else {
            lastFileNamePart(fileName)
        }
    }

    /**
     * OSS参数
     */
    private fun ossParamsByNetStatus(size: String? = null): String? {
        // Size passes through unchanged, so a null size from formatPath leaves the URL without OSS
        // parameters.
        return size
    }
}
