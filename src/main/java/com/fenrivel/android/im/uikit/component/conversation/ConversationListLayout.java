package com.fenrivel.android.im.uikit.component.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.im.uikit.model.ConversationInfo;

/**
 * The conversation list: a vertical RecyclerView of an IConversationAdapter.
 */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);

        /** A tap on the row's avatar; by default the same as a tap on the row. */
        default void onAvatarClick(View view, int position, ConversationInfo messageInfo) {
            onItemClick(view, position, messageInfo);
        }
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    private int lastUnreadPosition = -1;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setAdapter(IConversationAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Nullable
    @Override
    public IConversationAdapter getAdapter() {
        Adapter<?> adapter = super.getAdapter();
        return adapter instanceof IConversationAdapter ? (IConversationAdapter) adapter : null;
    }

    /** Scrolls to the next conversation with unread messages, round the list. */
    public void scrollToUnreadMessage() {
        IConversationAdapter adapter = getAdapter();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int i = 1; i <= count; i++) {
            int position = (lastUnreadPosition + i) % count;
            ConversationInfo info = adapter.getItem(position);
            if (info != null && info.getUnRead() > 0) {
                lastUnreadPosition = position;
                if (getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else {
                    scrollToPosition(position);
                }
                return;
            }
        }
    }
}
