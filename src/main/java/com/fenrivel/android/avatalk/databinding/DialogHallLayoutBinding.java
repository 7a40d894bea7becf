/*
 * Binds the hall dialog layout: a ConstraintLayout root with a background image, a title image,
 * two text views and a Guideline. Callers use inflate or bind, and bind resolves the five children
 * in order. It constructs the binding only when every one is found, and otherwise throws
 * NullPointerException with the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogHallLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatTextView content;

  /**
   * The Guideline is an invisible positioning helper for the ConstraintLayout, yet it is required
   * like the others, so a layout without it fails bind just as a missing visible view would.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatTextView guide;

  @NonNull
  public final AppCompatImageView titleImg;

  private DialogHallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull AppCompatTextView content, @NonNull Guideline gl,
      @NonNull AppCompatTextView guide, @NonNull AppCompatImageView titleImg) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.content = content;
    this.gl = gl;
    this.guide = guide;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root. addView attaches it
    // afterward, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_hall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHallLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bgImg;
      // The result is cast to the declared type, so an id bound to a different widget class throws
      // ClassCastException rather than breaking out.
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.guide;
      AppCompatTextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.titleImg;
      AppCompatImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root. Example: if only titleImg is absent, the four earlier
      // lookups pass and id is R.id.titleImg at the throw.
      return new DialogHallLayoutBinding((ConstraintLayout) rootView, bgImg, content, gl, guide,
          titleImg);
    }
    // The message carries the full resource name in package:type/entry form, e.g.
    // com.fenrivel.android.avatalk:id/titleImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
