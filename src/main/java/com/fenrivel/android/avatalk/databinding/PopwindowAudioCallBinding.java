/*
 * Binds the audio call popup layout, whose only named view is its LinearLayout root, so popwindow
 * and getRoot return the same object. inflate builds the tree and passes it to bind, and bind
 * needs only a null check and a cast, with no child lookups.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class PopwindowAudioCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popwindow;

  private PopwindowAudioCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popwindow) {
    this.rootView = rootView;
    this.popwindow = popwindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; attaching with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.popwindow_audio_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAudioCallBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup runs here that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // popwindow is the root itself, not a child, so it is cast rather than searched for; a root of
    // another type fails here.
    LinearLayout popwindow = (LinearLayout) rootView;

    return new PopwindowAudioCallBinding((LinearLayout) rootView, popwindow);
  }
}
