/*
 * Displays one reward rule: a rank badge, a title and up to two reward icons, plus a method that
 * appends further icons. Constructors call initViews, which inflates the layout and caches the
 * children. Only when XML attributes are given does it read rankNum from the RankingUserView
 * styleable and set the badge. initRewardRuleInfo then fills the title and the two fixed frames
 * from a RewardRuleModel, while addRewardView adds one new frame to rewardLayout per call.
 */
package com.fenrivel.android.avatalk.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.model.RewardModel;
import com.fenrivel.android.avatalk.model.RewardRuleModel;

public class RewardRuleView extends RelativeLayout{

    private int                     rankNum = 1;

    /**
     * Taken from getContext() and used to inflate the layout and build frames. The cast means the
     * view must be created with an Activity context, or construction throws ClassCastException.
     */
    private Activity mActivity;
    private LinearLayout rewardLayout;
    private ImageView               ivRankView;
    private TextView                rewardTitle;
    private DynamicFrameView frameView1;
    private DynamicFrameView frameView2;

    public RewardRuleView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public RewardRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public RewardRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context != null) {
            mActivity = (Activity) getContext();
            inflate(mActivity, R.layout.item_reward_rule, this);
            rewardLayout = findViewById(R.id.reward_layout);
            ivRankView = findViewById(R.id.iv_rank_view);
            rewardTitle = findViewById(R.id.tv_reward_title);
            frameView1 = findViewById(R.id.frame_view1);
            frameView2 = findViewById(R.id.frame_view2);

            if (attrs != null) {
                // Reads the rankNum attribute declared under the RankingUserView styleable, so
                // both views share one attribute set; the default is 1.
                TypedArray mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.RankingUserView, defStyleAttr, 0);
                rankNum = mTypeArray.getInteger(R.styleable.RankingUserView_rankNum, 1);
                mTypeArray.recycle();
                initRankView();
            }
        }
    }

    protected void initRankView(){

        // Only the badge changes here; no head resizing is done, unlike RankingUserView. Ranks
        // outside 1 to 3 keep the layout's image.
        switch (rankNum) {
            case 1:
                ivRankView.setImageResource(R.drawable.icon_rank_1);
                break;
            case 2:
                ivRankView.setImageResource(R.drawable.icon_rank_2);
                break;
            case 3:
                ivRankView.setImageResource(R.drawable.icon_rank_3);
                break;
        }

    }
    public void cleanRewardView() {
    }
    /**
     * A null model, or a null or empty reward list, changes nothing, and an empty title leaves the
     * previous title text. Only the first two rewards are shown; any further ones are ignored.
     */
    public void initRewardRuleInfo(RewardRuleModel rewardRuleModel){
        if (rewardRuleModel != null) {
            if (!TextUtils.isEmpty(rewardRuleModel.getTitle())) {
                rewardTitle.setText(rewardRuleModel.getTitle());
            }
            if (rewardRuleModel.getRewards() != null && !rewardRuleModel.getRewards().isEmpty()) {
                //初始化第一组奖励
                if(rewardRuleModel.getRewards().size() > 0){
                    // Each frame is emptied first and then filled at 38 dp square, preferring the
                    // static icon URL over the animation URL. With neither URL, the frame stays
                    // empty.
                    RewardModel rewardModel = rewardRuleModel.getRewards().get(0);
                    frameView1.removeAllViews();
                    if (!TextUtils.isEmpty(rewardModel.getIcon())) {
                        frameView1.addDynamicFrame(rewardModel.getIcon(), DisplayUtils.dp2px(38), DisplayUtils.dp2px(38));
                    } else if (rewardModel.getAnimation() != null) {
                        frameView1.addDynamicFrame(rewardModel.getAnimation().getUrl(), DisplayUtils.dp2px(38), DisplayUtils.dp2px(38));
                    }
                }
                //初始化第二组奖励
                if (rewardRuleModel.getRewards().size() > 1) {
                    RewardModel rewardModel = rewardRuleModel.getRewards().get(1);
                    frameView2.setVisibility(VISIBLE);
                    frameView2.removeAllViews();
                    if (!TextUtils.isEmpty(rewardModel.getIcon())) {
                        frameView2.addDynamicFrame(rewardModel.getIcon(), DisplayUtils.dp2px(38), DisplayUtils.dp2px(38));
                    } else if (rewardModel.getAnimation() != null) {
                        frameView2.addDynamicFrame(rewardModel.getAnimation().getUrl(), DisplayUtils.dp2px(38), DisplayUtils.dp2px(38));
                    }
                } else{
                    // With a single reward, the second frame is emptied and set GONE, so it takes
                    // no space.
                    frameView2.removeAllViews();
                    frameView2.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Each call appends a new 38 dp frame to rewardLayout and earlier frames stay, so repeated
     * calls with the same URL add duplicates. A null layout or an empty URL returns without
     * change.
     */
    public void addRewardView(String iconUrl) {
        if(rewardLayout == null){
            return;
        }
        if(TextUtils.isEmpty(iconUrl)){
            return;
        }
        DynamicFrameView frameView = new DynamicFrameView(mActivity);
        frameView.addDynamicFrame(iconUrl, DisplayUtils.dp2px(38), DisplayUtils.dp2px(38));
        rewardLayout.addView(frameView);
    }

}
