/*
 * Holds the ConstraintLayout root of R.layout.layout_audio_book_play_activity and nothing else,
 * since the layout exposes no child views with ids. inflate builds the view tree and optionally
 * attaches it, then bind checks and casts the root.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class LayoutAudioBookPlayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutAudioBookPlayActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioBookPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioBookPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params; the
    // conditional addView then attaches it, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_audio_book_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioBookPlayActivityBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" here rather than at the
    // cast; a root of another type throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutAudioBookPlayActivityBinding((ConstraintLayout) rootView);
  }
}
