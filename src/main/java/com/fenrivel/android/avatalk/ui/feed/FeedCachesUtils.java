/*
 * Keeps one app-wide cache of feed posts keyed by fid and drives feed deletion. showDeleteDialog
 * asks for confirmation, and removeFeedInfo then posts the fid to the delete endpoint. Only a
 * status "0" reply announces EVENT_FEED_DELETE on EventBus, drops the cache entry, runs the
 * caller's callback and shows a notice. showBlockDialog only shows a confirmation and hands its
 * listener to DialogUtil. Notices go to the main activity's snackbar when that activity is in
 * front, and otherwise to a top toast.
 */
package com.fenrivel.android.avatalk.ui.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.EventMessage;
import com.fenrivel.android.avatalk.base.activity.ActivityManage;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.ToastUtil;
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.model.BaseModel;
import com.fenrivel.android.avatalk.model.FeedInfo;
import com.fenrivel.android.avatalk.model.Result;
import com.fenrivel.android.avatalk.ui.WecoMainActivity;
import com.fenrivel.android.avatalk.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class FeedCachesUtils {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares one map.
     */
    private static FeedCachesUtils feedCachesUtils = new FeedCachesUtils();
    private Map<String, FeedInfo> feedInfoMap = new HashMap<>();

    public static FeedCachesUtils getInstance(){
        return feedCachesUtils;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it are seen by updateFeedInfo
     * and removeFeedInfo.
     */
    public Map<String, FeedInfo> getFeedInfoMap() {
        return feedInfoMap;
    }

    /**
     * Replaces the whole map reference, and later updates and removals act on the new map.
     */
    public void setFeedInfoMap(Map<String, FeedInfo> feedInfoMap) {
        this.feedInfoMap = feedInfoMap;
    }
    /**
     * 更新缓存的朋友圈数据
     */
    public void updateFeedInfo(FeedInfo newFeedInfo){
        // A later post with the same fid overwrites the earlier entry, while a null post or an
        // empty fid is ignored.
        if (newFeedInfo != null && !TextUtils.isEmpty(newFeedInfo.getFid())){
            feedInfoMap.put(newFeedInfo.getFid(),newFeedInfo);
        }
    }

    public void showBlockDialog(Context context, View.OnClickListener blockSuccess){
        String title = ResourcesUtils.getString(R.string.sure_block);
        String content = ResourcesUtils.getString(R.string.block_explanation);
        String btn2Text = ResourcesUtils.getString(R.string.block);
        // No request is made here: blockSuccess is passed as DialogUtil's last listener after
        // null, so any blocking work is up to the caller.
        DialogUtil.showCommonReverseDialog(context, title, content, ResourcesUtils.getString(R.string.cancel), btn2Text, true, null, blockSuccess);
    }

    public void showDeleteDialog(Context context, final FeedInfo feeds, final Function0 deleteSuccess){
        String title = ResourcesUtils.getString(R.string.str_delete_dynamic_reminder);
        String content = ResourcesUtils.getString(R.string.str_delete_feed_tips);
        String btn2Text = ResourcesUtils.getString(R.string.delete);
        DialogUtil.showCommonDialog(context, title, content, ResourcesUtils.getString(R.string.cancel), btn2Text, true, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the singleton, so the shared cache is the one changed, and
                // deleteSuccess runs only after the server confirms.
                getInstance().removeFeedInfo(feeds, deleteSuccess);
            }
        });
    }
    /**
     * 删除朋友圈
     */
    public void removeFeedInfo(final FeedInfo newFeedInfo, final Function0 deleteSuccess){
        // With a null post or an empty fid nothing is sent and deleteSuccess never runs.
        if (newFeedInfo != null && !TextUtils.isEmpty(newFeedInfo.getFid())){
            Map<String, Object> map = new HashMap<>();
            map.put("fid",newFeedInfo.getFid());
            HttpUtils.post(WecoApp.getContext(), "v1/feed/delete", JsonUtils.getJsonParams(map), new ResponseListener() {
                @Override
                public void onSuccess(String url, String result, Object... tag) {
                    Result responseResult = JsonUtils.fromResuultJson(result, BaseModel.class);
                    // A reply with any other status, or one that cannot be parsed, leaves the
                    // cache unchanged, skips the callback and shows no message.
                    if (responseResult != null && "0".equals(responseResult.status)) {
                        EventBus.getDefault().post(new EventMessage("EVENT_FEED_DELETE", newFeedInfo));
                        feedInfoMap.remove(newFeedInfo.getFid());
                        if (deleteSuccess != null){
                            deleteSuccess.invoke();
                        }
                        showToast(ResourcesUtils.getStr(R.string.comment_moment_delete_tips));
                    }
                }

                @Override
                public void onFailure(String url, String errorCode, String error, String result, Object... tag) {
                    // Network or server failures show only the error text and leave both the cache
                    // and the callback untouched.
                    showToast(error);
                }
            });
        }
    }

    private void showToast(String msg) {
        if (ActivityManage.getInstance().getCurrentActivity() instanceof WecoMainActivity &&  ((WecoMainActivity) ActivityManage.getInstance().getCurrentActivity()).layoutSnackbar != null) {
            ToastUtil.showSnackShortMessage(((WecoMainActivity) ActivityManage.getInstance().getCurrentActivity()).layoutSnackbar, msg);
        }else{
            ToastUtil.showTop(WecoApp.getContext(), msg);
        }
    }
}
