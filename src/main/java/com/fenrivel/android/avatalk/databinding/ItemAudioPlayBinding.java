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

public final class ItemAudioPlayBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioInfoContainer;

  @NonNull
  public final AppCompatImageView iconPlayerNum;

  @NonNull
  public final AppCompatImageView iconTotalTime;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivPlaying;

  /**
   * A ConstraintLayout Group is a helper rather than a container: setting its visibility changes
   * the visibility of the views it references in the layout, and it holds no children itself.
   */
  @NonNull
  public final Group playedNumGroup;

  @NonNull
  public final Group totalTimeGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayedProcess;

  @NonNull
  public final TextView tvPlayerNum;

  @NonNull
  public final TextView tvTotalTime;

  private ItemAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioInfoContainer, @NonNull AppCompatImageView iconPlayerNum,
      @NonNull AppCompatImageView iconTotalTime, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivPlaying, @NonNull Group playedNumGroup,
      @NonNull Group totalTimeGroup, @NonNull TextView tvName, @NonNull TextView tvPlayedProcess,
      @NonNull TextView tvPlayerNum, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.audioInfoContainer = audioInfoContainer;
    this.iconPlayerNum = iconPlayerNum;
    this.iconTotalTime = iconTotalTime;
    this.ivLock = ivLock;
    this.ivPlaying = ivPlaying;
    this.playedNumGroup = playedNumGroup;
    this.totalTimeGroup = totalTimeGroup;
    this.tvName = tvName;
    this.tvPlayedProcess = tvPlayedProcess;
    this.tvPlayerNum = tvPlayerNum;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout params from, so the
    // root's layout_ attributes in the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and adding happens only through the explicit addView. A true
    // flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioPlayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the error code, with id naming the view just
    // tried. With eleven lookups, a layout missing both ivLock and tvName reports only ivLock,
    // since it is checked first.
    missingId: {
      id = R.id.audioInfoContainer;
      ConstraintLayout audioInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioInfoContainer == null) {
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

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPlaying;
      AppCompatImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.playedNumGroup;
      Group playedNumGroup = ViewBindings.findChildViewById(rootView, id);
      if (playedNumGroup == null) {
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

      id = R.id.tvPlayerNum;
      TextView tvPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNum == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Only reached after all eleven lookups are non-null; casting the root throws
      // ClassCastException if the layout's root is some other type.
      return new ItemAudioPlayBinding((ConstraintLayout) rootView, audioInfoContainer,
          iconPlayerNum, iconTotalTime, ivLock, ivPlaying, playedNumGroup, totalTimeGroup, tvName,
          tvPlayedProcess, tvPlayerNum, tvTotalTime);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
