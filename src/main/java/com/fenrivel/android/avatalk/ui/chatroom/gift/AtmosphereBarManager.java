/*
 * Places gift bubbles and member-entry bars into room containers supplied through initView, and
 * keeps each live gift bubble in a map keyed by its send-gift id. A repeated id reuses the
 * existing bubble to show the new combo count. A new id creates a bubble, registers this manager
 * for its animation-end callback, and stacks it at a vertical position computed from the previous
 * one. Entry bars go to the high container with a slide animation for nobles or when an entry
 * effect is present, and otherwise to the low container with a left entry-out animation. After
 * onDestroy drops the containers, later show calls return early until initView runs again.
 */
package com.fenrivel.android.avatalk.ui.chatroom.gift;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.fenrivel.android.avatalk.agora.model.PartySendEntryModel;
import com.fenrivel.android.avatalk.agora.model.PartySendGiftModel;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.model.GiftModel;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.listener.SentGiftBarListener;
import com.fenrivel.android.avatalk.model.ComboMapModel;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.model.party.EntryEffectModel;
import com.fenrivel.android.avatalk.view.MemberEntryBar;
import com.fenrivel.android.avatalk.view.MemberNobleEntryBar;
import com.fenrivel.android.avatalk.view.SentGiftAtmosphereBar;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton that also receives each bubble's animation-end callback.
 */
public class AtmosphereBarManager implements SentGiftBarListener {

    private static volatile AtmosphereBarManager instance;

    /**麦位面板*/
    private FrameLayout atmosphereBarLayout;

    /**进场面板*/
    private FrameLayout lowEnterBarLayout;//低等级
    private FrameLayout highEnterBarLayout;//高等级

    /**
     * Static and shared, and an entry leaves it only through onAnimationEnd, so a bubble stays
     * findable by id while its animation runs.
     */
    private static final ConcurrentHashMap<String, SentGiftAtmosphereBar> sentGiftAtmosphereBarMap = new ConcurrentHashMap<>();
    /**
     * Y target of the most recently created bubble; it persists across calls and drives the
     * stacking in showSentGiftAtmosphereBar.
     */
    private float toY = 0;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static AtmosphereBarManager getInstance() {
        if (instance == null) {
            synchronized (AtmosphereBarManager.class) {
                if (instance == null) {
                    instance = new AtmosphereBarManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null argument keeps the previously set container, so one container can be replaced without
     * touching the others.
     */
    public void initView(FrameLayout atmosphereBarLayout, FrameLayout lowEnterBarLayout, FrameLayout highEnterBarLayout) {
        if (atmosphereBarLayout != null) {
            this.atmosphereBarLayout = atmosphereBarLayout;
        }
        if (lowEnterBarLayout != null) {
            this.lowEnterBarLayout = lowEnterBarLayout;
        }
        if (highEnterBarLayout != null) {
            this.highEnterBarLayout = highEnterBarLayout;
        }
    }

    /**
     * 冒泡礼物展示工具
     */
    public SentGiftAtmosphereBar showSentGiftAtmosphereBar(PartySendGiftModel partySendGiftModel, int mikeNum) {
        // Returns null without drawing when the bubble container has not been set or the event
        // carries no gift.
        if (atmosphereBarLayout == null || partySendGiftModel == null || partySendGiftModel.getGiftModel() == null) {
            return null;
        }

        GiftModel giftModel = partySendGiftModel.getGiftModel();

        SentGiftAtmosphereBar sentGiftBar = sentGiftAtmosphereBarMap.get(partySendGiftModel.getSendGiftId());
        ComboMapModel comboMapModel = partySendGiftModel.getComboMapModel();
        // The event's count is copied onto its combo model before either branch reads it.
        comboMapModel.setCount(partySendGiftModel.getCount());

        if (sentGiftBar != null) {
            //存在则取出现有的控件，播放连击ui效果
            sentGiftBar.updateComboInfo(comboMapModel, giftModel);
        } else {
            //不存在则新建
            sentGiftBar = new SentGiftAtmosphereBar(BaseApp.Companion.getContext());
            sentGiftBar.setGiftInfo(partySendGiftModel, mikeNum);
            sentGiftBar.updateComboInfo(comboMapModel, giftModel);
            sentGiftBar.setSentGiftBarListener(this);

            atmosphereBarLayout.addView(sentGiftBar);

            sentGiftAtmosphereBarMap.put(partySendGiftModel.getSendGiftId(), sentGiftBar);

            float windowHeight = DisplayUtils.getWindowHeight();
            // Each new bubble starts at 15% of the window height and steps down 56 dp per bubble,
            // and once the previous target passes 35% the overshoot wraps back to the 15% line;
            // with a 2000 px window and 168 px for 56 dp the targets run 300, 468, 636, 804, then
            // 804 exceeds 700 so the next is 300 + 104 = 404.
            if (toY == 0) {
                toY = windowHeight * 0.15f;
            }else if (toY > windowHeight * 0.35f) {
                toY = windowHeight * 0.15f + (toY - windowHeight * 0.35f);
            }else {
                toY = toY + DisplayUtils.dp2px(56);
            }
            sentGiftBar.startEntryAnimation(toY);
        }

        return sentGiftBar;
    }

    /**
     * 进场面板展示
     */
    public void showMemberEntryBar(PartySendEntryModel sendEntryEffectModel, UserInfo entryUser) {
        // Both entry containers must be set, even though only one is used per call.
        if (lowEnterBarLayout == null || highEnterBarLayout == null) {
            return;
        }

        // Noble users take the high container and slide in, skipping the entry-effect handling
        // below.
        if (entryUser != null && entryUser.getNoble_info() != null && entryUser.getNoble_info().isNoble()) {
            //贵族进场（区分普通进场）
            MemberNobleEntryBar memberEntryBar = new MemberNobleEntryBar(BaseApp.Companion.getContext());
            memberEntryBar.setUserInfo(entryUser);
            if (highEnterBarLayout != null) {
                highEnterBarLayout.addView(memberEntryBar);
            }
            AnimationManager.showSlideAnimation(memberEntryBar);
            return;
        }

        // Without a user object, the profile is parsed from the JSON carried by the entry event.
        if (entryUser == null && sendEntryEffectModel != null) {
            entryUser = JsonUtils.fromJson(sendEntryEffectModel.getUser_profile(), UserInfo.class);
        }
        MemberEntryBar memberEntryBar = new MemberEntryBar(BaseApp.Companion.getContext());
        if (entryUser != null && !TextUtils.isEmpty(entryUser.getNickname())) {
            memberEntryBar.initViewInfo(entryUser.getNickname(), entryUser.getVip_info());
        }

        // No entry event means a plain entry: low container and the left entry-out animation.
        if (sendEntryEffectModel == null) {
            if (lowEnterBarLayout != null) {
                lowEnterBarLayout.addView(memberEntryBar);
            }
            AnimationManager.showLeftEntryOutAnimation(memberEntryBar);
        }else {
            // An entry-effect map that parses adds its svga id and icon to the bar and moves it to
            // the high container; a null parse falls back to the plain path.
            EntryEffectModel entryEffectModel = JsonUtils.fromJson(sendEntryEffectModel.getEntry_effect_map(), EntryEffectModel.class);
            if (entryEffectModel != null) {
                memberEntryBar.initViewInfo(entryEffectModel.getSvga_id(), entryEffectModel.getIcon(), entryUser);
                if (highEnterBarLayout != null) {
                    highEnterBarLayout.addView(memberEntryBar);
                }
                AnimationManager.showSlideAnimation(memberEntryBar);
            }else {
                if (lowEnterBarLayout != null) {
                    lowEnterBarLayout.addView(memberEntryBar);
                }
                AnimationManager.showLeftEntryOutAnimation(memberEntryBar);
            }
        }
    }

    /**冒泡礼物动画结束回调*/
    @Override
    public void onAnimationEnd(String sentGiftBarId) {
        // Drops the id from the map so a later gift with the same send-gift id builds a new bubble
        // instead of updating this one.
        if (sentGiftAtmosphereBarMap != null && !sentGiftAtmosphereBarMap.isEmpty()) {
            SentGiftAtmosphereBar sentGiftAtmosphereBar = sentGiftAtmosphereBarMap.get(sentGiftBarId);
            if (sentGiftAtmosphereBar != null) {
                sentGiftAtmosphereBarMap.remove(sentGiftBarId);
            }
        }
    }

    /**
     * Clears only the container references; the bubble map and toY are kept.
     */
    public void onDestroy() {
        atmosphereBarLayout = null;
        lowEnterBarLayout = null;
        highEnterBarLayout = null;
    }
}
