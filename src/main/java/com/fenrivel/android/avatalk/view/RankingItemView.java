/*
 * Ranking row with an avatar and frame, a nickname, a rank number, an amount and a tips label for
 * the no-ranking case. Construction inflates the layout and runs initUserInfo, which fills the row
 * from the user held by UserInfoManager with a "-" rank and a zero gold amount. setRankingInfo
 * then replaces the avatar, rank and diamond amount from a RankingModel, or restores the
 * placeholders for null. Clicks on the avatar or title open the profile for the stored
 * RankingModel's uid.
 */
package com.fenrivel.android.avatalk.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.model.RankingModel;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;

public class RankingItemView extends RelativeLayout implements View.OnClickListener {

    private Activity mActivity;

    private AvatarFrameView avatarFrameView;
    private TextView itemTitle ;
    private TextView itemContent;

    private TextView tvRankingNum;
    private TextView itemTips;


    /**
     * Set by setRankingInfo and read by onClick; it is null until then, so earlier clicks do
     * nothing.
     */
    private RankingModel rankingModel;

    public RankingItemView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public RankingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public RankingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context == null) {
            return;
        }
        // Casts the view's context to Activity, so inflating with a non-Activity context throws
        // ClassCastException; the Activity is later passed to profile navigation.
        mActivity = (Activity) getContext();
        inflate(mActivity, R.layout.item_board_ranking, this);

        avatarFrameView = findViewById(R.id.iv_user_head);
        itemTitle = findViewById(R.id.item_title);
        itemContent = findViewById(R.id.item_content);

        tvRankingNum = findViewById(R.id.tv_ranking_num);
        itemTips = findViewById(R.id.item_tips);

        initUserInfo();
    }

    /**
     * With no user in UserInfoManager, the only change is showing the tips. The avatar gets the
     * click listener only when the user has a frame, while the title always gets it.
     */
    public void initUserInfo() {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            if (avatarFrameView != null) {
                avatarFrameView.setHeadImage(userInfo.getOriginalHeadUrl(), userInfo.isMan());
                if (userInfo.getAvatar_frame() != null) {
                    avatarFrameView.setHeadFrame(userInfo.getAvatar_frame());
                    avatarFrameView.setTag(userInfo.getAvatar_frame());
                    avatarFrameView.setOnClickListener(this);
                }
            }

            itemTitle.setText(userInfo.getNickname());
            itemTitle.setOnClickListener(this);

            String ranking = "0 " + ResourcesUtils.getString(R.string.gold); // gold 公用
            itemContent.setText("" + ranking);
            tvRankingNum.setText("-");
            tvRankingNum.setTextColor(com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getColor(R.color.color_small_text));
        }
        itemTips.setVisibility(VISIBLE);
    }

    public void setRankingInfo(RankingModel item) {
        this.rankingModel = item;
        // The title keeps the nickname set by initUserInfo. The head image is replaced only for a
        // non-empty URL, while the frame and tag are set even when the frame is null.
        if (item != null) {
            if (avatarFrameView != null) {
                if (!TextUtils.isEmpty(item.getOriginalHeadUrl())) {
                    avatarFrameView.setHeadImage(item.getOriginalHeadUrl(), item.isMan());
                }
                avatarFrameView.setHeadFrame(item.getAvatar_frame());
                avatarFrameView.setTag(item.getAvatar_frame());
                avatarFrameView.setOnClickListener(this);
            }

            tvRankingNum.setText(item.getRanking());
            tvRankingNum.setTextColor(com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getColor(R.color.textColorNum2));

            String ranking = item.getPrice() + " " + com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.diamond); // diamond 公用
            itemContent.setText("" + ranking);

            itemTips.setVisibility(GONE);
        } else {
            tvRankingNum.setText("-");
            tvRankingNum.setTextColor(com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getColor(R.color.color_small_text));
            String ranking = "0 " + com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.gold); // gold  公用
            itemContent.setText("" + ranking);
            itemTips.setVisibility(VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Both avatar and title route here; with no ranking model, such as after
        // setRankingInfo(null), the click is ignored.
        if (rankingModel != null) {
            UserInfoNav.INSTANCE.navToUserInfoPage(mActivity, rankingModel.getUid(), null);
        }
    }
}
