/*
 * Checks whether the user is already in another live session and can warn them with a dialog. Each
 * probe method covers one session kind: the hall check asks HallKeepManager, the call check asks
 * Audio1V1Manager, and the other two always return false. Passing a non-null Context makes a probe
 * that finds an active session show a non-cancellable dialog, while passing null only queries.
 * isChattingDialog skips the probe matching the requested ChatType, so an active session of that
 * same kind does not block.
 */
package com.fenrivel.android.avatalk.chat;

import android.content.Context;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil;
import com.fenrivel.android.avatalk.chat.audio.Audio1V1Manager;
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager;

/**
 * 在线聊天中心 ，一对一，房间聊天，房间通话，视频通话
 */

public class ChatManager {

    public enum ChatType {

        TYPE_MEETU(1),//meetu room

        TYPE_CHAT_ROOM(2),//聊天室

        TYPE_1V1(3),//1v1通话

        TYPE_MEETING(4);//视频通话

        private int type;

        ChatType(int type) {
            this.type = type;
        }

        /**
         * Linear scan over values(); an unmatched code such as 0 or 5 returns null, which
         * isChattingDialog treats as checking every kind.
         */
        public static ChatType getType(int type) {
            for (ChatType chatType : values()) {
                if (chatType.type == type) return chatType;
            }
            return null;
        }
    }


    /**
     * 检测当前在线状态
     **/
    public static boolean isChatting() {

        // Probes get null so no dialog is shown; the first active session short-circuits the rest.
        if (isMeetuRoom(null)) return true;

        if (is1V1Room(null)) return true;

        if (isChatRoom(null)) return true;

        if (isMettingLobby(null)) return true;

        return false;
    }

    public static boolean isChattingDialog(Context context, ChatType chatType) {

        // Every kind is probed here, and since each probe returns at the first true, at most one
        // dialog appears.
        if (chatType == null) {

            if (isMeetuRoom(context)) return true;

            if (is1V1Room(context)) return true;

            if (isChatRoom(context)) return true;

            if (isMettingLobby(context)) return true;

            return false;
        }
        // Each branch omits its own type's probe, so with TYPE_1V1 an active call alone yields
        // false.
        if (chatType == ChatType.TYPE_MEETU) {
            if (is1V1Room(context)) return true;

            if (isChatRoom(context)) return true;

            if (isMettingLobby(context)) return true;

        } else if (chatType == ChatType.TYPE_CHAT_ROOM) {
            if (isMeetuRoom(context)) return true;

            if (is1V1Room(context)) return true;

            if (isMettingLobby(context)) return true;

        } else if (chatType == ChatType.TYPE_1V1) {

            if (isMeetuRoom(context)) return true;

            if (isChatRoom(context)) return true;

            if (isMettingLobby(context)) return true;

        } else if (chatType == ChatType.TYPE_MEETING) {
            if (isMeetuRoom(context)) return true;

            if (isChatRoom(context)) return true;

            if (is1V1Room(context)) return true;
        }

        return false;
    }

    /**
     * 是否在meetu room中，当前始终返回false
     **/
    public static boolean isMeetuRoom(Context ctx) {
        return false;
    }

    /**
     * 是否正处于聊天室说话
     **/
    public static boolean isChatRoom(Context ctx) {
        if (HallKeepManager.Companion.get().isInHall()) {
            if (ctx != null) {
                showJoinOtherTip(ctx, R.string.str_join_another_chat_tips_im);
            }
            return true;
        }
        return false;
    }

    /**
     * 是否正在通话
     **/
    public static boolean is1V1Room(Context ctx) {
        if (Audio1V1Manager.INSTANCE.isOnline()) {
            if (ctx != null) {
                showJoinOtherTip(ctx, R.string.str_join_another_chat_tips);
            }
            return true;
        }
        return false;
    }


    /**
     * 是否正在参与视频通话，当前始终返回false
     **/
    public static boolean isMettingLobby(Context ctx) {
        return false;
    }


    /**
     * The positive button uses the cancel string and a null callback.
     */
    private static void showJoinOtherTip(Context context, int resNameId) {
        String positiveBtnName = ResourcesUtils.getStr(R.string.cancel);
        DialogUtil.showCommonDialogNotCancel(context, context.getString(resNameId), positiveBtnName, null);
    }

}
