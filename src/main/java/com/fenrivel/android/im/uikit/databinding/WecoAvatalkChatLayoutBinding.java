/*
 * Binds the weco_avatalk_chat_layout view tree, rooted in a RelativeLayout, to sixteen typed child
 * references so callers avoid repeated id lookups. inflate builds the tree from the layout
 * resource and always defers to bind, which walks the ids in a fixed order and stops at the first
 * one not found. The returned holder cannot change: every child field is final and set once in the
 * private constructor, so a holder stays tied to the single tree it was bound from. Only getRoot
 * exposes the root; callers reach the children through the public fields.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.NoticeLayout;
import com.fenrivel.android.im.uikit.component.RemindLayout;
import com.fenrivel.android.im.uikit.component.TitleBarLayout;
import com.fenrivel.android.im.uikit.component.input.InputLayout;
import com.fenrivel.android.im.uikit.component.message.MessageLayout;

public final class WecoAvatalkChatLayoutBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, whose covariant return type gives callers
     * the RelativeLayout without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Two NoticeLayout fields come from different ids, chat_group_apply_layout here and
     * chat_notice_layout below, so they refer to distinct views of the same type.
     */
    @NonNull
    public final NoticeLayout chatGroupApplyLayout;

    @NonNull
    public final InputLayout chatInputLayout;

    @NonNull
    public final MessageLayout chatMessageLayout;

    @NonNull
    public final NoticeLayout chatNoticeLayout;

    @NonNull
    public final RemindLayout chatRemindLayout;

    @NonNull
    public final TitleBarLayout chatTitleBar;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button forwardButton;

    @NonNull
    public final LinearLayout forwardLayout;

    @NonNull
    public final LinearLayout isFriendLl;

    @NonNull
    public final TextView noFriendTv;

    @NonNull
    public final ImageView recordingIcon;

    @NonNull
    public final TextView recordingTips;

    @NonNull
    public final LinearLayout sayHelloView;

    /**
     * Declared as plain View, so the element behind view_line may be any View subclass without
     * failing the typed assignment in bind.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final RelativeLayout voiceRecordingView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before the constructor runs.
     */
    private WecoAvatalkChatLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull NoticeLayout chatGroupApplyLayout, @NonNull InputLayout chatInputLayout,
            @NonNull MessageLayout chatMessageLayout, @NonNull NoticeLayout chatNoticeLayout,
            @NonNull RemindLayout chatRemindLayout, @NonNull TitleBarLayout chatTitleBar,
            @NonNull Button deleteButton, @NonNull Button forwardButton,
            @NonNull LinearLayout forwardLayout, @NonNull LinearLayout isFriendLl,
            @NonNull TextView noFriendTv, @NonNull ImageView recordingIcon,
            @NonNull TextView recordingTips, @NonNull LinearLayout sayHelloView,
            @NonNull View viewLine, @NonNull RelativeLayout voiceRecordingView) {
        this.rootView = rootView;
        this.chatGroupApplyLayout = chatGroupApplyLayout;
        this.chatInputLayout = chatInputLayout;
        this.chatMessageLayout = chatMessageLayout;
        this.chatNoticeLayout = chatNoticeLayout;
        this.chatRemindLayout = chatRemindLayout;
        this.chatTitleBar = chatTitleBar;
        this.deleteButton = deleteButton;
        this.forwardButton = forwardButton;
        this.forwardLayout = forwardLayout;
        this.isFriendLl = isFriendLl;
        this.noFriendTv = noFriendTv;
        this.recordingIcon = recordingIcon;
        this.recordingTips = recordingTips;
        this.sayHelloView = sayHelloView;
        this.viewLine = viewLine;
        this.voiceRecordingView = voiceRecordingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root instance on every call; nothing here re-inflates or rebinds.
        return rootView;
    }

    @NonNull
    public static WecoAvatalkChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoAvatalkChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToRoot is forced false. Passing the parent still lets the
        // root's layout params be generated from it, and the explicit addView keeps the return
        // value the layout root rather than the parent.
        View root = inflater.inflate(R.layout.weco_avatalk_chat_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The no-parent overload
            // always passes false, so it never reaches this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoAvatalkChatLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Sixteen lookups follow. Each overwrites id before searching, so a break leaves id
        // pointing at the view that failed, and views found earlier are simply dropped.
        missingId: {
            id = R.id.chat_group_apply_layout;
            NoticeLayout chatGroupApplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatGroupApplyLayout == null) {
                break missingId;
            }

            id = R.id.chat_input_layout;
            InputLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInputLayout == null) {
                break missingId;
            }

            id = R.id.chat_message_layout;
            MessageLayout chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageLayout == null) {
                break missingId;
            }

            id = R.id.chat_notice_layout;
            NoticeLayout chatNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatNoticeLayout == null) {
                break missingId;
            }

            id = R.id.chat_remind_layout;
            RemindLayout chatRemindLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatRemindLayout == null) {
                break missingId;
            }

            id = R.id.chat_title_bar;
            TitleBarLayout chatTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (chatTitleBar == null) {
                break missingId;
            }

            id = R.id.delete_button;
            Button deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.forward_button;
            Button forwardButton = ViewBindings.findChildViewById(rootView, id);
            if (forwardButton == null) {
                break missingId;
            }

            id = R.id.forward_layout;
            LinearLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
            if (forwardLayout == null) {
                break missingId;
            }

            id = R.id.is_friend_ll;
            LinearLayout isFriendLl = ViewBindings.findChildViewById(rootView, id);
            if (isFriendLl == null) {
                break missingId;
            }

            id = R.id.no_friend_tv;
            TextView noFriendTv = ViewBindings.findChildViewById(rootView, id);
            if (noFriendTv == null) {
                break missingId;
            }

            id = R.id.recording_icon;
            ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
            if (recordingIcon == null) {
                break missingId;
            }

            id = R.id.recording_tips;
            TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
            if (recordingTips == null) {
                break missingId;
            }

            id = R.id.sayHelloView;
            LinearLayout sayHelloView = ViewBindings.findChildViewById(rootView, id);
            if (sayHelloView == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.voice_recording_view;
            RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
            if (voiceRecordingView == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. Argument order must match the
            // constructor parameters exactly: several share a type (two NoticeLayout, two Button,
            // three LinearLayout, two TextView), so a swap would still compile.
            return new WecoAvatalkChatLayoutBinding((RelativeLayout) rootView, chatGroupApplyLayout,
                    chatInputLayout, chatMessageLayout, chatNoticeLayout, chatRemindLayout,
                    chatTitleBar, deleteButton, forwardButton, forwardLayout, isFriendLl, noFriendTv,
                    recordingIcon, recordingTips, sayHelloView, viewLine, voiceRecordingView);
        }
        // The label and this string share the name missingId without conflict, because Java keeps
        // labels and variables in separate namespaces. The message ends with the failed resource
        // name, such as package:id/chat_input_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
