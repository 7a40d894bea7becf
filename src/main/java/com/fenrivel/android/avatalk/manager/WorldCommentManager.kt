/*
 * Stores draft comment text per user in a preference store. The key joins uid, the optional cid
 * and fid with underscores. Save and load build the same key, but remove builds only the key
 * without cid.
 */
package com.fenrivel.android.avatalk.manager

import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.user.UserInfoManager

class WorldCommentManager private constructor(){
    companion object {
        val INSTANCE:WorldCommentManager by lazy { WorldCommentManager() }
    }

    /**
     * 保存未发送的评论
     */
    fun saveUnSendComment(fid:String,cid:String? ="",content:String){
        val key = UserInfoManager.getInstance().getUid()
        // For example, uid u1 and fid f9 give u1_f9, and with cid c2 they give u1_c2_f9.
        val scid = if(cid.isNullOrEmpty()) "${key}_${fid}"else "${key}_${cid}_${fid}"

        SPUtils.getInstance("comment_unsend_save").put(scid,content)
    }
    /**
     * 获取未发送的评论
     */
    fun loadUnSendComment(fid:String,cid:String? =""):String{
        val key = UserInfoManager.getInstance().getUid()
        val scid = if(cid.isNullOrEmpty()) "${key}_${fid}" else "${key}_${cid}_${fid}"
        return SPUtils.getInstance("comment_unsend_save").getString(scid)
    }

    /**
     * 移除未发送的评论
     */
    fun removeUnSendComment(fid:String){
        val key = UserInfoManager.getInstance().getUid()
        val scid = "${key}_${fid}"
        SPUtils.getInstance("comment_unsend_save").remove(scid)
    }
}
