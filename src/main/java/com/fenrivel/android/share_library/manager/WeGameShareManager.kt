/*
 * Fetches share content from the server and shows it in a share dialog. shareGame assembles the
 * request map, calls ShareService.getShareContent through SimpleRequest, converts the
 * GameShareResp into a ShareModel with covertShareResp2ShareModel and hands it to
 * showDialogForGame. A failed request only shows its error message as a toast. The conversion
 * appends the share token to the link and picks a ShareType. Both show methods do nothing for a
 * null model or for an activity that is finishing or destroyed.
 */
package com.fenrivel.android.share_library.manager

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.IShareManager
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.common.base.SimpleRequest
import com.fenrivel.android.common.utils.BitmapUtil
import com.fenrivel.android.model_library.model.share.GameShareResp
import com.fenrivel.android.model_library.model.share.ShareModel
import com.fenrivel.android.model_library.model.share.ShareType
import com.fenrivel.android.share_library.domain.ShareService
import com.fenrivel.android.share_library.ui.GameShareDialog
import kotlinx.coroutines.MainScope

object WeGameShareManager:IShareManager {

    /**
     * 在线请求分享人服务
     * @param activity
     * @param type
     * @param action
     * @param effective_time
     * @param data
     */
    override fun shareGame(
        activity: FragmentActivity,
        type: String,
        action: String,
        effective_time: Int?,
        data: Any?
    ) {
        // Only values that are present go into the body: uid is left out when getUserInfo() or its
        // uid is null, and effective_time and data are added only when non-null.
        var params = HashMap<String, Any>()
        userInfoManager().getUserInfo()?.uid?.let {
            params["uid"] = it
        }
        type?.let {
            params["type"] = it
        }
        action?.let {
            params["action"] = it
        }
        effective_time?.let {
            params["effective_time"] = it
        }
        data?.let {
            params["data"] = it
        }
        // The request runs in the activity's lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        SimpleRequest.request(activity?.lifecycleScope ?:
        MainScope(),
            {
                val baseUrl = BaseApp.baseUrl
                // fall back to the alternative client if the default one can't be created
                val service = runCatching {
                    // The two clients differ only in the boolean first argument; the first
                    // exception is logged, and an exception from the second attempt is not caught
                    // here.
                    RetrofitClient.getInStance(false, ShareService::class.java, baseUrl).service as ShareService
                }.getOrElse { e ->
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, ShareService::class.java, baseUrl).service as ShareService
                }
                service.getShareContent(params)
            },{
                // A null conversion result still reaches showDialogForGame, which then shows
                // nothing.
                showDialogForGame(activity,covertShareResp2ShareModel(it))
            },{
                // Errors without a message show no toast.
                it.errorMsg?.let {
                    ToastUtil.showToast(it)
                }
            })
    }

    /**
     * 展示分享弹窗
     * @param context
     * @param shareModel
     */
    fun showDialogForWebCommon(context: FragmentActivity?, shareModel: ShareModel?) {
        // Skipping a finishing or destroyed activity keeps the fragment transaction off a
        // FragmentManager that is being torn down.
        if (shareModel == null || context == null || context.isFinishing || context.isDestroyed) {
            return
        }

        GameShareDialog.Build(
            shareModel
        ).show(context.supportFragmentManager, "WebCommonShareDialog")
    }

    /**
     * Same guard and dialog as showDialogForWebCommon, including the WebCommonShareDialog tag;
     * shareGame uses this one.
     */
    fun showDialogForGame(context: FragmentActivity?, shareModel: ShareModel?) {
        if (shareModel == null || context == null || context.isFinishing || context.isDestroyed) {
            return
        }

        GameShareDialog.Build(
            shareModel
        ).show(context.supportFragmentManager, "WebCommonShareDialog")
    }

    /**
     * 数据转换
     * @param model
     * @return
     */
    fun covertShareResp2ShareModel(model: GameShareResp?): ShareModel? {
        // Returns null when the response or its data is null; otherwise the let chain returns the
        // filled ShareModel from inside.
        model?.let { it ->
            it.data?.let {
                ShareModel().also { shareModel ->
                    shareModel.shareText = it.desc
                    shareModel.shareTitle = it.title
                    shareModel.shareScope = it.scope
                    shareModel.image = it.image

                    // The token is added only when share_token is non-empty and the url exists and
                    // does not already contain share_token. For example, url /p with token abc
                    // becomes /p?share_token=abc, and /p?x=1 becomes /p?x=1&share_token=abc. The
                    // append writes back into the response data's url.
                    shareModel.linkUrl  = if (model.share_token != null && model.share_token!!.length > 0) {
                        if (it.url != null && !it.url!!.contains("share_token")) {
                            if (it.url!!.contains("?")) {
                                it.url += "&share_token=${model.share_token}"
                            } else {
                                it.url += "?share_token=${model.share_token}"
                            }
                        }
                        it.url
                    } else {
                        it.url
                    }

                    // The bitmap is decoded from imageBase64 regardless of which ShareType is
                    // chosen below.
                    shareModel.bitmap = BitmapUtil.base64ToBitmap(it.imageBase64)
                    // An explicit type wins; a non-empty type other than text, img, link or user
                    // leaves shareModel.type as ShareModel() set it.
                    if (!TextUtils.isEmpty(it.type)) {
                        if ("text".equals(it.type)) {
                            shareModel.type = ShareType.TEXT
                        } else if ("img".equals(it.type)) {
                            shareModel.type = ShareType.IMAGE
                        } else if ("link".equals(it.type)) {
                            shareModel.type = ShareType.LINK
                        } else if ("user".equals(it.type)) {
                            shareModel.type = ShareType.CUSTOMER
                        }
                    } else if (!TextUtils.isEmpty(it.url)) {
                        // Without a type the kind is inferred: a url means LINK, otherwise an
                        // imageBase64 means IMAGE, otherwise TEXT.
                        shareModel.type = ShareType.LINK
                    } else if (!TextUtils.isEmpty(it.imageBase64)) {
                        shareModel.type = ShareType.IMAGE
                    } else {
                        shareModel.type = ShareType.TEXT
                    }
                }

            }?.let {
                return it
            }
        }

        return null
    }
}
