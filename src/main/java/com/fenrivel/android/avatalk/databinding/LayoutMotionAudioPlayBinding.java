package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

/**
 * Binding for R.layout.layout_motion_audio_play, the player controls included by
 * fragment_audio_play as montionInclude. Its root is the MotionLayout itself.
 */
public final class LayoutMotionAudioPlayBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final SeekBar audioProgressbar;

  @NonNull
  public final IconfontTextView btnNext;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final IconfontTextView btnPrevious;

  @NonNull
  public final IconfontTextView btnQuickBackward;

  @NonNull
  public final IconfontTextView btnQuickForward;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * The same object as rootView and getRoot().
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView tvAudioGroupName;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvAudioProcess;

  @NonNull
  public final TextView tvTouchProcess;

  private LayoutMotionAudioPlayBinding(@NonNull MotionLayout rootView,
      @NonNull SeekBar audioProgressbar, @NonNull IconfontTextView btnNext,
      @NonNull AppCompatImageView btnPlay, @NonNull IconfontTextView btnPrevious,
      @NonNull IconfontTextView btnQuickBackward, @NonNull IconfontTextView btnQuickForward,
      @NonNull AppCompatImageView ivCover, @NonNull MotionLayout motionLayout,
      @NonNull TextView tvAudioGroupName, @NonNull TextView tvAudioName,
      @NonNull TextView tvAudioProcess, @NonNull TextView tvTouchProcess) {
    this.rootView = rootView;
    this.audioProgressbar = audioProgressbar;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnQuickBackward = btnQuickBackward;
    this.btnQuickForward = btnQuickForward;
    this.ivCover = ivCover;
    this.motionLayout = motionLayout;
    this.tvAudioGroupName = tvAudioGroupName;
    this.tvAudioName = tvAudioName;
    this.tvAudioProcess = tvAudioProcess;
    this.tvTouchProcess = tvTouchProcess;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMotionAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMotionAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_motion_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMotionAudioPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioProgressbar;
      SeekBar audioProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressbar == null) {
        break missingId;
      }

      id = R.id.btnNext;
      IconfontTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      IconfontTextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnQuickBackward;
      IconfontTextView btnQuickBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBackward == null) {
        break missingId;
      }

      id = R.id.btnQuickForward;
      IconfontTextView btnQuickForward = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickForward == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.tvAudioGroupName;
      TextView tvAudioGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioGroupName == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvAudioProcess;
      TextView tvAudioProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioProcess == null) {
        break missingId;
      }

      id = R.id.tvTouchProcess;
      TextView tvTouchProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchProcess == null) {
        break missingId;
      }

      return new LayoutMotionAudioPlayBinding((MotionLayout) rootView, audioProgressbar, btnNext,
          btnPlay, btnPrevious, btnQuickBackward, btnQuickForward, ivCover, motionLayout,
          tvAudioGroupName, tvAudioName, tvAudioProcess, tvTouchProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
