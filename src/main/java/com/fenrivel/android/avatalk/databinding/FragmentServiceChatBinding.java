/*
 * Holds direct references to the service chat screen's views, looked up once from the
 * fragment_service_chat layout. inflate builds the layout and hands its root to bind. bind finds
 * each required child by id in turn and either returns a fully populated binding or throws an
 * exception that names the first id it could not find. The header child is kept as its own
 * IncludeHeaderBgWhiteChatBinding rather than as a plain view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.message.ForwardOrDeleteView;
import com.fenrivel.android.avatalk.view.message.VoiceInputMask;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteChatBinding;
import com.fenrivel.android.im.uikit.component.input.InputLayout;
import com.fenrivel.android.im.uikit.component.message.MessageLayout;

public final class FragmentServiceChatBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot.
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
    public final ForwardOrDeleteView forwardOrDeleteView;
    
    /**
     * Binding of the included header layout, not the header view itself; the header's views are
     * reached through it.
     */
    @NonNull
    public final IncludeHeaderBgWhiteChatBinding header;
    
    @NonNull
    public final View line;
    
    @NonNull
    public final VoiceInputMask voiceInputMask;
    
    private FragmentServiceChatBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull FrameLayout bottomLayout,
                                       @NonNull InputLayout chatInputLayout,
                                       @NonNull MessageLayout chatlist,
                                       @NonNull ForwardOrDeleteView forwardOrDeleteView,
                                       @NonNull IncludeHeaderBgWhiteChatBinding header,
                                       @NonNull View line, @NonNull VoiceInputMask voiceInputMask) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.chatInputLayout = chatInputLayout;
        this.chatlist = chatlist;
        this.forwardOrDeleteView = forwardOrDeleteView;
        this.header = header;
        this.line = line;
        this.voiceInputMask = voiceInputMask;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentServiceChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view tree, with no parent used for layout parameters.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentServiceChatBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates without attaching so the view can be bound first. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_service_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentServiceChatBinding bind(@NonNull View rootView) {
        int id;
        // On a missing view the labeled block is left with id still holding that view's id, so the
        // code after the block can name it in the error.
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
            
            id = R.id.forwardOrDeleteView;
            ForwardOrDeleteView forwardOrDeleteView = ViewBindings.findChildViewById(rootView, id);
            if (forwardOrDeleteView == null) {
                break missingId;
            }
            
            id = R.id.header;
            // Found as a plain View first so a missing header is caught by the same check before
            // the include binding is built from it.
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
            
            id = R.id.voiceInputMask;
            VoiceInputMask voiceInputMask = ViewBindings.findChildViewById(rootView, id);
            if (voiceInputMask == null) {
                break missingId;
            }
            
            // The root is cast to ConstraintLayout, so binding a view of another type throws a
            // ClassCastException.
            return new FragmentServiceChatBinding((ConstraintLayout) rootView, bottomLayout,
                    chatInputLayout, chatlist, forwardOrDeleteView, binding_header, line,
                    voiceInputMask);
        }
        // Example: if R.id.line is absent, the break leaves id equal to R.id.line and the message
        // ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
