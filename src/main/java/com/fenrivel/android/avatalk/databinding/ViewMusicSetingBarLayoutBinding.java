/*
 * Binds the view_music_seting_bar_layout tree, a LinearLayout root with nine required descendants:
 * five IconfontTextViews, three nested LinearLayouts and a SeekBar. inflate builds the tree and
 * passes it to bind. bind resolves every descendant by id in a fixed order and either returns a
 * binding holding all nine or throws for the first one it cannot find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ViewMusicSetingBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids letter for letter, leading capitals included, so R.id.List
   * maps to List and R.id.playModel maps to playModel.
   */
  @NonNull
  public final IconfontTextView List;

  @NonNull
  public final LinearLayout OtherwiseVolume;

  @NonNull
  public final IconfontTextView PowerOff;

  @NonNull
  public final SeekBar SeekVolume;

  /**
   * SettingBar is found by searching the root's children, so it is a descendant LinearLayout and
   * not rootView itself, even though the two share a type.
   */
  @NonNull
  public final LinearLayout SettingBar;

  @NonNull
  public final IconfontTextView Volume;

  @NonNull
  public final IconfontTextView VolumeClose;

  @NonNull
  public final LinearLayout VolumeSetting;

  @NonNull
  public final IconfontTextView playModel;

  /**
   * Takes the nine views in the same order bind finds them. Several arguments share a type, so
   * swapping two of the same type would still compile; the argument order must match the field
   * assignments.
   */
  private ViewMusicSetingBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView List, @NonNull LinearLayout OtherwiseVolume,
      @NonNull IconfontTextView PowerOff, @NonNull SeekBar SeekVolume,
      @NonNull LinearLayout SettingBar, @NonNull IconfontTextView Volume,
      @NonNull IconfontTextView VolumeClose, @NonNull LinearLayout VolumeSetting,
      @NonNull IconfontTextView playModel) {
    this.rootView = rootView;
    this.List = List;
    this.OtherwiseVolume = OtherwiseVolume;
    this.PowerOff = PowerOff;
    this.SeekVolume = SeekVolume;
    this.SettingBar = SettingBar;
    this.Volume = Volume;
    this.VolumeClose = VolumeClose;
    this.VolumeSetting = VolumeSetting;
    this.playModel = playModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicSetingBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMusicSetingBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_music_seting_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMusicSetingBarLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The nine lookups run in sequence, and id always holds the constant of the view being
    // checked, so a failure names exactly that view. For example, if List and OtherwiseVolume are
    // found but PowerOff is absent, the message ends in id/PowerOff.
    missingId: {
      id = R.id.List;
      IconfontTextView List = ViewBindings.findChildViewById(rootView, id);
      if (List == null) {
        break missingId;
      }

      id = R.id.OtherwiseVolume;
      LinearLayout OtherwiseVolume = ViewBindings.findChildViewById(rootView, id);
      if (OtherwiseVolume == null) {
        break missingId;
      }

      id = R.id.PowerOff;
      IconfontTextView PowerOff = ViewBindings.findChildViewById(rootView, id);
      if (PowerOff == null) {
        break missingId;
      }

      id = R.id.SeekVolume;
      SeekBar SeekVolume = ViewBindings.findChildViewById(rootView, id);
      if (SeekVolume == null) {
        break missingId;
      }

      id = R.id.SettingBar;
      LinearLayout SettingBar = ViewBindings.findChildViewById(rootView, id);
      if (SettingBar == null) {
        break missingId;
      }

      id = R.id.Volume;
      IconfontTextView Volume = ViewBindings.findChildViewById(rootView, id);
      if (Volume == null) {
        break missingId;
      }

      id = R.id.VolumeClose;
      IconfontTextView VolumeClose = ViewBindings.findChildViewById(rootView, id);
      if (VolumeClose == null) {
        break missingId;
      }

      id = R.id.VolumeSetting;
      LinearLayout VolumeSetting = ViewBindings.findChildViewById(rootView, id);
      if (VolumeSetting == null) {
        break missingId;
      }

      id = R.id.playModel;
      IconfontTextView playModel = ViewBindings.findChildViewById(rootView, id);
      if (playModel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other root type throws ClassCastException
      // after all nine lookups have passed.
      return new ViewMusicSetingBarLayoutBinding((LinearLayout) rootView, List, OtherwiseVolume,
          PowerOff, SeekVolume, SettingBar, Volume, VolumeClose, VolumeSetting, playModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
