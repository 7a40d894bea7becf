package com.fenrivel.android.im.uikit.manager;

import android.view.ViewGroup;

import com.fenrivel.android.im.uikit.base.IBaseViewHolder;
import com.fenrivel.android.im.uikit.model.MessageInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners that create and bind message rows the kit has no holder for.
 */
public class TUIKitListenerManager {

    /** Makes and binds rows of message types the kit does not know. */
    public interface ITUIChatListener {
        /** A holder for viewType, or null when this listener has none. */
        IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType);

        /** Binds msg into holder; true when done, so no later listener is asked. */
        boolean bindCommonViewHolder(IBaseViewHolder holder, MessageInfo msg, int position);
    }

    private static final TUIKitListenerManager INSTANCE = new TUIKitListenerManager();

    private final List<ITUIChatListener> chatListeners = new CopyOnWriteArrayList<>();

    public static TUIKitListenerManager getInstance() {
        return INSTANCE;
    }

    public void addTUIChatListener(ITUIChatListener listener) {
        if (listener != null && !chatListeners.contains(listener)) chatListeners.add(listener);
    }

    public List<ITUIChatListener> getTUIChatListeners() {
        return chatListeners;
    }
}
