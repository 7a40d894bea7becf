/*
 * Binds the weco_chat_remind_layout tree, a LinearLayout root with an action text, an
 * IconfontTextView close control and a content text. inflate always hands the fresh tree to bind,
 * which resolves the three children in order. It throws, naming the id, on the first one absent;
 * otherwise the holder exposes them as final fields.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.R;

public final class WecoChatRemindLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView remindAction;

    /**
     * Typed from the avatalk base widget package, so the element under remind_close must be an
     * IconfontTextView for the typed assignment in bind to succeed.
     */
    @NonNull
    public final IconfontTextView remindClose;

    @NonNull
    public final TextView remindTvContent;

    private WecoChatRemindLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView remindAction, @NonNull IconfontTextView remindClose,
            @NonNull TextView remindTvContent) {
        this.rootView = rootView;
        this.remindAction = remindAction;
        this.remindClose = remindClose;
        this.remindTvContent = remindTvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoChatRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not turned into layout params, so the
        // caller must supply them when adding the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoChatRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weco_chat_remind_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoChatRemindLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Ordering matters only for reporting: remind_action is checked first, so when both it and
        // remind_close are absent the exception names remind_action.
        missingId: {
            id = R.id.remind_action;
            TextView remindAction = ViewBindings.findChildViewById(rootView, id);
            if (remindAction == null) {
                break missingId;
            }

            id = R.id.remind_close;
            IconfontTextView remindClose = ViewBindings.findChildViewById(rootView, id);
            if (remindClose == null) {
                break missingId;
            }

            id = R.id.remind_tv_content;
            TextView remindTvContent = ViewBindings.findChildViewById(rootView, id);
            if (remindTvContent == null) {
                break missingId;
            }

            // The cast happens last; a root other than LinearLayout throws ClassCastException
            // rather than the missing-view exception.
            return new WecoChatRemindLayoutBinding((LinearLayout) rootView, remindAction, remindClose,
                    remindTvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
