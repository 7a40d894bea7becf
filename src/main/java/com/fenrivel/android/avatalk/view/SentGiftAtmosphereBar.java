/*
 * Shows one gift event as an animated bar. setGiftInfo fills in the sender's avatar, bold
 * shortened name and VIP badge, the receiver names, the gift icon with a background chosen by VIP
 * status and gift level, and the combo count. startEntryAnimation then slides the bar in and
 * starts a one-second countdown on a Handler. When the countdown runs out, the bar animates out
 * and the listener gets the send-gift id. updateComboInfo sets the countdown length, so
 * setGiftInfo must run before startEntryAnimation, and calling updateComboInfo again mid-countdown
 * resets it.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.agora.model.PartySendGiftModel;
import com.fenrivel.android.avatalk.base.model.GiftModel;
import com.fenrivel.android.avatalk.base.model.VipInfo;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.NickNameColorUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.listener.SentGiftBarListener;
import com.fenrivel.android.avatalk.model.ComboMapModel;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioPlayManager;
import com.fenrivel.android.avatalk.ui.chatroom.gift.AnimationManager;
import com.fenrivel.android.avatalk.utils.UserViewHelper;

import java.util.List;

public class SentGiftAtmosphereBar extends RelativeLayout {

    private Context mContext;

    private int giftNum;

    private ShapeableImageView itemSentUserIcon;
    private TextView itemSentUserName;
    private VipView itemSentVipView;

    private TextView itemReceiveUserName;

    private ImageView itemGiftBg;
    private ImageView itemGiftView;
    private TextView itemGiftNum;

    private PartySendGiftModel partySendGiftModel;

    private TextView tvComboNum;

    private SentGiftBarListener sentGiftBarListener;

    /**
     * Remaining ticks before the bar leaves; updateComboInfo resets it to 3 or 6.
     */
    private int countDownTime = 3;
    /**
     * Tick length in milliseconds passed to postDelayed.
     */
    private int ONECE_TIME = 1000;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view.
     */
    private Handler mHandler = new Handler();
    /**
     * Ticks once per ONECE_TIME. While countDownTime is positive it decrements and reposts itself;
     * at zero it plays the out animation and reports the end. Starting from 3, the ticks go 3→2,
     * 2→1 and 1→0, and the fourth tick ends, so the bar stays about 4 seconds; starting from 6 it
     * stays about 7 seconds.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (countDownTime <= 0) {
                AnimationManager.showOutAnimation(SentGiftAtmosphereBar.this);
                // The callback needs the model for its id, so nothing is reported if setGiftInfo
                // never stored a model.
                if (sentGiftBarListener != null && partySendGiftModel != null) {
                    sentGiftBarListener.onAnimationEnd(partySendGiftModel.getSendGiftId());
                }
            } else {
                countDownTime--;
                handlerPostDelayed();
            }
        }
    };

    public SentGiftAtmosphereBar(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public SentGiftAtmosphereBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public SentGiftAtmosphereBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout into this RelativeLayout and caches the child views; later updates
     * null-check these references before use.
     */
    protected void initViews(Context context, AttributeSet attrs, int defStyle) {
        if (context == null) return;
        mContext = getContext();
        inflate(mContext, R.layout.view_sent_gift_atmosphere_bar, this);


        itemSentUserIcon = findViewById(R.id.item_sent_user_icon);
        itemSentUserName = findViewById(R.id.item_sent_user_name);
        itemSentVipView = findViewById(R.id.item_sent_user_vip);
        itemReceiveUserName = findViewById(R.id.item_receive_user_name);
        itemGiftBg = findViewById(R.id.item_gift_bg);
        itemGiftView = findViewById(R.id.item_gift_view);
        itemGiftNum = findViewById(R.id.item_gift_num);

        tvComboNum = findViewById(R.id.item_combo_num);


    }

    /**
     * micCount is compared against the receiver count to decide when the "all" string replaces the
     * names. A null model is ignored and leaves the previous content in place.
     */
    public void setGiftInfo(PartySendGiftModel partySendGiftModel, int micCount) {
        if (partySendGiftModel == null) return;
        this.partySendGiftModel = partySendGiftModel;

        //发送用户
        UserInfo senderInfo = this.partySendGiftModel.getSenderInfo();

        if (senderInfo != null) {
            if (itemSentUserIcon != null && !TextUtils.isEmpty(senderInfo.getOriginalHeadUrl())) {
                UserViewHelper.setUserIcon(itemSentUserIcon, senderInfo.getOriginalHeadUrl(), senderInfo.isMan());
            }

            if (itemSentUserName != null && !TextUtils.isEmpty(senderInfo.getNickname())) {
                String name = senderInfo.getNickname();
                // Names longer than 8 characters are cut: "Alexander99" becomes "Alexande..", then
                // "Alexande.. " with the trailing space, and the bold span covers only the 10 name
                // characters.
                if (name.length() > 8) {
                    name = senderInfo.getNickname().substring(0, 8) + "..";
                }
                SpannableString nickName1 = new SpannableString(name + " ");
                int l = name.length();
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD); //加粗
                nickName1.setSpan(boldSpan, 0, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemSentUserName.setText(nickName1);
            }
            // Runs for any non-null sender, even when an empty nickname left the text unchanged.
            senderInfo.setNickNameColor(itemSentUserName, R.color.white);
        }

        //接收用户
        List<UserInfo> receiverUserList = this.partySendGiftModel.getReceiverUserList();

        if (receiverUserList != null && itemReceiveUserName != null) {
            SpannableStringBuilder appendBuilder = new SpannableStringBuilder();
            // There are three cases. Exactly one receiver shows that name; at least micCount + 1
            // receivers show the "all" string; anything else lists up to 5 names joined by commas.
            // With micCount 8, 9 receivers give "all" and 3 receivers give three names.
            if (receiverUserList.size() == 1) {
                //单个用户
                UserInfo userInfo = receiverUserList.get(0);
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickname())) {
                    appendBuilder.append(userInfo.getNickname());
                    try {
                        // The span range is found by searching the built text for the nickname
                        // just appended, and it covers that nickname's length.
                        int start = appendBuilder.toString().indexOf(userInfo.getNickname());
                        int end = start + userInfo.getNickname().length();
                        appendBuilder.setSpan(new ForegroundColorSpan(NickNameColorUtils.INSTANCE.getNickNameColor(null, R.color.white)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                        LogUtils.e(e + "");
                    }
                }
            } else if (receiverUserList.size() >= (micCount + 1)) {//全麦的时候
                appendBuilder.append(ResourcesUtils.getStr(R.string.all));
            } else {
                // Caps the listed names at 5, so further receivers are not shown. An empty list
                // with a non-negative micCount lands here, runs the loop zero times and leaves the
                // label empty.
                int number = 5;
                if (receiverUserList.size() <= 5) {
                    number = receiverUserList.size();
                }
                for (int i = 0; i < number; i++) {
                    UserInfo userInfo = receiverUserList.get(i);
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickname())) {
                        // The comma goes before every name except the first one actually appended,
                        // so skipped null or unnamed entries leave no empty slots.
                        if (appendBuilder.length() > 0) {
                            appendBuilder.append(",");
                        }
                        appendBuilder.append(userInfo.getNickname());
                        try {
                            int start = appendBuilder.toString().indexOf(userInfo.getNickname());
                            int end = start + userInfo.getNickname().length();
                            appendBuilder.setSpan(new ForegroundColorSpan(NickNameColorUtils.INSTANCE.getNickNameColor(null, R.color.white)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        } catch (Exception e) {
                            LogUtils.e(e + "");
                        }

                    }
                }
            }

            itemReceiveUserName.setText(appendBuilder);
        }

        updateGiftView(this.partySendGiftModel.getGiftModel(), this.partySendGiftModel.getSenderInfo());

        updateComboInfo(partySendGiftModel.getComboMapModel(), partySendGiftModel.getGiftModel());
    }

    /**
     * 更新礼物信息
     *
     * @param giftModel
     */
    private void updateGiftView(GiftModel giftModel, UserInfo senderInfo) {
        // Without a gift model or icon view, the VIP badge and background are left unchanged as
        // well.
        if (giftModel != null && itemGiftView != null) {
            GlideUtil.Companion.loadSmallImage(mContext, giftModel.getIcon(), null, null, null, itemGiftView, null);

            boolean isShowVip = false;

            VipInfo vipInfo = null;

            if (senderInfo != null) {
                vipInfo = senderInfo.getVip_info();
                if (vipInfo != null) {
                    isShowVip = vipInfo.isVip();
                }
            }
            // Receives null when there is no sender or no VIP info.
            itemSentVipView.setUserVipStatus(vipInfo);

            //直播间实时消息背景处理 true：是会员
            if (isShowVip) {
                setImageBg(R.drawable.bg_atmosphere_bar_vip_level);
            } else {
                if (giftModel.isLowerLevel()) {
                    setImageBg(R.drawable.bg_atmosphere_bar_low_level);
                } else {
                    setImageBg(R.drawable.bg_atmosphere_bar_high_level);
                }
            }
        }
    }


    private void setImageBg(@DrawableRes int drawableId) {
        // Non-positive ids are ignored. English uses the drawable as is; every other language gets
        // a horizontally mirrored bitmap from ResourcesUtils.
        if (itemGiftBg != null && drawableId > 0) {
            if (LanguageUtil.getInstance().isEnglish()) {
                itemGiftBg.setImageResource(drawableId);
            } else {
                itemGiftBg.setImageBitmap(ResourcesUtils.toHorizontalMirror(drawableId));
            }
        }
    }

    /**
     * 更新连击数，播放音效，并设置倒计时时长
     */
    public void updateComboInfo(ComboMapModel comboMapModel, GiftModel receiveActionMessageGiftItem) {
        if (tvComboNum != null && comboMapModel != null) {
            // A count of zero or less leaves the previous combo text untouched; a positive count
            // is shown with a trailing space and a scale animation.
            if (comboMapModel.getCombo() > 0) {
                tvComboNum.setText(comboMapModel.getCombo() + " ");
                tvComboNum.startAnimation(AnimationManager.getScaleAnimation(mContext));
            }
            if (!TextUtils.isEmpty(comboMapModel.getSound_effect())) {
                // The URL's hashCode serves as the effect id, so the same URL always maps to the
                // same id.
                AudioPlayManager.Companion.getInstance().playRemoteEffect(comboMapModel.getSound_effect().hashCode(), comboMapModel.getSound_effect(), 0);
            }
            // A null gift model or a low-level gift gets 3 ticks, and any other gift gets 6.
            if (receiveActionMessageGiftItem == null || receiveActionMessageGiftItem.isLowerLevel()) {
                countDownTime = 3;
            } else {
                countDownTime = 6;
            }
        }
    }

    /**
     * 开始入场动画
     *
     * @param toY 目标位置
     */
    public void startEntryAnimation(float toY) {
        // Plays AnimationManager's entry animation with 15dp converted to pixels and the target
        // position. It then starts the countdown, which uses countDownTime as last set by
        // updateComboInfo, or 3 if it was never set.
        AnimationManager.showEntryAnimation(this, DisplayUtils.dp2px(15.0F), toY, 500);

        handlerPostDelayed();

    }

    /**
     * Schedules one tick; the runnable reposts itself until the countdown ends.
     */
    private void handlerPostDelayed() {
        mHandler.postDelayed(mRunnable, ONECE_TIME);
    }

    /**
     * The listener receives onAnimationEnd with the send-gift id once the bar starts leaving.
     */
    public void setSentGiftBarListener(SentGiftBarListener sentGiftBarListener) {
        this.sentGiftBarListener = sentGiftBarListener;
    }
}
