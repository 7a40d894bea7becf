/*
 * Binds one comment row per CommentsInfo: the avatar and nickname open the commenter's profile,
 * the time is shown as text, and the content is rendered with emoji handling. When the comment
 * replies to a named user, the content is prefixed with a localized reply word and that user's
 * tappable, colored nickname. Taps on the content are passed to an optional
 * OnCommentClickListener. Profile navigation first checks login and, if the user is logged out and
 * a login callback is set, calls gotoLogin instead. Both listeners are set through setters and may
 * be null.
 */
package com.fenrivel.android.avatalk.ui.feed.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.listener.ILoginCallBackListener;
import com.fenrivel.android.avatalk.model.CommentsInfo;
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.OnCommentClickListener;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.utils.UserViewHelper;
import com.fenrivel.android.avatalk.view.UserClickSpan;
import com.fenrivel.android.im.uikit.component.face.FaceManager;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<CommentsInfo, BaseViewHolder> {

private OnCommentClickListener mListener;

private ILoginCallBackListener iLoginCallBackListener;

/**
 * Reads the uid of the currently logged-in user from UserInfoManager on every call; no uid is
 * stored in the adapter.
 */
public String getmUid() {

    return UserInfoManager.getInstance().getUid();
}

public CommentsAdapter(int layoutResId, List<CommentsInfo> data) {
    super(layoutResId, data);
}

@Override
protected void convert(BaseViewHolder baseViewHolder, CommentsInfo comments) {
    ImageView contentView = (ImageView) baseViewHolder.getView(R.id.iv_child_comm_header);
    // Dereferences getComment_user() directly here, while startUser checks it for null before use.
    UserViewHelper.setUserIcon(contentView, comments.getComment_user().getOriginalHeadUrl(),
            comments.getComment_user().isMan());
    contentView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startUser(comments);
        }
    });
    TextView tvName = baseViewHolder.getView(R.id.tv_child_comm_name);
    tvName.setText(comments.getComment_user().getNickname());
    tvName.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startUser(comments);
        }
    });
    ((TextView) baseViewHolder.getView(R.id.tv_child_comm_time)).setText(comments.getCreated());
    TextView tvContent = baseViewHolder.getView(R.id.tv_child_comm_content);
    // Takes the reply branch only when a reply user exists and has a non-empty nickname; otherwise
    // the raw content is shown.
    if (comments.getReply_user() != null && !TextUtils.isEmpty(comments.getReply_user().getNickname())) {
        String uid = comments.getReply_user().getUid();
        String nickname = comments.getReply_user().getNickname();
        String reply = ResourcesUtils.getString(R.string.reply) + " ";
        // Worked example: with a five-character reply word, reply has length 6, and the nickname
        // "Ann" occupies characters 6 to 9; " : " and the content after it stay unstyled.
        SpannableString replyText = SpannableString.valueOf(reply + nickname + " : " + comments.getContent());

        // The click span covers only the nickname range and carries the replied-to user's uid and
        // nickname.
        replyText.setSpan(new UserClickSpan(uid, nickname), reply.length(),
                reply.length() + nickname.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Colors the same nickname range with the primary color.
        replyText.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.colorPrimary)), reply.length(), reply.length() + nickname.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod lets the TextView route taps to clickable spans in its text.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        FaceManager.Companion.getInstance().handlerEmojiTextForConversation(tvContent, replyText, false);
    } else {
        FaceManager.Companion.getInstance().handlerEmojiText(tvContent, comments.getContent(), false);
    }
    tvContent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position is read at click time, so it reflects where the row is now rather
                // than where it was when bound.
                mListener.onCommentClick(CommentsAdapter.this, tvContent, baseViewHolder.getAdapterPosition());
            }
        }
    });
}

/**
 * When the user is logged out and no login callback is set, the check falls through and navigation
 * is still attempted.
 */
private void startUser(CommentsInfo comments) {
    if (!UserInfoManager.getInstance().isLogin() && iLoginCallBackListener != null) {
        iLoginCallBackListener.gotoLogin();
        return ;
    }
    if (comments.getComment_user() != null) {
        String uid = comments.getComment_user().getUid();

        UserInfoNav.INSTANCE.navToUserInfoPage(getContext(),uid,null);
    }
}

/**
 * Optional; content taps are ignored while this is null.
 */
public void setOnCommentClickListener(OnCommentClickListener listener) {
    this.mListener = listener;
}

public void setiLoginCallBackListener(ILoginCallBackListener listener) {
    this.iLoginCallBackListener = listener;
}

}
