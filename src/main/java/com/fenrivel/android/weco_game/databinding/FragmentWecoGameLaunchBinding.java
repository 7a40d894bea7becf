/*
 * Gives typed access to the fragment_weco_game_launch layout, whose root is a DefaultMediaPlayer
 * from the video player SDK and has no required children. inflate builds the tree and passes it to
 * bind. bind casts the root once and stores it as both the root and aliPlayerSurfaceView, so the
 * two fields are the same object.
 */
package com.fenrivel.android.weco_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.weco_game.R;
import com.cyrodor.sdk_video_player.players.DefaultMediaPlayer;

public final class FragmentWecoGameLaunchBinding implements ViewBinding {
  @NonNull
  private final DefaultMediaPlayer rootView;

  @NonNull
  public final DefaultMediaPlayer aliPlayerSurfaceView;

  private FragmentWecoGameLaunchBinding(@NonNull DefaultMediaPlayer rootView,
      @NonNull DefaultMediaPlayer aliPlayerSurfaceView) {
    this.rootView = rootView;
    this.aliPlayerSurfaceView = aliPlayerSurfaceView;
  }

  @Override
  @NonNull
  public DefaultMediaPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWecoGameLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWecoGameLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weco_game_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWecoGameLaunchBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView. A root of any other view
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DefaultMediaPlayer aliPlayerSurfaceView = (DefaultMediaPlayer) rootView;

    return new FragmentWecoGameLaunchBinding((DefaultMediaPlayer) rootView, aliPlayerSurfaceView);
  }
}
