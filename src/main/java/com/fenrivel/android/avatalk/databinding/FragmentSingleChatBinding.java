/*
 * Gives typed access to the views of the single chat screen in the fragment_single_chat layout:
 * the message list, the input area, the header, the reminder and new-message views, and several
 * container layouts. inflate builds the layout and delegates to bind. bind checks thirteen child
 * ids in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing one. The header is wrapped in its own
 * IncludeHeaderBgWhiteChatBinding rather than stored as a plain view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.message.ForwardOrDeleteView;
import com.fenrivel.android.avatalk.view.message.NewMessageTips;
import com.fenrivel.android.avatalk.view.message.VoiceInputMask;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteChatBinding;
import com.fenrivel.android.im.uikit.component.RemindLayout;
import com.fenrivel.android.im.uikit.component.input.InputLayout;
import com.fenrivel.android.im.uikit.component.message.MessageLayout;

public final class FragmentSingleChatBinding implements ViewBinding {
    /**
     * Root view of the layout, returned by getRoot and cast from the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final InputLayout chatInputLayout;

    @NonNull
    public final MessageLayout chatlist;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LinearLayout customerView;

    @NonNull
    public final ForwardOrDeleteView forwardOrDeleteView;

    @NonNull
    public final FrameLayout giftAnimationLayout;

    /**
     * Wrapper binding over the included header, built in bind from the view found at R.id.header.
     */
    @NonNull
    public final IncludeHeaderBgWhiteChatBinding header;

    @NonNull
    public final View line;

    @NonNull
    public final NewMessageTips newMessageTips;

    @NonNull
    public final RemindLayout remindLayout;

    @NonNull
    public final FrameLayout svgaAnimationLayout;

    @NonNull
    public final VoiceInputMask voiceInputMask;

    /**
     * Private, so instances in this class come only from bind, which has already checked that
     * every argument was found.
     */
    private FragmentSingleChatBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull FrameLayout bottomLayout,
                                      @NonNull InputLayout chatInputLayout,
                                      @NonNull MessageLayout chatlist,
                                      @NonNull LinearLayout contentContainer,
                                      @NonNull LinearLayout customerView,
                                      @NonNull ForwardOrDeleteView forwardOrDeleteView,
                                      @NonNull FrameLayout giftAnimationLayout,
                                      @NonNull IncludeHeaderBgWhiteChatBinding header, @NonNull View line,
                                      @NonNull NewMessageTips newMessageTips,
                                      @NonNull RemindLayout remindLayout,
                                      @NonNull FrameLayout svgaAnimationLayout,
                                      @NonNull VoiceInputMask voiceInputMask) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.chatInputLayout = chatInputLayout;
        this.chatlist = chatlist;
        this.contentContainer = contentContainer;
        this.customerView = customerView;
        this.forwardOrDeleteView = forwardOrDeleteView;
        this.giftAnimationLayout = giftAnimationLayout;
        this.header = header;
        this.line = line;
        this.newMessageTips = newMessageTips;
        this.remindLayout = remindLayout;
        this.svgaAnimationLayout = svgaAnimationLayout;
        this.voiceInputMask = voiceInputMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSingleChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSingleChatBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_single_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSingleChatBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching so that, on break, id names the missing view. The
        // order here decides which view is reported: if both chatlist and line are missing, the
        // message names chatlist.
        missingId:
        {
            id = R.id.bottomLayout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.chat_input_layout;
            InputLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInputLayout == null) {
                break missingId;
            }

            id = R.id.chatlist;
            MessageLayout chatlist = ViewBindings.findChildViewById(rootView, id);
            if (chatlist == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.customerView;
            LinearLayout customerView = ViewBindings.findChildViewById(rootView, id);
            if (customerView == null) {
                break missingId;
            }

            id = R.id.forwardOrDeleteView;
            ForwardOrDeleteView forwardOrDeleteView = ViewBindings.findChildViewById(rootView, id);
            if (forwardOrDeleteView == null) {
                break missingId;
            }

            id = R.id.gift_animation_layout;
            FrameLayout giftAnimationLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftAnimationLayout == null) {
                break missingId;
            }

            id = R.id.header;
            // Header is checked as a plain View so its absence is reported like any other; only
            // then is the include binding built from it.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            IncludeHeaderBgWhiteChatBinding binding_header =
                    IncludeHeaderBgWhiteChatBinding.bind(header);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.newMessageTips;
            NewMessageTips newMessageTips = ViewBindings.findChildViewById(rootView, id);
            if (newMessageTips == null) {
                break missingId;
            }

            id = R.id.remindLayout;
            RemindLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
            if (remindLayout == null) {
                break missingId;
            }

            id = R.id.svga_animation_layout;
            FrameLayout svgaAnimationLayout = ViewBindings.findChildViewById(rootView, id);
            if (svgaAnimationLayout == null) {
                break missingId;
            }

            id = R.id.voiceInputMask;
            VoiceInputMask voiceInputMask = ViewBindings.findChildViewById(rootView, id);
            if (voiceInputMask == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root is not a ConstraintLayout.
            return new FragmentSingleChatBinding((ConstraintLayout) rootView, bottomLayout,
                    chatInputLayout, chatlist, contentContainer, customerView, forwardOrDeleteView,
                    giftAnimationLayout, binding_header, line, newMessageTips, remindLayout,
                    svgaAnimationLayout, voiceInputMask);
        }
        // Reached only through a break, so id is the first missing id; getResourceName turns it
        // into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
