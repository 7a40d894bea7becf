/*
 * Binds the activity_album_tab_home layout: a ConstraintLayout root plus a radio group, three
 * radio buttons, a frame container and a relative layout. bind looks up each child by id and fails
 * at the first one absent. The inflate methods inflate the layout and delegate to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ActivityAlbumTabHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup bottomRadiogroup;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final RadioButton radioBtnAlbum;

  @NonNull
  public final RadioButton radioBtnShot;

  @NonNull
  public final RadioButton radioBtnWords;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivityAlbumTabHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup bottomRadiogroup, @NonNull FrameLayout flTabContainer,
      @NonNull RadioButton radioBtnAlbum, @NonNull RadioButton radioBtnShot,
      @NonNull RadioButton radioBtnWords, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.bottomRadiogroup = bottomRadiogroup;
    this.flTabContainer = flTabContainer;
    this.radioBtnAlbum = radioBtnAlbum;
    this.radioBtnShot = radioBtnShot;
    this.radioBtnWords = radioBtnWords;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_album_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumTabHomeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Leaving this labelled block early skips construction and falls through to the exception
    // below. Completing all six lookups returns from inside it.
    missingId: {
      id = R.id.bottom_radiogroup;
      RadioGroup bottomRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomRadiogroup == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.radio_btn_album;
      RadioButton radioBtnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAlbum == null) {
        break missingId;
      }

      id = R.id.radio_btn_shot;
      RadioButton radioBtnShot = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnShot == null) {
        break missingId;
      }

      // Example: if radio_btn_words is absent, the lookups for bottom_radiogroup through
      // radio_btn_shot succeed, id is left at radio_btn_words, and the message names that
      // resource.
      id = R.id.radio_btn_words;
      RadioButton radioBtnWords = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnWords == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActivityAlbumTabHomeBinding((ConstraintLayout) rootView, bottomRadiogroup,
          flTabContainer, radioBtnAlbum, radioBtnShot, radioBtnWords, relativeLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
