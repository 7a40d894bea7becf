/*
 * Screen for writing and publishing a feed post with text and up to nine photos. The selection
 * lives in localMediaList and shows in a four-column grid. Tapping the add cell checks permissions
 * and opens the album picker, whose result replaces the selection, and a preview-delete broadcast
 * removes a grid item. Publish sends content, privacy type and a has-image flag to v1/feed/post.
 * On status 0 it builds a local FeedInfo, posts it on EventBus as public or private, returns
 * RESULT_OK and closes.
 */
package com.fenrivel.android.avatalk.ui.feed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.EventMessage;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil;
import com.fenrivel.android.avatalk.databinding.ActivityFeedPhotoBinding;
import com.fenrivel.android.avatalk.model.CommentsInfo;
import com.fenrivel.android.avatalk.model.FeedInfo;
import com.fenrivel.android.avatalk.model.ThumbsInfo;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.Constants;
import com.fenrivel.android.avatalk.utils.DialogUtils;
import com.fenrivel.android.avatalk.utils.JsonUtils;
import com.fenrivel.android.avatalk.utils.PermissionHelper;
import com.fenrivel.android.avatalk.utils.StatusBarUtil;
import com.fenrivel.android.avatalk.utils.TimeUtils;
import com.fenrivel.android.avatalk.utils.takephoto.FullyGridLayoutManager;
import com.fenrivel.android.avatalk.utils.takephoto.GlideEngine;
import com.fenrivel.android.avatalk.utils.takephoto.GridImageAdapter;
import com.fenrivel.android.avatalk.utils.takephoto.TakePhotoActivityUtils;
import com.fenrivel.android.avatalk.view.ToastUtils;
import com.fenrivel.android.common.utils.PermissionConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedPhotoActivity extends BaseActivity implements Constants.OnChoosePrivacyListnener, View.OnClickListener {

    private ActivityFeedPhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and its views copied into fields before setContentView, so
        // edPublish, tvPrivacy and recyclerView are set by the time the content is shown.
        binding = ActivityFeedPhotoBinding.inflate(getLayoutInflater());
        initBindView();
        setContentView(binding.getRoot());
    }

    void initTitle() {

        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setStatusBarTextColor(this, true);
    }

    EditText edPublish;
    TextView tvPrivacy;

    RecyclerView recyclerView;
    private GridImageAdapter mAdapter;
    /**
     * The same limit goes to the grid adapter and to both album-opening calls, so the picker and
     * the grid agree on nine.
     */
    private int maxSelectNum = 9;
    /**
     * Intent extra keys read in initData: an image path to preselect and text to prefill.
     */
    private static final String IMG_FLAG = "IMG_FLAG";
    private static final String CONTENT_FLAG = "CONTENT_FLAG";
    /**
     * Holds the current selection, which is passed to the picker as its preselection and read by
     * getImageListData when publishing.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        initTitle();
        // Four columns, matching the span given to GridSpacingItemDecoration, with the 8dp gap
        // turned into pixels by dip2px for the current density.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        int spacingInPixels = ScreenUtils.dip2px(this, 8F);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(onItemClickListener);

        // Registered here and unregistered in onDestroy, and the two action strings must stay
        // identical for the unregister to match.
        BroadcastManager.getInstance(this)
                .registerReceiver(broadcastReceiver,
                        "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Privacy value sent as "privacy". It starts at 1 and is replaced by onChoose, and a value of
     * 3 selects the private event after a successful post.
     */
    int type = 1;

    @Override
    protected void initData() {
        image_path = getIntent().getStringExtra(IMG_FLAG);
        mContentText = getIntent().getStringExtra(CONTENT_FLAG);
        // A prefilled path becomes a single LocalMedia with only its path set. The adapter is
        // refreshed only if it already exists; otherwise the item sits in localMediaList alone.
        if (!TextUtils.isEmpty(image_path)) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(image_path);
            localMediaList.add(localMedia);
            if (mAdapter != null) {
                mAdapter.setList(localMediaList);
                mAdapter.notifyDataSetChanged();
            }
        }
        if (!TextUtils.isEmpty(mContentText)) {
            setText(edPublish, mContentText);
        }
    }

    /**
     * 选择照片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            requiresPermissions();
        }
    };

    TextView tvCancel;
    TextView tvPublish;

    @Override
    public void onClick(View v) {
        // isFastDoubleClick drops taps that come too soon after the previous one, so a burst of
        // taps does not repeat the action.
        if (!ButtonUtils.isFastDoubleClick()) {
            int id = v.getId();
            if (id == R.id.tv_publish) {
                LogUtils.d("Publish");
                ArrayList<String> imageListData = getImageListData();
                LogUtils.d("Publish" + imageListData);
                Boolean hasImg = false;
                if (imageListData.size() > 0) {
                    hasImg = true;
                } else {
                    hasImg = false;
                }
                String content = edPublish.getText().toString();
                // A post needs text or at least one image. For example, empty text with two photos
                // still posts with has_image 1, while empty text and no photos shows the
                // no_more_data string instead.
                if (!TextUtils.isEmpty(content) || hasImg) {
                    postFeeds(content, hasImg);
                } else {
                    toastTop(getResources().getString(R.string.no_more_data));
                }
                // These analytics events fire on every publish tap, whether or not a post was
                // sent.
                if ("World".equals(mFrom)) {
                    onEvent("world_new_feed_publish_click_even");
                } else if ("Mine".equals(mFrom)) {
                    onEvent("me_new_feed_publish_click_event");
                }
            } else if (id == R.id.tv_cancel) {
                onBackPressed();
            } else if (id == R.id.tv_privacy) {
                // Passes the current type and this activity as listener, so the user's choice
                // comes back through onChoose.
                DialogUtils.setPrivacyDialog(FeedPhotoActivity.this, type, FeedPhotoActivity.this);
            }
        }
    }


    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            previewImageActivity(position);
        }
    };

    private void previewImageActivity(int position) {
        List<LocalMedia> data = mAdapter.getData();
        // position indexes the adapter data. Only entries whose type is TYPE_IMAGE open the
        // preview; other types do nothing.
        if (data.size() > 0) {
            LocalMedia media = data.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            // 仅预览图片
            if (mimeType == PictureConfig.TYPE_IMAGE) {
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .setPictureStyle(TakePhotoActivityUtils.getWeChatStyle(this))
                        .setPictureCropStyle(TakePhotoActivityUtils.buildCropStyle(this))
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, data);
            }
        }
    }


    @Override
    public void onChoose(String data, int typeInt) {
        // The label shown in tvPrivacy and the stored type arrive separately, and only typeInt is
        // sent with the post.
        LogUtils.d("onChoose---" + data + "---" + typeInt);
        tvPrivacy.setText(data);
        type = typeInt;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with RESULT_OK counts, so a cancelled pick keeps the old
        // selection.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The result replaces the selection instead of adding to it; the previous list was
            // handed to the picker as its preselection.
            localMediaList = selectList;
            if (mAdapter != null) {
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void requiresPermissions() {
        String[] perms = PermissionConstant.INSTANCE.getFeedPhotoImgPermission();
        // If the permissions are already granted the album opens at once. Otherwise they are
        // requested with code 1, and the album opens from onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {

            TakePhotoActivityUtils.openAlbums(FeedPhotoActivity.this, PictureMimeType.ofImage(), false, false, localMediaList, maxSelectNum, true);

        } else {
            ActivityCompat.requestPermissions(this, perms, 1);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to this activity, which reaches
        // onPermissionsDenied on refusal. The album then opens only if every permission is now
        // held, whatever the request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (EasyPermissions.hasPermissions(this, PermissionConstant.INSTANCE.getFeedPhotoImgPermission())) {
            TakePhotoActivityUtils.openAlbums(FeedPhotoActivity.this, PictureMimeType.ofImage(), false, false, localMediaList, maxSelectNum, true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Each denial shows a dialog whose OK button starts the intent from
        // PermissionHelper.getAppDetailSettingIntent, with the double-click guard applied.
        showSetPermissionsDialog();
    }

    private void showSetPermissionsDialog() {
        DialogUtil.showCommonDialog(this, ResourcesUtils.getStr(R.string.image_preview_requires_the_following_permissions), ResourcesUtils.getStr(R.string.cancel), ResourcesUtils.getStr(R.string.ok), null, v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                FeedPhotoActivity.this.startActivity(PermissionHelper.getAppDetailSettingIntent());
            }
        });
    }

    /**
     * 发朋友圈
     */
    void postFeeds(String content, Boolean hasImg) {
        // The request carries only the text, the privacy type and has_image as 1 or 0; the image
        // paths are not part of it.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("privacy", type);
        map.put("has_image", (hasImg ? 1 : 0));
        sendRequest("v1/feed/post", JsonUtils.getJsonParams(map));
    }

    @Override
    public void onRequestSuccess(String url, String result, Object... tag) {
        super.onRequestSuccess(url, result, tag);
        // Only replies for v1/feed/post are handled here, and all others are left to the base
        // class.
        if (url.endsWith("v1/feed/post")) { // 发状态
            try {
                JSONObject jsonObject2 = new JSONObject(result);
                // A non-zero status does nothing further here, so the screen stays open.
                if (jsonObject2.getInt("status") == 0) {
                    JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                    // data must contain fid and status. If either is missing, getString throws and
                    // the catch logs it, so no event is posted and the screen stays open.
                    String fid = jsonObject.getString("fid");
                    FeedInfo resultbean = new FeedInfo();
                    resultbean.setFid(fid);

                    // Content is read again from the edit text, so it matches what was sent unless
                    // the text changed while the request was out.
                    String content = edPublish.getText().toString();
                    resultbean.setContent(TextUtils.isEmpty(content) ? "" : content);
                    resultbean.setStatus(jsonObject.getString("status"));
                    resultbean.setCreated(System.currentTimeMillis() + "");
                    resultbean.setUserinfo(UserInfoManager.getInstance().getUserInfo());
                    ArrayList<CommentsInfo> comments_data = new ArrayList<>();
                    ArrayList<ThumbsInfo> thumbs_data = new ArrayList<>();
                    ArrayList<String> imgs = new ArrayList<>();

                    resultbean.setComments_data(comments_data);
                    resultbean.setThumbs_data(thumbs_data);
                    // Later setters win: status ends as "3" and created as the local time in
                    // yyyy-MM-dd HH:mm:ss, replacing the values set above.
                    resultbean.setStatus("3");
                    resultbean.setImages(imgs);
                    resultbean.setCreated(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    ArrayList<String> imageListData = getImageListData();
                    // Images are local paths of the selected media (the real path when set), not
                    // server URLs.
                    if (imageListData != null && imageListData.size() > 0) {
                        resultbean.setImages(imageListData);
                    }
                    // Subscribers receive this locally built FeedInfo, not a post fetched from the
                    // server.
                    if (type == 3) { // 仅自己可见
                        EventBus.getDefault().post(new EventMessage("EVENT_FEED_PRIVATE", resultbean));
                    } else {
                        EventBus.getDefault().post(new EventMessage("EVENT_FEED_PUBLISH", resultbean));
                    }

                    String count = "";
                    if (imageListData != null) {
                        count = imageListData.size() + "";
                    }
                    if ("World".equals(mFrom)) {
                        onEvent("world_new_feed_publish_success_even");
                    } else if ("Mine".equals(mFrom)) {
                        onEvent("me_new_feed_publish_success_event");
                    }
                    // The success toast, RESULT_OK and finish only on status 0. Otherwise the
                    // screen stays open with its input intact.
                    ToastUtils.showTop(WecoApp.getContext(), R.string.success);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private String image_path;

    private String mContentText;

    private ArrayList<String> getImageListData() {
        // Returns a new list on each call, empty when nothing is selected, and skips null entries.
        // For a media item with an empty real path and path "/a.jpg" the entry is "/a.jpg"; a
        // non-empty real path wins.
        ArrayList<String> imgs = new ArrayList<>();
        if (localMediaList != null && localMediaList.size() > 0) {
            for (LocalMedia localMedia : localMediaList) {
                if (localMedia != null) {
                    imgs.add(TextUtils.isEmpty(localMedia.getRealPath()) ? localMedia.getPath() : localMedia.getRealPath());
                }
            }
        }
        return imgs;
    }

    @Override
    public void onRequestFailure(String url, String code, String error, String result, Object... tag) {
        super.onRequestFailure(url, code, error, result, tag);
        // Beyond the base class, a failed post is only logged, and the screen stays open with its
        // input.
        if (url.endsWith("v1/feed/post")) {
            LogUtils.d("error==" + error);
            LogUtils.d("result==" + result);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Broadcasts without an action are ignored, and only the preview-delete action is
            // handled.
            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    // 外部预览删除按钮回调
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // Takes the index from the preview and removes that item from the grid; if
                        // the extra is missing, getInt gives 0.
                        int position = extras.getInt("position");
                        // 删除图片滑动位置
                        mAdapter.remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this)
                    .unregisterReceiver(broadcastReceiver,
                            "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    private void initBindView() {
        // Copies the binding's views into the fields used elsewhere and passes this activity as
        // the click listener for cancel, privacy and publish.
        edPublish = binding.edPublish;
        tvPrivacy = binding.tvPrivacy;
        tvPublish = binding.tvPublish;
        tvCancel = binding.tvCancel;
        recyclerView = binding.photoGridView;
        setOnclickListener(tvCancel, this);
        setOnclickListener(tvPrivacy, this);
        setOnclickListener(tvPublish, this);
    }
}
