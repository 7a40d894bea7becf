package com.fenrivel.android.im.uikit.component.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrivel.android.im.uikit.component.CustomLinearLayoutManager;
import com.fenrivel.android.im.uikit.component.message.holder.IOnCustomMessageDrawListener;
import com.fenrivel.android.im.uikit.manager.C2CChatManagerKit;
import com.fenrivel.android.im.uikit.manager.GroupChatManagerKit;
import com.fenrivel.android.im.uikit.model.MessageInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The message list of a chat: a RecyclerView of a MessageListAdapter (position 0 is the loading
 * header). It asks for older messages when scrolled to the top and newer ones at the bottom,
 * reports taps on empty space, and hands row clicks to the OnItemLongClickListener.
 */
public class MessageLayout extends MessageLayoutUI {

    public static final int DATA_CHANGE_TYPE_REFRESH = 0;
    public static final int DATA_CHANGE_TYPE_LOAD = 1;
    public static final int DATA_CHANGE_TYPE_ADD_FRONT = 2;
    public static final int DATA_CHANGE_TYPE_ADD_BACK = 3;
    public static final int DATA_CHANGE_TYPE_UPDATE = 4;
    public static final int DATA_CHANGE_TYPE_DELETE = 5;
    public static final int DATA_CHANGE_TYPE_CLEAR = 6;
    public static final int DATA_CHANGE_SCROLL_TO_POSITION = 7;

    /** Clicks on the parts of a message row. */
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onNobleIconClick();

        void onFansTagClick();

        void onMessageItemClick(View view, int position, MessageInfo messageInfo);

        void onMedalIconClick(String uid);

        void charmClickEvent(String uid);

        void wealthClickEvent(String uid);

        void activeClickEvent(String uid);

        void onPhotoClick(String previewImgPath, boolean isOriginImg);

        boolean onInviteChatroomClick(View view, int position, MessageInfo messageInfo);

        void onLinkCardClick(String shareToken, String shareUrl);
    }

    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    /** type 0: load older messages, 1: load newer ones. */
    public interface OnLoadMoreHandler {
        void loadMore(int type);

        /** Whether the message at this adapter position is the conversation's newest one, so there is nothing newer to load. */
        default boolean isListEnd(int position) {
            return false;
        }
    }

    private OnItemLongClickListener mOnItemLongClickListener;
    private OnEmptySpaceClickListener mEmptySpaceClickListener;
    private OnLoadMoreHandler mHandler;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    private boolean comboMode;
    private final GestureDetector mTapDetector;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mTapDetector.onTouchEvent(e) && mEmptySpaceClickListener != null
                && findChildViewUnder(e.getX(), e.getY()) == null) {
            mEmptySpaceClickListener.onClick();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mHandler == null) return;
        // At the top the first row shown is the header, 0 px while idle; canScrollVertically(-1)
        // counts it as a row above the shown ones and stays true there.
        if (((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
            MessageListAdapter adapter = getMessageAdapter();
            if (adapter != null) adapter.showLoading();
            mHandler.loadMore(0);
        } else if (!canScrollVertically(1)) {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && mHandler.isListEnd(adapter.getItemCount() - 1)) return;
            mHandler.loadMore(1);
        }
    }

    private MessageListAdapter getMessageAdapter() {
        Adapter<?> adapter = getAdapter();
        return adapter instanceof MessageListAdapter ? (MessageListAdapter) adapter : null;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof MessageListAdapter) {
            ((MessageListAdapter) adapter).setOnItemClickListener(mOnItemLongClickListener);
            ((MessageListAdapter) adapter).setOnCustomMessageDrawListener(mOnCustomMessageDrawListener);
        }
    }

    public OnItemLongClickListener getOnItemClickListener() {
        return mOnItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        MessageListAdapter adapter = getMessageAdapter();
        if (adapter != null) adapter.setOnItemClickListener(listener);
    }

    public IOnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return mOnCustomMessageDrawListener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        MessageListAdapter adapter = getMessageAdapter();
        if (adapter != null) adapter.setOnCustomMessageDrawListener(listener);
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        mEmptySpaceClickListener = listener;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        mHandler = handler;
    }

    /** In combo mode (a gift combo running in the room) new messages don't pull the list down. */
    public boolean isComboMode() {
        return comboMode;
    }

    public void setComboMode(boolean comboMode) {
        this.comboMode = comboMode;
    }

    public void scrollToEnd() {
        scrollToEnd(false);
    }

    /** Scrolls to the last message; smooth: animated. */
    public void scrollToEnd(boolean smooth) {
        Adapter<?> adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            if (smooth) {
                smoothScrollToPosition(adapter.getItemCount() - 1);
            } else {
                scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    /** Scrolls to the first row; the list, at rest there, asks for the older page. */
    public void scrollToTop() {
        smoothScrollToPosition(0);
    }

    /** A message was added at the end: follow it when the list was at its end already. */
    public void onMsgAddBack() {
        if (!comboMode && isLastPosition(2)) scrollToEnd();
    }

    /** The last row is on screen. */
    public boolean isLastPosition() {
        return isLastPosition(0);
    }

    private boolean isLastPosition(int slack) {
        Adapter<?> adapter = getAdapter();
        if (!(getLayoutManager() instanceof LinearLayoutManager) || adapter == null) return true;
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        return last == NO_POSITION || last >= adapter.getItemCount() - 1 - slack;
    }

    /**
     * Scrolls to the message with msgId and runs found; runs notFound when it is not among the
     * loaded messages (the caller may load more and try again).
     */
    public void scrollToMsg(String msgId, Function0<Unit> notFound, Function0<Unit> found) {
        MessageListAdapter adapter = getMessageAdapter();
        List<MessageInfo> data = adapter == null ? null : adapter.getDataSource();
        if (msgId != null && data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (msgId.equals(data.get(i).getId())) {
                    // Position 0 of the adapter is the header.
                    adapter.setHighShowPosition(i + 1);
                    adapter.notifyItemChanged(i + 1);
                    scrollToPosition(i + 1);
                    if (found != null) found.invoke();
                    return;
                }
            }
        }
        if (notFound != null) notFound.invoke();
    }

    /**
     * The actions on one message: copy its text, delete it. index is the message's place in the
     * data (the adapter position less the header).
     */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        if (messageInfo == null || view == null) return;
        PopupMenu menu = new PopupMenu(getContext(), view);
        final int copy = 1;
        final int delete = 2;
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT && messageInfo.getExtra() != null) {
            menu.getMenu().add(0, copy, 0, com.fenrivel.android.im.uikit.R.string.copy);
        }
        menu.getMenu().add(0, delete, 1, com.fenrivel.android.im.uikit.R.string.delete);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == copy) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra().toString()));
                }
            } else if (messageInfo.isGroup()) {
                GroupChatManagerKit.getInstance().deleteMessage(index, messageInfo);
            } else {
                C2CChatManagerKit.getInstance().deleteMessage(index, messageInfo);
            }
            return true;
        });
        menu.show();
    }

    public void clearAllListener() {
        mOnItemLongClickListener = null;
        mEmptySpaceClickListener = null;
        mHandler = null;
        mOnCustomMessageDrawListener = null;
        MessageListAdapter adapter = getMessageAdapter();
        if (adapter != null) adapter.clearAllListener();
    }
}
