/*
 * Binds feed posts into list rows and sends like, comment, delete-comment and block requests to
 * the server. Each row shows the author, the text with an optional translation, photos, view and
 * like counts, liker names and an inline list of replies. Tapping a row's comment icon, or another
 * user's reply, copies that row's reply list, child adapter, footer and feed into shared fields
 * and opens the shared InputLayout. The send handler installed by initLayout reads those fields,
 * so a typed message is only posted after such a tap. onComments inserts the new reply locally
 * first, then getComment posts it and replaces the list with the server's. With supportSB set,
 * rows drop the header and replies, show a title and a more button, and at most two rows are
 * listed.
 */
package com.fenrivel.android.avatalk.ui.feed.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.widget.ExpandableTextView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.dialog.BottomListDialog;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.listener.ILoginCallBackListener;
import com.fenrivel.android.avatalk.model.CommentsInfo;
import com.fenrivel.android.avatalk.model.FeedCommentinfo;
import com.fenrivel.android.avatalk.model.FeedInfo;
import com.fenrivel.android.avatalk.model.SimpleListModel;
import com.fenrivel.android.avatalk.model.ThumbsInfo;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav;
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity;
import com.fenrivel.android.avatalk.ui.feed.FeedCachesUtils;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.CopyTranslateManager;
import com.fenrivel.android.avatalk.utils.DialogUtils;
import com.fenrivel.android.avatalk.utils.ErrorUtil;
import com.fenrivel.android.avatalk.utils.JsonUtils;
import com.fenrivel.android.avatalk.utils.OnCommentClickListener;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.utils.StringUtils;
import com.fenrivel.android.avatalk.utils.TimeUtils;
import com.fenrivel.android.avatalk.view.PhotoGridView;
import com.fenrivel.android.avatalk.view.ToastUtils;
import com.fenrivel.android.avatalk.view.UserClickSpan;
import com.fenrivel.android.im.uikit.component.face.FaceManager;
import com.fenrivel.android.im.uikit.component.input.InputLayout;
import com.fenrivel.android.im.uikit.interfaces.MessageHandler;
import com.fenrivel.android.im.uikit.model.MessageInfo;
import com.fenrivel.android.im.uikit.model.OwnInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedCommonAdapter extends BaseQuickAdapter<FeedInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Child adapter of the row whose comment box was last opened; set by the comment-icon and
     * reply taps and read by the send handler.
     */
    private CommentsAdapter commentsAdapter;
    /**
     * How many replies a collapsed row shows. Trimming applies only when this is above 1, so 0 or
     * 1 shows every reply.
     */
    private int defaultCommentsNum;
    /**
     * Comment block of the active row, made visible after a reply is added locally.
     */
    private LinearLayout llShowComms;
    /**
     * Expand footer of the active row; onComments shows it when the visible list was trimmed.
     */
    private LinearLayout llfooter;
    /**
     * Adapter position of the row whose comment box was last opened.
     */
    private int commPos;
    /**
     * Used to send a logged-out user to login. When it is null, taps go ahead without that
     * redirect.
     */
    private ILoginCallBackListener iLoginCallBackListener;
    /**
     * Time of the last tap on any like icon. It is shared by all rows for the 500 ms debounce in
     * convert.
     */
    private long lastLikeTime = 0;
    /**
     * Turns on the compact mode handled in convert, iniImages and getItemCount.
     */
    private boolean supportSB = false;
    /**
     * Fallback author when a feed carries no user info. Used for name, avatar, profile link, the
     * self check and blocking; set through setmUserInfo.
     */
    private UserInfo mUserInfo;
    /**
     * Feed of the active row. The send handler does nothing until this, commentsInfo and
     * commentsAdapter are all set.
     */
    private FeedInfo commentsFeed;
    /**
     * Visible reply list of the active row, which is the list handed to its child adapter when
     * that adapter was built.
     */
    private List<CommentsInfo> commentsInfo;
    private final InputLayout inputLayout;
    /**
     * Author of the reply being answered, or null when commenting on the feed itself. It is sent
     * as reply_uid and stored as the new comment's reply user.
     */
    private OwnInfo replayOwner;
    /**
     * Called when the compact-mode more button is tapped.
     */
    private OnMaguaChangeListener onMaguaChangeListener;

    public void setOnMaguaChangeListener(OnMaguaChangeListener onMaguaChangeListener) {
        this.onMaguaChangeListener = onMaguaChangeListener;
    }

    /**
     * Builds a non-compact adapter. inputLayout may be null, in which case no comment can be
     * typed.
     */
    public FeedCommonAdapter(
            @LayoutRes int layoutResId,
            int defaultCommentsNum,
            InputLayout inputLayout
    ) {
        super(layoutResId);
        this.defaultCommentsNum = defaultCommentsNum;
        this.inputLayout = inputLayout;
        initLayout();
    }

    /**
     * Same as the other constructor, with supportSB choosing the compact mode.
     */
    public FeedCommonAdapter(
            @LayoutRes int layoutResId,
            int defaultCommentsNum,
            InputLayout inputLayout,
            boolean supportSB
    ) {
        super(layoutResId);
        this.defaultCommentsNum = defaultCommentsNum;
        this.inputLayout = inputLayout;
        initLayout();
        this.supportSB = supportSB;
    }

    /**
     * Installs the single send handler on the shared InputLayout; every row's comment box goes
     * through it.
     */
    void initLayout() {
        if (inputLayout != null) {
            inputLayout.setMessageHandler(new MessageHandler() {
                @Override
                public void sendMessage(MessageInfo msg) {
                    if (msg == null) {
                        return;
                    }
                    // The box is hidden as soon as a message arrives, even one that turns out to
                    // carry no text.
                    inputLayout.setVisibility(View.GONE);
                    V2TIMMessage timMessage = msg.getTimMessage();
                    if (timMessage != null) {
                        LogUtils.d("msg==" + timMessage);
                        inputLayout.setVisibility(View.GONE);
                        V2TIMTextElem timTextElem = timMessage.getTextElem();
                        if (timTextElem != null) {
                            if (!TextUtils.isEmpty(timTextElem.getText())) {
                                // These stay null until a comment icon or another user's reply has
                                // been tapped, so text sent before that is dropped.
                                if (commentsFeed == null
                                        || commentsInfo == null
                                        || commentsAdapter == null
                                ) {
                                    return;
                                }
                                LogUtils.d("msg==" + timTextElem.getText());
                                onComments(commentsFeed, commentsInfo, commentsAdapter, timTextElem.getText());
                            }
                        }
                        // Resets the box so the next opening starts with no input state, no
                        // keyboard and no reply hint.
                        inputLayout.setCurrentState(InputLayout.STATE_NONE_INPUT);
                        inputLayout.hideSoftInput();
                        inputLayout.setHint("");
                        inputLayout.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Shows the new reply at the top of the feed's list at once, then asks the server to store it.
     * The visible list is rebuilt from the feed's full list with the same trim rule used in
     * initComments. Example: with defaultCommentsNum 3, hasMore false and 4 stored replies, the
     * new one makes 5, so the first 3 are shown and the footer appears.
     */
    void onComments(FeedInfo feedInfo, List<CommentsInfo> commentsInfo, CommentsAdapter commentsAdapter, String content) {
        LogUtils.d("content===" + content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        CommentsInfo commentsInfo1 = new CommentsInfo();
        // The author is the logged-in user. The reply user is set only when answering a specific
        // reply.
        commentsInfo1.setComment_user(UserInfoManager.getInstance().getOwnInfo());
        commentsInfo1.setContent(content);
        commentsInfo1.setCreated(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        if (replayOwner != null) {
            commentsInfo1.setReply_user(replayOwner);
        }
        // The feed's own list is edited in place, so it must be non-null. The feed keeps the new
        // reply even if the later request fails.
        List<CommentsInfo> datas = feedInfo.getComments_data();
        datas.add(0, commentsInfo1);
        // Clearing and refilling this list changes what the child adapter shows once it is
        // notified below.
        commentsInfo.clear();
        LogUtils.d("datas.size" + datas.size());
        // Collapsed only when there are more replies than the limit, the limit is above 1 and the
        // user has not expanded the feed.
        if (datas.size() > defaultCommentsNum && defaultCommentsNum > 1 && !feedInfo.hasMore) {
            llfooter.setVisibility(View.VISIBLE);
            commentsInfo.addAll(datas.subList(0, defaultCommentsNum));
        } else {
            llfooter.setVisibility(View.GONE);
            commentsInfo.addAll(datas);
        }
        commentsAdapter.notifyDataSetChanged();
        llShowComms.setVisibility(View.VISIBLE);
        // The fid comes from the shared active feed, which in the send handler is the same object
        // passed in as feedInfo.
        if (commentsFeed != null) {
            if (!TextUtils.isEmpty(commentsFeed.getFid())) {
                getComment(commentsFeed.getFid(), replayOwner == null ? null : replayOwner.getUid(), content, feedInfo);
            }
        }
    }

    /**
     * Posts the reply and, on success, replaces both the visible list and the feed's stored list
     * with the reply list the server returns. The shared fields are copied first, so a tap on
     * another row while the request is pending cannot redirect the response to that row.
     */
    private void getComment(String fid, String reply_uid, String msg, FeedInfo feedInfo) {
        final List<CommentsInfo> targetComments = commentsInfo;
        final LinearLayout targetFooter = llfooter;
        final CommentsAdapter targetAdapter = commentsAdapter;
        Map<String, Object> map = new HashMap<>();
        map.put("fid", fid);
        // reply_uid is null for a top-level comment.
        map.put("reply_uid", reply_uid);
        map.put("content", msg);
        HttpUtils.post(WecoApp.getContext(), "v3/feed/comment", JsonUtils.getJsonParams(map), new ResponseListener() {
            @Override
            public void onSuccess(String url, String json, Object... args) {
                FeedCommentinfo feedCommentinfo1 = JsonUtils.fromJson(json, FeedCommentinfo.class);
                // The list is cleared even when the body cannot be parsed, which leaves an empty
                // visible list in that case.
                targetComments.clear();
                // Same trim as onComments: 6 returned replies with defaultCommentsNum 3 and
                // hasMore false show 3 plus the footer.
                if (feedCommentinfo1 != null && feedCommentinfo1.getData() != null && feedCommentinfo1.getData().size() > defaultCommentsNum &&
                        defaultCommentsNum > 1 && !feedInfo.hasMore
                ) {
                    targetFooter.setVisibility(View.VISIBLE);
                    targetComments.addAll(feedCommentinfo1.getData().subList(0, defaultCommentsNum));
                } else {
                    targetFooter.setVisibility(View.GONE);
                    if (feedCommentinfo1 != null && feedCommentinfo1.getData() != null) {
                        targetComments.addAll(feedCommentinfo1.getData());
                    }
                }
                // The feed's comment list is replaced with a copy of the full list the server
                // returned.
                feedInfo.setComments_data(feedCommentinfo1 != null && feedCommentinfo1.getData() != null
                        ? new ArrayList<CommentsInfo>(feedCommentinfo1.getData()) : new ArrayList<CommentsInfo>());
                // Notifies the adapter captured at call time, which owns targetComments.
                targetAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String url, String code, String msg, String json, Object... args) {
                // Nothing is rolled back on failure; the locally inserted reply stays in both
                // lists.
                ErrorUtil.handleError(WecoApp.getContext(), url, code, msg);
            }
        });
    }


    /**
     * Binds one feed row. It runs again for every row on notifyDataSetChanged, which the translate
     * callback triggers. So the listeners, the translate manager and the child adapter built here
     * are recreated on each bind and capture that bind's views and feed.
     */
    @Override
    protected void convert(BaseViewHolder helper, final FeedInfo feeds) {
        View viewSplite = helper.getView(R.id.header_container);
        TextView maguaMore = helper.getView(R.id.item_magua_more);
        LinearLayout llCommentsView = helper.getView(R.id.item_feed_comments_option);
        TextView titleView = helper.getView(R.id.feed_photo_container_title);
        ImageView ivCommHead = helper.getView(R.id.iv_comm_head);
        TextView tvCommName = helper.getView(R.id.tv_comm_name);
        TextView tvCommTime = helper.getView(R.id.tv_comm_time);
        ExpandableTextView tvCommContent = helper.getView(R.id.tv_comm_content);
        LinearLayout llLine = helper.getView(R.id.ll_comm_translate_line);
        TextView tvTextTranslate = helper.getView(R.id.tv_comm_translate_text);
        PhotoGridView rvCommPics = helper.getView(R.id.rv_comm_pic);
        TextView tvCommViews = helper.getView(R.id.tv_comm_views);
        IconfontTextView ivCommThumbs = helper.getView(R.id.iv_comm_thumbs);
        TextView tvCommThumb = helper.getView(R.id.tv_comm_thumbs);
        IconfontTextView ivCommemt = helper.getView(R.id.iv_commemt);
        IconfontTextView ivMore = helper.getView(R.id.iv_more);
        TextView tv_show_thumbs = helper.getView(R.id.tv_show_thumbs);
        RecyclerView lvCommComment = helper.getView(R.id.lv_comm_comment);
        LinearLayout ll_show_tnumbs = helper.getView(R.id.ll_show_tnumbs);
        LinearLayout ll_show_comms = helper.getView(R.id.ll_show_comms);
        TextView errorMessage = helper.getView(R.id.error_message);
        // The error message is shown only when the status is the string 2.
        errorMessage.setVisibility(TextUtils.equals("2", feeds.getStatus()) ? View.VISIBLE : View.GONE);
        // A stored translation, which the translate callback below saves, is shown under the
        // content.
        if (!TextUtils.isEmpty(feeds.getTranslate())) {
            llLine.setVisibility(View.VISIBLE);
            tvTextTranslate.setVisibility(View.VISIBLE);
            tvTextTranslate.setText(feeds.getTranslate());
        } else {
            llLine.setVisibility(View.GONE);
            tvTextTranslate.setVisibility(View.GONE);
        }

        // A new manager per bind attaches the copy and translate menu to the content view. A
        // non-empty translation is saved on the feed and the list is rebound so the branch above
        // displays it.
        CopyTranslateManager copyTranslateManager = CopyTranslateManager.newInstance();
        copyTranslateManager.setContext(getContext());
        copyTranslateManager.setTextMenu(tvCommContent);
        copyTranslateManager.setTranslateCallback(new CopyTranslateManager.TranslateCallback() {
            @Override
            public void translate(String translateText, CopyTranslateManager.TranslateFlag translateFlag) {
                if (!TextUtils.isEmpty(translateText)) {
                    feeds.setTranslate(translateText);
                    // Rebinds every row rather than just this one.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void translateFailed(String errorString, CopyTranslateManager.TranslateFlag translateFlag) {

            }
        });
        tvCommTime.setText(feeds.getCreated());
        if (!TextUtils.isEmpty(feeds.getContent())) {
            tvCommContent.setVisibility(View.VISIBLE);
            // Content goes through the emoji handler instead of a plain setText, so emoji codes in
            // the text are rendered.
            FaceManager.Companion.getInstance().handlerEmojiText(tvCommContent, feeds.getContent(), false);
        } else {
            tvCommContent.setVisibility(View.GONE);
        }
        tvCommViews.setText(feeds.getViews() + "");
        tvCommThumb.setText(feeds.getThumbs() + "");
        UserInfo userInfo = feeds.getUserinfo();
        // Compact mode hides the header, the comment bar and the reply block, and wires the more
        // button to the listener.
        if (supportSB) {
            viewSplite.setVisibility(View.GONE);
            llCommentsView.setVisibility(View.GONE);
            ll_show_comms.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            maguaMore.setVisibility(View.VISIBLE);
            maguaMore.setOnClickListener(v -> {
                if (onMaguaChangeListener != null) {
                    onMaguaChangeListener.onMagguaChange();
                }
            });
        } else {
            viewSplite.setVisibility(View.VISIBLE);
            llCommentsView.setVisibility(View.VISIBLE);
            ll_show_comms.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            maguaMore.setVisibility(View.GONE);
            // The author comes from the feed, or else from mUserInfo. With neither, the name and
            // avatar views keep whatever they last showed.
            if (userInfo != null) {
                tvCommName.setText(userInfo.getNickname());
                GlideUtil.Companion.loadSmallImage(getContext(), userInfo.getOriginalHeadUrl(), null, null, null, ivCommHead, null);
            } else {
                if (mUserInfo != null) {
                    tvCommName.setText(mUserInfo.getNickname());
                    GlideUtil.Companion.loadSmallImage(getContext(), mUserInfo.getOriginalHeadUrl(), null, null, null, ivCommHead, null);
                }
            }
        }
        // One listener serves the like, more and avatar views. A logged-out user is sent to login
        // only when a login callback is set; otherwise the action continues.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserInfoManager.getInstance().isLogin()) {
                    if (iLoginCallBackListener != null) {
                        iLoginCallBackListener.gotoLogin();
                        return;
                    }
                }
                final int id = view.getId();
                if (id == R.id.iv_comm_thumbs) {
                    // A like counts only if more than 500 ms passed since the previous tap on any
                    // row's like icon.
                    if (System.currentTimeMillis() - lastLikeTime > 500) {
                        onZanPrized(feeds, tv_show_thumbs, ll_show_tnumbs, ivCommThumbs, tvCommThumb, ll_show_comms);
                    } else {
                        LogUtils.d("距离上次时间太短");
                    }
                    // Updated on every tap, ignored ones included, so steady tapping stays
                    // blocked. After an accepted tap, taps 300 ms and then 400 ms later are both
                    // ignored, because each is measured from the tap just before it.
                    lastLikeTime = System.currentTimeMillis();
                } else if (id == R.id.iv_more) {
                    onMorePrized(ivMore.getContext(), feeds);
                } else if (id == R.id.iv_comm_head) {
                    if (userInfo != null) {
                        // Opens the profile of the feed's author, or of mUserInfo when the feed
                        // has none.
                        UserInfoNav.INSTANCE.navToUserInfoPage(getContext(), userInfo.getUid(),null);
                    } else {
                        if (mUserInfo != null) {
                            UserInfoNav.INSTANCE.navToUserInfoPage(getContext(), mUserInfo.getUid(),null);
                        }
                    }
                }
            }
        };
        ivCommThumbs.setOnClickListener(onClickListener);
        ivMore.setOnClickListener(onClickListener);
        ivCommHead.setOnClickListener(onClickListener);

        // The icon and liker names are drawn from the same list that onZanPrized later edits in
        // place.
        List<ThumbsInfo> thumbsData = feeds.getThumbs_data();
        setImgThumbsBg(ivCommThumbs, thumbsData);
        if (thumbsData != null) {
            LogUtils.d("thumbs_data==thumbs_data.size()" + thumbsData.size() + "position===" + helper.getAdapterPosition());
        }
        initThumbsText(thumbsData, tv_show_thumbs, ll_show_tnumbs);
        iniImages(feeds, rvCommPics);
        // Replies are built only outside compact mode.
        if (!supportSB)
            initComments(ivCommemt, helper, feeds, lvCommComment, ll_show_comms);
    }

    /**
     * Makes the row's comment icon the entry point for a top-level comment. It copies the row's
     * list, child adapter, footer, comment block and feed into the shared fields read by the send
     * handler. It clears replayOwner so the comment is not sent as a reply. pos is the adapter
     * position at bind time.
     */
    private void initCommentListnener(
            int pos,
            FeedInfo feedInfo,
            IconfontTextView ivCommemt,
            final List<CommentsInfo> commentsInfo,
            CommentsAdapter commentsAdapter,
            LinearLayout llfooter,
            LinearLayout llShowComments
    ) {
        ivCommemt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserInfoManager.getInstance().isLogin()) {
                    if (iLoginCallBackListener != null) {
                        iLoginCallBackListener.gotoLogin();
                        return;
                    }
                }
                llShowComms = llShowComments;
                commPos = pos;
                FeedCommonAdapter.this.commentsAdapter = commentsAdapter;
                FeedCommonAdapter.this.commentsInfo = commentsInfo;
                FeedCommonAdapter.this.llfooter = llfooter;
                commentsFeed = feedInfo;
                replayOwner = null;
                if (inputLayout != null) {
                    inputLayout.setVisibility(View.VISIBLE);
                    inputLayout.setHint("");
                    inputLayout.showSoftInput();
                }
            }
        });
    }

    /**
     * Photos are hidden when the list is null or empty. Compact mode uses the grid's
     * refreshDataMaGua instead of refreshData.
     */
    private void iniImages(FeedInfo feeds, PhotoGridView rvCommPics) {
        LogUtils.d("feeds.getImages()===" + feeds.getImages());
        if (feeds.getImages() != null && feeds.getImages().size() > 0) {
            rvCommPics.setVisibility(View.VISIBLE);
            if (supportSB)
                rvCommPics.refreshDataMaGua(feeds.getImages());
            else
                rvCommPics.refreshData(feeds.getImages());
        } else {
            rvCommPics.setVisibility(View.GONE);
        }

    }

    /**
     * Shows liker names under the post. Up to 100 likers are rendered in full by getThumbs. Above
     * that, only the first 100 are listed, each clickable. The last character is replaced by a
     * down-arrow image which, when tapped, redraws the text with the full list.
     */
    private void initThumbsText(List<ThumbsInfo> thumbs_data, TextView tv_show_thumbs, LinearLayout ll_show_tnumbs) {
        if (thumbs_data != null && thumbs_data.size() > 0) {
            ll_show_tnumbs.setVisibility(View.VISIBLE);
            if (thumbs_data.size() > 100) {
                StringBuilder sbLik = new StringBuilder();
                // subList is a view of the feed's list, limited to its first 100 entries.
                List<ThumbsInfo> listThumbs = thumbs_data.subList(0, 100);
                for (int i = 0; i < listThumbs.size(); i++) {
                    sbLik.append(listThumbs.get(i).getNickname());
                    if (i != listThumbs.size() - 1) {
                        sbLik.append(", ");
                    }
                }

                String strLikeList = sbLik.toString();
                SpannableString spannableString = new SpannableString(strLikeList);
                ImageSpan span = new ImageSpan(WecoApp.getContext(), R.mipmap.arrow_down, ImageSpan.ALIGN_BASELINE);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        LogUtils.d("TAG", "clickableSpan");
                        getThumbs(tv_show_thumbs, thumbs_data);

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };

                tv_show_thumbs.setMovementMethod(LinkMovementMethod.getInstance());
                // The expand span covers only the final character, the same one the arrow image
                // replaces, so the arrow is the tap target for showing everyone.
                spannableString.setSpan(clickableSpan, strLikeList.length() - 1, strLikeList.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The names are rebuilt in the same order, so the running length gives each name's
                // start and end in the joined text.
                sbLik.setLength(0);
                for (int i = 0; i < listThumbs.size(); i++) {
                    int start1 = sbLik.length();
                    sbLik.append(listThumbs.get(i).getNickname());
                    int end1 = sbLik.length();
                    if (i != listThumbs.size() - 1) {
                        sbLik.append(", ");
                    }

                    UserClickSpan userClickSpan = new UserClickSpan(listThumbs.get(i).getUid(), listThumbs.get(i).getNickname());
                    spannableString.setSpan(userClickSpan, start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Set last, so the arrow image is drawn in place of the final character.
                spannableString.setSpan(span, strLikeList.length() - 1, strLikeList.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_show_thumbs.setText(spannableString);
            } else {
                getThumbs(tv_show_thumbs, thumbs_data);
            }

        } else {
            ll_show_tnumbs.setVisibility(View.GONE);
        }
    }

    /**
     * In compact mode at most two rows are listed: 5 feeds give 2 and 1 gives 1. Methods that
     * bound-check through this, such as getItemFid, see the capped count.
     */
    @Override
    public int getItemCount() {
        if (supportSB) {
            return super.getItemCount() > 2 ? 2 : super.getItemCount();
        }
        return super.getItemCount();
    }

    /**
     * Builds a fresh reply list and child adapter for the row, wires long-click delete,
     * tap-to-reply and the expand footer, then fills the list. A row with more than
     * defaultCommentsNum replies starts collapsed unless the feed is already marked hasMore. The
     * footer sets that flag, and it survives rebinding.
     */
    private void initComments(IconfontTextView ivCommemt, BaseViewHolder helper, FeedInfo feeds, RecyclerView lvCommComment, LinearLayout ll_show_comms) {
        List<CommentsInfo> comments_data = feeds.getComments_data();
        final List<CommentsInfo> comments = new ArrayList<>();
        lvCommComment.setLayoutManager(new LinearLayoutManager(lvCommComment.getContext()));
        final CommentsAdapter childAdapter = new CommentsAdapter(R.layout.item_feed_child_comments, comments);
        childAdapter.setiLoginCallBackListener(iLoginCallBackListener);
        View line = helper.getView(R.id.line);
        final LinearLayout llfooter = helper.getView(R.id.id_footer);
        childAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The long-pressed reply's author is kept as replayOwner whether or not the delete
                // menu opens.
                replayOwner = comments.get(position).getComment_user();
                // Delete is offered only on the user's own replies; long presses on other replies
                // show nothing.
                if (replayOwner != null && !StringUtils.isEmpty(replayOwner.getUid()) && replayOwner.getUid().equals(getmUid())) {
                    List<SimpleListModel> list = new ArrayList<>();
                    list.add(new SimpleListModel(1, getContext().getResources().getString(R.string.delete)));
                    BottomListDialog<SimpleListModel> dialog = new BottomListDialog<>(ivCommemt.getContext());
                    dialog.refreshData(list)
                            .setShowCheck(false);
                    dialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int innerPosition, final SimpleListModel item) {
                            // The same position indexes both lists, because the visible list is
                            // kept as a leading part of the feed's list.
                            List<CommentsInfo> datas = feeds.getComments_data();
                            final CommentsInfo commentsInfo1 = datas.get(position);
                            datas.remove(commentsInfo1);
                            feeds.setComments_data(datas);
                            comments.remove(position);
                            childAdapter.notifyItemRemoved(position);
                            // Refills from the hidden part. Example: limit 3 with 5 stored and 3
                            // shown; deleting shown index 1 leaves 4 stored and 2 shown. Stored
                            // index 2 (formerly the 4th reply) is appended, and since 4 is above 3
                            // the footer stays.
                            if (datas.size() >= defaultCommentsNum &&
                                    defaultCommentsNum > 1 && !feeds.hasMore) {
                                if (childAdapter.getData().size() < defaultCommentsNum) {
                                    childAdapter.addData(datas.get(defaultCommentsNum - 1));
                                }
                                if (datas.size() > defaultCommentsNum) {
                                    llfooter.setVisibility(View.VISIBLE);
                                } else {
                                    llfooter.setVisibility(View.GONE);
                                }
                            } else {
                                llfooter.setVisibility(View.GONE);
                            }
                            // Sent after the local removal, with no handling of the result.
                            deleteComment(commentsInfo1.getCid(), feeds.getFid());
                        }
                    });
                    dialog.show();
                }
                return false;
            }
        });
        childAdapter.setOnCommentClickListener(new OnCommentClickListener() {
            @Override
            public void onCommentClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("onItemClick--" + position);
                if (!UserInfoManager.getInstance().isLogin()) {
                    if (iLoginCallBackListener != null) {
                        iLoginCallBackListener.gotoLogin();
                        return;
                    }
                }
                // Set on every tap, before checking which view was tapped.
                replayOwner = comments.get(position).getComment_user();
                if (view.getId() == R.id.tv_child_comm_content) {
                    // Tapping another user's reply opens the box as a reply to them and points the
                    // shared fields at this row. Tapping one's own reply closes the box.
                    if (replayOwner != null && !StringUtils.isEmpty(replayOwner.getUid()) && !replayOwner.getUid().equals(getmUid())) {
                        llShowComms = ll_show_comms;
                        commPos = helper.getAdapterPosition();
                        FeedCommonAdapter.this.commentsAdapter = childAdapter;
                        FeedCommonAdapter.this.commentsInfo = comments;
                        FeedCommonAdapter.this.llfooter = llfooter;
                        commentsFeed = feeds;
                        if (inputLayout != null) {
                            // The hint reads as the reply label followed by the author's nickname
                            // and a colon.
                            inputLayout.setHint(getContext().getResources().getString(R.string.reply) + " " + replayOwner.getNickname() + ":");
                            inputLayout.setVisibility(View.VISIBLE);
                            inputLayout.showSoftInput();
                        }
                    } else {
                        if (inputLayout != null) {
                            inputLayout.setCurrentState(InputLayout.STATE_NONE_INPUT);
                            inputLayout.hideSoftInput();
                            inputLayout.setHint("");
                            inputLayout.setVisibility(View.GONE);
                        }
                    }

                }

            }
        });
        LogUtils.d("comments_data.length==" + comments_data.size());
        View.OnClickListener footerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Marks the feed expanded. Every trim check tests this flag, so the full list
                // stays shown after rebinds and new comments.
                feeds.setHasMore(true);
                comments.clear();
                comments.addAll(feeds.getComments_data());
                childAdapter.notifyDataSetChanged();
                llfooter.setVisibility(View.GONE);
            }
        };

        llfooter.setOnClickListener(footerClickListener);
        LogUtils.d("feeds.hasMore==" + feeds.hasMore);
        LogUtils.d("comments_data.size()==" + comments_data.size());
        // Example: defaultCommentsNum 2 with 5 replies and hasMore false shows 2 plus the footer.
        // With only 2 replies, or with defaultCommentsNum 1, all replies are shown.
        if (comments_data.size() > defaultCommentsNum && defaultCommentsNum > 1 && !feeds.hasMore) {
            comments.addAll(comments_data.subList(0, defaultCommentsNum));
            llfooter.setVisibility(View.VISIBLE);
        } else {
            llfooter.setVisibility(View.GONE);
            comments.addAll(comments_data);
        }
        lvCommComment.setAdapter(childAdapter);
        ll_show_comms.setVisibility(View.VISIBLE);
        lvCommComment.setVisibility(View.VISIBLE);
        // No replies hides the divider. With no likes as well, the whole comment block is hidden.
        if (comments_data == null || comments_data.size() == 0) {
            line.setVisibility(View.GONE);
            if (feeds.getThumbs_data() == null || feeds.getThumbs_data().size() <= 0) {
                ll_show_comms.setVisibility(View.GONE);
            }
        } else {
            line.setVisibility(View.VISIBLE);
        }

        initCommentListnener(helper.getAdapterPosition(), feeds, ivCommemt, comments, childAdapter, llfooter, ll_show_comms);

    }

    /**
     * Joins all liker nicknames with a comma and space, and makes each name open that user through
     * UserClickSpan. For Ann and Bo the text is "Ann, Bo", with spans over characters 0 to 3 and 5
     * to 7. Returns the plain joined text.
     */
    public String getThumbs(TextView textView, List<ThumbsInfo> listThumbs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < listThumbs.size(); i++) {
            sb.append(listThumbs.get(i).getNickname());
            if (i != listThumbs.size() - 1) {
                sb.append(", ");
            }
        }
        String strLikeList = sb.toString();
        SpannableString spannableString = new SpannableString(strLikeList);
        // The second pass rebuilds the same text only to measure where each name starts and ends.
        sb.setLength(0);
        for (int i = 0; i < listThumbs.size(); i++) {
            int start1 = sb.length();
            sb.append(listThumbs.get(i).getNickname());
            int end1 = sb.length();
            if (i != listThumbs.size() - 1) {
                sb.append(", ");
            }
            UserClickSpan userClickSpan = new UserClickSpan(listThumbs.get(i).getUid(), listThumbs.get(i).getNickname());
            spannableString.setSpan(userClickSpan, start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what lets the spans receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
        return strLikeList;
    }

    /**
     * Returns null for a position outside the possibly capped getItemCount, or for a missing item.
     */
    public String getItemFid(int position) {
        if (position > -1 && position < getItemCount()) {
            FeedInfo feedInfo = getItem(position);
            if (feedInfo != null) {
                return feedInfo.getFid();
            }
        }
        return null;
    }

    /**
     * A request with no response handling; the caller has already removed the reply locally.
     */
    public void deleteComment(String cid, String fid) {
        JSONObject params = new JSONObject();
        try {
            params.put("fid", fid);
            params.put("cid", cid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.post(WecoApp.getContext(), "feed/v1/deletecomment", params, null);
    }

    /**
     * Toggles the current user's like, first locally and then on the server. A ThumbsInfo holding
     * the user's nickname and uid is looked up with contains and removed with remove, so matching
     * follows ThumbsInfo's equality. If found, the action is 2 and the entry is removed; otherwise
     * the action is 1 and it is added. The icon, names and count are then redrawn from the edited
     * list.
     */
    void onZanPrized(FeedInfo feeds, TextView tv_show_thumbs, LinearLayout ll_show_tnumbs, IconfontTextView ivCommThumbs, TextView tvCommThumb, LinearLayout ll_show_comms) {
        List<ThumbsInfo> thumbsData = feeds.getThumbs_data();
        // Feeds with no like list are left unchanged and nothing is sent.
        if (thumbsData == null) {
            return;
        }
        int action = 1;
        ThumbsInfo curuser = new ThumbsInfo();
        // Without user info, the probe object gets no nickname or uid.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            curuser.setNickname(UserInfoManager.getInstance().getUserInfo().getNickname());
            curuser.setUid(UserInfoManager.getInstance().getUid());
        }
        if (thumbsData.contains(curuser)) {
            action = 2;
        }
        if (action == 2) {
            thumbsData.remove(curuser);
        } else {
            thumbsData.add(curuser);
        }
        setImgThumbsBg(ivCommThumbs, thumbsData);
        initThumbsText(thumbsData, tv_show_thumbs, ll_show_tnumbs);
        feeds.setThumbs_data(thumbsData);
        tvCommThumb.setText(thumbsData.size() + "");
        // The server gets the same action code with no response handling, so a failure leaves the
        // local toggle in place.
        sendFeedThumbs(feeds.getFid(), action, null);
        List<CommentsInfo> commentsData = feeds.getComments_data();
        // The comment block is shown again unless the feed has neither replies nor likes.
        ll_show_comms.setVisibility(View.VISIBLE);
        if (commentsData == null || commentsData.size() == 0) {
            if (feeds.getThumbs_data() == null || feeds.getThumbs_data().size() <= 0) {
                ll_show_comms.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the more menu: for the user's own feed it offers delete, otherwise report and block.
     * Ownership compares the feed author's uid, or mUserInfo's when the feed has none, with the
     * logged-in uid. It is false if either uid is empty.
     */
    public void onMorePrized(Context ft, FeedInfo feedInfo) {
        if (feedInfo == null) {
            return;
        }
        boolean isMySelf = false;
        if (feedInfo.getUserinfo() != null) {
            isMySelf = isMySelf(feedInfo.getUserinfo().getUid(), getmUid());
        } else {
            if (mUserInfo != null) {
                isMySelf = isMySelf(mUserInfo.getUid(), getmUid());
            }
        }
        // false 不是本人 ，true 是本人
        if (isMySelf) {
            DialogUtils.deleteFeedMoreDialog(ft, new DialogUtils.OnFeedDeleteInfoListener() {
                @Override
                public void onDeleteClicked() {
                    initDeleteDialog(ft, feedInfo);
                }
            });
        } else {
            DialogUtils.addFeedMoreDialog(ft, new DialogUtils.OnFeedMoreInfoListener() {
                @Override
                public void onShareClicked() {
                }

                @Override
                public void onReportClicked() {
                    // Reporting opens the complaint screen for this feed's fid.
                    ComplaintActivity.Companion.reportWorldFeed(ft, feedInfo.getFid());
                }

                @Override
                public void onBlockClicked() {
                    initBlockDialog(ft, feedInfo);
                }
            });
        }
    }

    private void initDeleteDialog(Context ft, FeedInfo feedInfo) {
        // The delete dialog and its request are handled by FeedCachesUtils, with no callback back
        // to this adapter.
        FeedCachesUtils.getInstance().showDeleteDialog(ft, feedInfo, null);
    }

    private void initBlockDialog(Context ft, FeedInfo feedInfo) {
        // blockUser runs only when the block dialog's confirming view is clicked.
        FeedCachesUtils.getInstance().showBlockDialog(ft, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blockUser(feedInfo);
            }
        });
    }

    /**
     * A full icon is shown if the current uid is in the list, otherwise the outline icon. With a
     * null or empty list the outline icon is shown; with no current uid, the icon is left as it was.
     */
    public void setImgThumbsBg(IconfontTextView view, List<ThumbsInfo> listThumbs) {
        if (view != null) {
            if (listThumbs != null && listThumbs.size() > 0) {
                String ownUid = getmUid();
                if (TextUtils.isEmpty(ownUid)) {
                    return;
                }
                int size = listThumbs.size();
                LogUtils.d("ownUid==" + ownUid);
                // The primary colour is applied only once a uid is known, since an empty uid has
                // already returned.
                view.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary));
                // Each non-matching entry sets the outline icon, so it remains only if no entry
                // matches; the first match returns with the full icon.
                for (int i = 0; i < size; i++) {
                    LogUtils.d("list.get(i).getUid()==" + listThumbs.get(i).getUid());
                    if (ownUid.equals(listThumbs.get(i).getUid())) {
                        view.setText(R.string.iconf_fav_full);
                        return;
                    }
                    view.setText(R.string.iconf_fav);
                }
            } else {
                view.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary));
                view.setText(R.string.iconf_fav);
            }
        }
    }

    /**
     * Returns 2 when the logged-in uid appears in the list and 1 otherwise, including when no uid
     * is known. These are the same codes onZanPrized sends for removing and adding a like.
     */
    public int getAction(List<ThumbsInfo> listThumbs) {
        String uid = getmUid();
        int action = 1;
        if (!StringUtils.isEmpty(uid)) {
            for (int i = 0; i < listThumbs.size(); i++) {
                if (uid.equals(listThumbs.get(i).getUid())) {
                    action = 2;
                }
            }
        }
        return action;
    }

    /**
     * Posts the fid and action code. listener may be null, as onZanPrized passes it.
     */
    public void sendFeedThumbs(String fid, int action, ResponseListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("fid", fid);
            params.put("action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.post(WecoApp.getContext(), "v1/feed/thumbs", params, listener);
    }

    /**
     * Blocks the feed's author, falling back to mUserInfo. With no uid from either, a try-later
     * toast is shown and nothing is sent.
     */
    public void blockUser(FeedInfo feedInfo) {
        String uid = null;
        String url = null;
        if (feedInfo.getUserinfo() != null) {
            uid = feedInfo.getUserinfo().getUid();
            url = "v1/user/shield";
        } else {
            if (mUserInfo != null) {
                uid = mUserInfo.getUid();
                url = "v1/user/shield";
            }
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(url)) {
            ToastUtils.showTop(WecoApp.getContext(), R.string.try_later);
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.post(WecoApp.getContext(), url, params, new ResponseListener() {
            @Override
            public void onSuccess(String url, String json, Object... args) {
                // A success toast is the only effect here; the feed list itself is not changed.
                ToastUtils.showTop(WecoApp.getContext(), R.string.success);
            }

            @Override
            public void onFailure(String url, String code, String msg, String json, Object... args) {
                ErrorUtil.handleError(WecoApp.getContext(), url, code, msg);
            }
        });
    }

    /**
     * Replaces the first row whose fid equals the given feed's. A null feed, or no matching fid,
     * leaves the list unchanged.
     */
    public void updateItem(FeedInfo feedInfo) {
        if (feedInfo == null || getData() == null) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getFid().equals(feedInfo.getFid())) {
                setData(i, feedInfo);
                return;
            }
        }
    }

    private boolean isMySelf(String uid, String mUid) {
        // An empty uid on either side counts as not the same user, so two empty uids are never
        // treated as a match.
        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(mUid)) {
            return false;
        }
        return uid.equals(mUid);
    }

    /**
     * The logged-in user's uid, read fresh on each call, so login changes show up on the next
     * bind.
     */
    public String getmUid() {
        return UserInfoManager.getInstance().getUid();
    }

    public void setmUserInfo(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public void setiLoginCallBackListener(ILoginCallBackListener iLoginCallBackListener) {
        this.iLoginCallBackListener = iLoginCallBackListener;
    }

    /**
     * Receives taps on the more button that compact mode shows on each row.
     */
    public interface OnMaguaChangeListener {
        void onMagguaChange();
    }
}
