/*
 * Holds the view_music_room_title tree, a FrameLayout root with an IconfontTextView child and a
 * MarqueeTextView child, and hands those children out as final fields. Instances come only from
 * bind, reached directly or through either inflate overload, and the root stays private behind
 * getRoot.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.MarqueeTextView;

public final class ViewMusicRoomTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconfontTextView musicIcon;

  @NonNull
  public final MarqueeTextView musicName;

  private ViewMusicRoomTitleBinding(@NonNull FrameLayout rootView,
      @NonNull IconfontTextView musicIcon, @NonNull MarqueeTextView musicName) {
    this.rootView = rootView;
    this.musicIcon = musicIcon;
    this.musicName = musicName;
  }

  /**
   * Returns the same FrameLayout the binding was built from; this is the view to add to a
   * hierarchy when inflate was called without attaching.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicRoomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMusicRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_music_room_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMusicRoomTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Both children must exist somewhere under rootView. Because they are found by id, extra
    // wrapper layouts between the root and a child do not affect the lookup.
    missingId: {
      id = R.id.musicIcon;
      IconfontTextView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.musicName;
      MarqueeTextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      // Reached only when musicIcon and musicName were both found, so the constructor never
      // receives null.
      return new ViewMusicRoomTitleBinding((FrameLayout) rootView, musicIcon, musicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
