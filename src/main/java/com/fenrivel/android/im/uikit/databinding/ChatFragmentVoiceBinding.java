/*
 * Wraps the chat_fragment_voice layout, a RelativeLayout root with two text views and a
 * VoiceInputView, in an object that exposes each as a final field. Callers get an instance from an
 * inflate overload or from bind on an existing root. Both paths end in bind, which fails fast when
 * any of the three views is absent.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.input.VoiceInputView;

public final class ChatFragmentVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VoiceInputView voiceInputView;

  private ChatFragmentVoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSeconds,
      @NonNull TextView tvTitle, @NonNull VoiceInputView voiceInputView) {
    this.rootView = rootView;
    this.tvSeconds = tvSeconds;
    this.tvTitle = tvTitle;
    this.voiceInputView = voiceInputView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; addView below attaches instead, so a null
    // parent with attachToParent true ends in a NullPointerException.
    View root = inflater.inflate(R.layout.chat_fragment_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order tv_seconds, tv_title, voiceInputView. If tv_seconds is present
      // and tv_title is not, id is left at R.id.tv_title and voiceInputView is never searched.
      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voiceInputView;
      VoiceInputView voiceInputView = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputView == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must be a RelativeLayout for the
      // cast to pass.
      return new ChatFragmentVoiceBinding((RelativeLayout) rootView, tvSeconds, tvTitle,
          voiceInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
