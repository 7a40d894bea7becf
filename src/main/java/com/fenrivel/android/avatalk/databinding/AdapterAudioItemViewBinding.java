/*
 * Holds direct references to the thirteen child views of one inflated audio list item, so callers
 * reach them without repeated lookups. Instances come only from bind, which both inflate overloads
 * call after inflating the layout. bind looks up each required child by id in a fixed order and
 * builds the binding only when every one is found. The first missing child ends the lookup, and a
 * NullPointerException names that view's resource id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.audio.AudioCoverView;

public final class AdapterAudioItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioInfoContainer;

  @NonNull
  public final View bgItemLastPlay;

  @NonNull
  public final AppCompatImageView iconPlayerNum;

  @NonNull
  public final AppCompatImageView iconTotalTime;

  @NonNull
  public final AudioCoverView ivCover;

  @NonNull
  public final TextView lastPlayTime;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to all the views it references
   * rather than to a view of its own.
   */
  @NonNull
  public final Group playedNumGroup;

  @NonNull
  public final TextView playerNum;

  @NonNull
  public final Group totalTimeGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayedProcess;

  @NonNull
  public final TextView tvPurchasedState;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded; no field can therefore be null.
   */
  private AdapterAudioItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioInfoContainer, @NonNull View bgItemLastPlay,
      @NonNull AppCompatImageView iconPlayerNum, @NonNull AppCompatImageView iconTotalTime,
      @NonNull AudioCoverView ivCover, @NonNull TextView lastPlayTime,
      @NonNull Group playedNumGroup, @NonNull TextView playerNum, @NonNull Group totalTimeGroup,
      @NonNull TextView tvName, @NonNull TextView tvPlayedProcess, @NonNull TextView tvPurchasedState,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.audioInfoContainer = audioInfoContainer;
    this.bgItemLastPlay = bgItemLastPlay;
    this.iconPlayerNum = iconPlayerNum;
    this.iconTotalTime = iconTotalTime;
    this.ivCover = ivCover;
    this.lastPlayTime = lastPlayTime;
    this.playedNumGroup = playedNumGroup;
    this.playerNum = playerNum;
    this.totalTimeGroup = totalTimeGroup;
    this.tvName = tvName;
    this.tvPlayedProcess = tvPlayedProcess;
    this.tvPurchasedState = tvPurchasedState;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static AdapterAudioItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAudioItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when attaching, so the parent's layout params still
    // apply and the inflater returns the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_audio_item_view, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAudioItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all thirteen views were found.
    missingId: {
      id = R.id.audioInfoContainer;
      ConstraintLayout audioInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioInfoContainer == null) {
        break missingId;
      }

      id = R.id.bgItemLastPlay;
      View bgItemLastPlay = ViewBindings.findChildViewById(rootView, id);
      if (bgItemLastPlay == null) {
        break missingId;
      }

      id = R.id.iconPlayerNum;
      AppCompatImageView iconPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerNum == null) {
        break missingId;
      }

      id = R.id.iconTotalTime;
      AppCompatImageView iconTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTotalTime == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AudioCoverView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lastPlayTime;
      TextView lastPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (lastPlayTime == null) {
        break missingId;
      }

      id = R.id.playedNumGroup;
      Group playedNumGroup = ViewBindings.findChildViewById(rootView, id);
      if (playedNumGroup == null) {
        break missingId;
      }

      id = R.id.playerNum;
      TextView playerNum = ViewBindings.findChildViewById(rootView, id);
      if (playerNum == null) {
        break missingId;
      }

      id = R.id.totalTimeGroup;
      Group totalTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeGroup == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlayedProcess;
      TextView tvPlayedProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedProcess == null) {
        break missingId;
      }

      id = R.id.tvPurchasedState;
      TextView tvPurchasedState = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedState == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails with ClassCastException.
      return new AdapterAudioItemViewBinding((ConstraintLayout) rootView, audioInfoContainer,
          bgItemLastPlay, iconPlayerNum, iconTotalTime, ivCover, lastPlayTime, playedNumGroup,
          playerNum, totalTimeGroup, tvName, tvPlayedProcess, tvPurchasedState, tvTotalTime);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName gives its
    // full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
