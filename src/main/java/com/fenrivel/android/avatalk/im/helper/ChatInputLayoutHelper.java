/*
 * Sets up a chat input bar from the IM UI kit. It switches off the kit's extra input functions and
 * hides the bar when the soft keyboard closes or the surrounding layout is touched. It also turns
 * custom face taps into custom IM messages. All callers share one instance, so the
 * CustomMessageHandler set through setCustomerHandler is shared too, and a face message is only
 * delivered if it has been set. The show and hide methods move the bar between STATE_NONE_INPUT
 * and STATE_FACE_INPUT, and the delayed hide checks and item-click listeners read that state when
 * they run.
 */
package com.fenrivel.android.avatalk.im.helper;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.model.AvatarFrame;
import com.fenrivel.android.avatalk.base.model.ChatBubble;
import com.fenrivel.android.avatalk.base.model.MarkInfo;
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager;
import com.fenrivel.android.avatalk.mvvm.mall.MallNav;
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.FacePreviewPopup;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.JsonUtils;
import com.fenrivel.android.avatalk.utils.SoftKeyBoardListener;
import com.fenrivel.android.model_library.model.im.EmojiGroupConfig.EmojiGroup.Emoji;
import com.fenrivel.android.im.uikit.component.input.InputLayout;
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil;
import com.fenrivel.android.im.uikit.interfaces.OnCustomerFaceClickListener;
import com.fenrivel.android.im.uikit.model.CustomMsgEmoji;
import com.fenrivel.android.im.uikit.model.CustomMsgModel;
import com.fenrivel.android.im.uikit.model.MessageInfo;
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil;

/***
 * 配置自定义IMUIKit 的输入控件
 */
public class ChatInputLayoutHelper {
    private final static String TAG = "ChatInputLayoutHelper";
    /**
     * Created eagerly; newInstance hands out this same object every time, so every caller shares
     * customMessageHandler.
     */
    private static ChatInputLayoutHelper chatInputLayoutHelper = new ChatInputLayoutHelper();

    public static ChatInputLayoutHelper newInstance() {
        return chatInputLayoutHelper;
    }

    /**
     * Same setup with a null listener, so face taps reach only customMessageHandler.
     */
    public void customInputLayout(InputLayout inputLayout) {
        customInputLayout(inputLayout, null);
    }

    /**
     * Read on each face tap; while it is null, the built custom message is dropped.
     */
    CustomMessageHandler customMessageHandler;

    /**
     * Gets the custom MessageInfo built from each face tap, before ChatInputListener is called.
     */
    public interface CustomMessageHandler {
        void handlerCustomMessage(MessageInfo customInfo);
    }

    public void setCustomerHandler(CustomMessageHandler customMessageHandler) {
        this.customMessageHandler = customMessageHandler;
    }

    public interface ChatInputListener {
        void sendEmojiActionCallBack(CustomMsgEmoji customMsgEmoji);
    }

    /**
     * A null layout leaves everything untouched. The kit features are disabled first, then the
     * keyboard listener is registered, and initCustomFace runs last.
     */
    public void customInputLayout(InputLayout inputLayout, ChatInputListener chatInputListener) {
        if (inputLayout == null) {
            return;
        }

        inputLayout.disableMoreFunction(true);
        inputLayout.disableSendGift(true);
        inputLayout.disableAudioInput(true);
        inputLayout.disableMoreInput(true);
        // Only a keyboard hide acts; a keyboard show does nothing.
        SoftKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // The state is read 200 ms after the keyboard hides. A switch to the face panel
                // within that window keeps the layout open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // face panel is showing, keep the layout open
                        if (inputLayout.getCurrentState() != InputLayout.STATE_FACE_INPUT) {
                            hideInputLayout(inputLayout);
                        }
                    }
                }, 200);
            }
        });

        initCustomFace(inputLayout, chatInputListener);
    }

    /**
     * Touching the layout schedules the same 200 ms state check as a keyboard hide, and it only
     * does so when both views are non-null.
     */
    public void initInputLayoutHideAction(RelativeLayout relativeLayout, final InputLayout inputLayout) {

        if (relativeLayout != null & inputLayout != null) {
            relativeLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch event posts its own check, so one gesture with a down, some
                    // moves and an up queues several hide checks.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // face panel is showing, keep the layout open
                            if (inputLayout.getCurrentState() != InputLayout.STATE_FACE_INPUT) {
                                hideInputLayout(inputLayout);
                            }
                        }
                    }, 200);
                    // Returning false leaves the touch unconsumed, so the layout's own touch
                    // handling still runs.
                    return false;
                }
            });
        }
    }

    /**
     * A null layout is ignored. The hint is cleared and the face button is reset, so the next show
     * starts from a blank bar.
     */
    public void hideInputLayout(final InputLayout chatInputLayout) {
        if (chatInputLayout != null) {
            // The state goes to STATE_NONE_INPUT before hiding, so pending delayed checks see a
            // non-panel state and hide as well.
            chatInputLayout.setCurrentState(InputLayout.STATE_NONE_INPUT);
            chatInputLayout.hideSoftInput();
            chatInputLayout.setHint("");
            chatInputLayout.resetFaceEmojiButton();
            chatInputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The UI is shown and made visible before the soft keyboard is requested. SoftKeyBoardUtil
     * then forces the keyboard as a second request.
     */
    public void showInputLayout(final InputLayout chatInputLayout) {
        if (chatInputLayout != null) {
            chatInputLayout.showInputLayoutUI();
            chatInputLayout.setVisibility(View.VISIBLE);
            chatInputLayout.setCurrentState(InputLayout.STATE_NONE_INPUT);
            chatInputLayout.setHint("");
            chatInputLayout.showSoftInput();
            SoftKeyBoardUtil.INSTANCE.showSoftKeyBoardByForce();
            // The state is read when the click happens, not when the listener is set, so a later
            // switch to the face panel is still seen.
            chatInputLayout.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only while the face panel is shown does an item click drop the bottom margin
                    // to 0.
                    if (chatInputLayout.getCurrentState() == InputLayout.STATE_FACE_INPUT) {
                        resetChatInputLayout(chatInputLayout, 0);
                    }
                }
            });
        }
    }

    /**
     * Unlike showInputLayout, no soft keyboard is requested; the face panel is opened instead.
     */
    public void showEmojiLayout(final InputLayout chatInputLayout) {
        if (chatInputLayout != null) {
            chatInputLayout.showInputLayoutUI();
            chatInputLayout.setVisibility(View.VISIBLE);
            // STATE_FACE_INPUT marks the face panel as open, which the delayed hide checks and item
            // clicks rely on.
            chatInputLayout.setCurrentState(InputLayout.STATE_FACE_INPUT);
            chatInputLayout.showFacePanel();
            chatInputLayout.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The state may have changed since this panel opened, so it is checked again
                    // on each click.
                    if (chatInputLayout.getCurrentState() == InputLayout.STATE_FACE_INPUT) {
                        resetChatInputLayout(chatInputLayout, 0);
                    }
                }
            });
        }
    }


    /**
     * Sets the bar's bottom margin to height. The layout params must be
     * RelativeLayout.LayoutParams, or the cast throws. For example, a margin of 300 and a height
     * of 0 sets the margin to 0 and requests a layout pass; a second call with 0 returns early.
     */
    private void resetChatInputLayout(final InputLayout chatInputLayout, int height) {
        if (chatInputLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) chatInputLayout.getLayoutParams();
        if (relativeParams.bottomMargin == height) {
            return;
        }
        relativeParams.bottomMargin = height;
        chatInputLayout.setLayoutParams(relativeParams);
        chatInputLayout.requestLayout();
    }

    /**
     * Turns on custom faces and installs one listener. A long press shows a preview, a tap builds
     * and sends a message, and the mall entry hides the bar and navigates. The given
     * chatInputListener may be null.
     */
    public void initCustomFace(final InputLayout chatInputLayout, ChatInputListener chatInputListener) {
        if (chatInputLayout == null) {
            return;
        }
        chatInputLayout.setCustomerFaceEnable(true);
        chatInputLayout.setCustomFaceListener(new OnCustomerFaceClickListener() {
            @Override
            public void onEmojiLongClick(View view, Emoji emoji) {
                // The popup uses the application context and is anchored to the pressed emoji
                // view.
                FacePreviewPopup facePreviewPopup = new FacePreviewPopup(BaseApp.Companion.getContext());
                facePreviewPopup.setBean(emoji);
                facePreviewPopup.show(view);
            }

            @Override
            public void onCustomFaceClick(int index, Emoji data) {
                // With no current user, the tap is ignored: no message is built and neither
                // callback fires.
                UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
                if (userInfo == null) {
                    return;
                }
                CustomMsgEmoji customMsgEmoji = new CustomMsgEmoji();

                // The sender is copied field by field into the kit's own UserInfo type; both
                // head-image fields take the original head URL.
                com.fenrivel.android.im.uikit.model.UserInfo chatUserInfo = new com.fenrivel.android.im.uikit.model.UserInfo();
                chatUserInfo.setUid(userInfo.getUid());
                chatUserInfo.setHeadimg_w48_url(userInfo.getOriginalHeadUrl());
                chatUserInfo.setOriginal_head_url(userInfo.getOriginalHeadUrl());
                chatUserInfo.setT(userInfo.getT());
                chatUserInfo.setNickname(userInfo.getNickname());

                customMsgEmoji.setGifId(data.getId());
                customMsgEmoji.setGifType(data.getType());
                chatUserInfo.setNew_reg(userInfo.getNew_reg());
                // Only the wealth, charm and active levels are carried over into a fresh MarkInfo.
                if (userInfo.getMark() != null) {
                    MarkInfo markInfo = new MarkInfo();
                    markInfo.setWealth_level(userInfo.getMark().getWealth_level());
                    markInfo.setCharm_level(userInfo.getMark().getCharm_level());
                    markInfo.setActive_level(userInfo.getMark().getActive_level());
                    chatUserInfo.setMark(markInfo);
                }
                chatUserInfo.setNoble_info(userInfo.getNoble_info());
                chatUserInfo.setVip_info(userInfo.getVip_info());
                // Boss rank and fans board level come from HallKeepManager, not from the user's
                // profile.
                int bossValue = HallKeepManager.Companion.get().getBoss();
                int fansBoardValue = HallKeepManager.Companion.get().getFansBoard();
                chatUserInfo.setBoss_rank(bossValue);
                chatUserInfo.setFans_board_level(fansBoardValue);

                if (userInfo.getAvatar_frame() != null) {
                    AvatarFrame avatar_frame = userInfo.getAvatar_frame();
                    AvatarFrame tmp = new AvatarFrame();
                    tmp.setUrl(avatar_frame.getUrl());
                    tmp.setScale(avatar_frame.getScale());
                    chatUserInfo.setAvatar_frame(tmp);
                }
                // The bubble is attached only when an expire time exists and is later than the
                // real-time stamp. For example, expire 1000 against real 900 attaches it; 1000
                // against 1000 does not.
                if (userInfo.getChat_bubble() != null && userInfo.getChat_bubble().getExpire_time() != null) {
                    ChatBubble chat_bubble = userInfo.getChat_bubble();
                    ChatBubble tmp = new ChatBubble();
                    long realTime = ThinkDataManager.getInstance().getRealTimeSt();
                    if (chat_bubble.getExpire_time() > realTime) {
                        tmp.setUrl(chat_bubble.getUrl());
                        tmp.setGoods_id(chat_bubble.getGoods_id());
                        chatUserInfo.setChat_bubble(tmp);
                    }
                }

                customMsgEmoji.setSender(chatUserInfo);
                customMsgEmoji.setGifLocalPath(data.getFilter());
                customMsgEmoji.setGifUrl(data.getGif_url());

                CustomMsgModel<CustomMsgEmoji> emojiCustomMsgModel = new CustomMsgModel<>();
                // The type is always PARTY. The action is GAME_EMOJI only when the emoji type
                // equals "Game" exactly; any other type, null included, gives EMOJI.
                emojiCustomMsgModel.setType("PARTY");
                if ("Game".equals(data.getType())) {
                    emojiCustomMsgModel.setAction("GAME_EMOJI");
                } else {
                    emojiCustomMsgModel.setAction("EMOJI");
                }
                emojiCustomMsgModel.setData(customMsgEmoji);
                // The handler gets the JSON wrapped as a custom MessageInfo, while the listener
                // gets the unserialized CustomMsgEmoji.
                String customMsgStr = JsonUtils.toJson(emojiCustomMsgModel);
                MessageInfo customInfo = MessageInfoUtil.buildCustomMessage(customMsgStr);
                if (customMessageHandler != null) {
                    customMessageHandler.handlerCustomMessage(customInfo);
                }
                if (chatInputListener != null) {
                    chatInputListener.sendEmojiActionCallBack(customMsgEmoji);
                }
            }

            @Override
            public void onMallClick() {
                // Without an app context nothing happens; otherwise the bar is hidden before the
                // navigation starts.
                if (BaseApp.Companion.getContext() != null) {
                    hideInputLayout(chatInputLayout);
                    MallNav.INSTANCE.navToBagEmojiPageInHall(BaseApp.Companion.getContext());
                }
            }
        });
    }
}
