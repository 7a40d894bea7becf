/*
 * Binds the voice_input_mask layout, which exposes no child views: the binding holds only its
 * RelativeLayout root, so bind does no id lookups and cannot fail for a missing view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class VoiceInputMaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VoiceInputMaskBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceInputMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceInputMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_input_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceInputMaskBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the name rootView in the message, before the cast. A root
    // of another type fails the cast instead with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VoiceInputMaskBinding((RelativeLayout) rootView);
  }
}
