/*
 * Shows one ranking entry (rank badge, avatar with optional frame, nickname, gift total and price)
 * and opens that user's profile when the avatar or name is tapped. Every constructor funnels into
 * initViews, which inflates the layout into this view and caches the child views. Only when XML
 * attributes are present does it read rankNum and call initRankView, which picks the badge and,
 * for rank 1, enlarges the head. setRankingUserInfo later fills the children from a RankingModel
 * and stores it. onClick reads that stored model, so a tap before any data is set, or after null
 * is passed, does nothing.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.model.RankingModel;
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav;

public class RankingUserView extends RelativeLayout implements View.OnClickListener{

    /**
     * Read from the rankNum XML attribute. It stays 1 when the view is built in code, but
     * initRankView is then never called, so this default does not change the badge.
     */
    private int                    rankNum = 1;

    private Context                mContext;

    private ImageView              ivRankView;
    private AvatarFrameView        avatarFrameView;
    private View rlUserHead;
    private TextView               tvUserName;
    private View                   giftTotalLayout;
    private TextView               tvGiftTotal;
    private View                   priceTotalLayout;
    private TextView               tvPriceTotal;
    /**
     * Model last passed to setRankingUserInfo, or null; onClick reads its uid.
     */
    private RankingModel           rankingUserInfo;

    public RankingUserView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public RankingUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public RankingUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context != null) {
            mContext = context;

            // inflate attaches the layout as children of this RelativeLayout, so the findViewById
            // calls below search only inside this view.
            inflate(context, R.layout.view_ranking_user, this);
            avatarFrameView = findViewById(R.id.iv_user_head);
            rlUserHead = findViewById(R.id.rl_user_head);
            tvUserName = findViewById(R.id.tv_user_name);
            giftTotalLayout = findViewById(R.id.gift_total_layout);
            tvGiftTotal = findViewById(R.id.tv_gift_total);
            priceTotalLayout = findViewById(R.id.price_total_layout);
            tvPriceTotal = findViewById(R.id.tv_price_total);
            ivRankView = findViewById(R.id.iv_rank_view);

            if (attrs != null) {
                // Values come from the XML attributes and defStyleAttr, and a missing rankNum
                // falls back to 1. The TypedArray is recycled as soon as the value is read.
                TypedArray mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.RankingUserView, defStyleAttr, 0);
                rankNum = mTypeArray.getInteger(R.styleable.RankingUserView_rankNum, 1);
                mTypeArray.recycle();
                initRankView();
            }
        }
    }

    protected void initRankView(){

        // Ranks other than 1 to 3 leave the badge image as the layout defines it.
        switch (rankNum) {
            case 1:
                ivRankView.setImageResource(R.drawable.icon_rank_1);
                if (avatarFrameView != null) {
                    avatarFrameView.resizeView(1.5f);
                }
                // Rank 1 also scales the head container's layout size by 1.5 and truncates to int,
                // so a 60 by 60 px container becomes 90 by 90 px. Setting the params again
                // requests a new layout.
                ViewGroup.LayoutParams params = rlUserHead.getLayoutParams();
                if (params != null) {
                    params.width = (int) (params.width * 1.5);
                    params.height = (int) (params.height * 1.5);
                    rlUserHead.setLayoutParams(params);
                }
                break;
            case 2:
                ivRankView.setImageResource(R.drawable.icon_rank_2);
                break;
            case 3:
                ivRankView.setImageResource(R.drawable.icon_rank_3);
                break;
        }

    }

    /**
     * Passing null resets the row to a placeholder with the default avatar and a dash as the name.
     * The price block becomes INVISIBLE, so it still takes its space and sibling positions don't
     * shift.
     */
    public void setRankingUserInfo(RankingModel rankingUserInfo){
        if (rankingUserInfo != null) {
            this.rankingUserInfo = rankingUserInfo;
            if (avatarFrameView != null) {
                avatarFrameView.setHeadImage(rankingUserInfo.getOriginalHeadUrl(), rankingUserInfo.isMan());
                // The avatar and the name share this view as their listener, so both lead to the
                // same profile.
                avatarFrameView.setOnClickListener(this);
                // A missing frame is cleared rather than skipped, so a reused row doesn't keep the
                // previous user's frame.
                if(rankingUserInfo.getAvatar_frame() != null){
                    avatarFrameView.setHeadFrame(rankingUserInfo.getAvatar_frame());
                    avatarFrameView.setTag(rankingUserInfo.getAvatar_frame());
                }else{
                    avatarFrameView.clearFrame();
                }
            }
            tvUserName.setText(rankingUserInfo.getNickname());
            tvUserName.setOnClickListener(this);
            tvGiftTotal.setText(rankingUserInfo.getTotal());
            tvPriceTotal.setText(rankingUserInfo.getPrice());
            // Undoes the INVISIBLE set by the null branch.
            priceTotalLayout.setVisibility(VISIBLE);
        }else{
            this.rankingUserInfo = null;
            avatarFrameView.clearFrame();
            avatarFrameView.setDefaultHead(R.mipmap.ic_default_avatar);
            tvUserName.setText("-");
            priceTotalLayout.setVisibility(INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // onClick ignores which view was tapped. Navigation is skipped when the model is null or
        // when ButtonUtils reports a fast repeat click.
        if (rankingUserInfo != null) {
            if (!ButtonUtils.isFastDoubleClick()) {
                UserInfoNav.INSTANCE.navToUserInfoPage(mContext, rankingUserInfo.getUid(),
                    null);
            }
        }
    }
}
