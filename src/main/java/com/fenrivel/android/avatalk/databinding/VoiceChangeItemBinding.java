/*
 * Binds the voice_change_item layout, a LinearLayout root holding two ImageViews and a TextView.
 * inflate builds the tree without attaching it, optionally adds it to parent, and passes the root
 * to bind. bind fetches chat_voice_check_iv, chat_voice_text and voice_change_iv in that order. It
 * returns a binding whose final fields all hold found views, or throws on the first one that is
 * absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class VoiceChangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatVoiceCheckIv;

  @NonNull
  public final TextView chatVoiceText;

  @NonNull
  public final ImageView voiceChangeIv;

  private VoiceChangeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatVoiceCheckIv, @NonNull TextView chatVoiceText,
      @NonNull ImageView voiceChangeIv) {
    this.rootView = rootView;
    this.chatVoiceCheckIv = chatVoiceCheckIv;
    this.chatVoiceText = chatVoiceText;
    this.voiceChangeIv = voiceChangeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_change_item, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChangeItemBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, so a missing view can be named in the error.
    int id;
    // Example: if chat_voice_text is absent, id holds its value and the break skips
    // voice_change_iv and the constructor. The message then names chat_voice_text even if
    // voice_change_iv is absent too.
    missingId: {
      id = R.id.chat_voice_check_iv;
      ImageView chatVoiceCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceCheckIv == null) {
        break missingId;
      }

      id = R.id.chat_voice_text;
      TextView chatVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceText == null) {
        break missingId;
      }

      id = R.id.voice_change_iv;
      ImageView voiceChangeIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceChangeIv == null) {
        break missingId;
      }

      return new VoiceChangeItemBinding((LinearLayout) rootView, chatVoiceCheckIv, chatVoiceText,
          voiceChangeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
