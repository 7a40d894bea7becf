/*
 * Gathers the views of the view_hall_pk_progress layout under a RelativeLayout root and exposes
 * each as a final field. These are paired blue and red progress views and buttons, three SVGA fire
 * animations, two MotionLayouts and several spacer views. The inflate overloads build the tree and
 * pass its root to bind, which resolves eighteen ids in one fixed order and only then calls the
 * private constructor, so no binding exists with only some fields set. Because every lookup must
 * succeed, adding or renaming an id in the layout means updating the field, the constructor
 * parameter list and bind together.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewHallPkProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * blueProgress and the other progress fields are typed as plain View, so callers get only View
   * methods on them unless they cast.
   */
  @NonNull
  public final View blueProgress;

  @NonNull
  public final View blueProgress2;

  @NonNull
  public final SVGAImageView middleFire;

  @NonNull
  public final View middleSpace;

  @NonNull
  public final MotionLayout motionLayoutBeginAnimation;

  @NonNull
  public final MotionLayout motionLayoutProgress;

  @NonNull
  public final AppCompatButton pkBlueBtn;

  @NonNull
  public final AppCompatButton pkBlueBtn2;

  @NonNull
  public final SVGAImageView pkLeftFire;

  @NonNull
  public final AppCompatButton pkRedBtn;

  @NonNull
  public final AppCompatButton pkRedBtn2;

  @NonNull
  public final SVGAImageView pkRightFire;

  @NonNull
  public final View redProgress;

  @NonNull
  public final View redProgress2;

  /**
   * The Space fields use androidx.legacy.widget.Space, not android.widget.Space, so the layout
   * must declare these ids with that class for the assignments in bind to succeed.
   */
  @NonNull
  public final Space spaceBlue;

  @NonNull
  public final Space spaceBlueStart;

  @NonNull
  public final Space spaceRed;

  @NonNull
  public final Space spaceRedStart;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by id. Many
   * parameters share the types View, AppCompatButton and SVGAImageView, so swapping two arguments
   * of one type would still compile and would silently cross-wire the fields.
   */
  private ViewHallPkProgressBinding(@NonNull RelativeLayout rootView, @NonNull View blueProgress,
      @NonNull View blueProgress2, @NonNull SVGAImageView middleFire, @NonNull View middleSpace,
      @NonNull MotionLayout motionLayoutBeginAnimation, @NonNull MotionLayout motionLayoutProgress,
      @NonNull AppCompatButton pkBlueBtn, @NonNull AppCompatButton pkBlueBtn2,
      @NonNull SVGAImageView pkLeftFire, @NonNull AppCompatButton pkRedBtn,
      @NonNull AppCompatButton pkRedBtn2, @NonNull SVGAImageView pkRightFire,
      @NonNull View redProgress, @NonNull View redProgress2, @NonNull Space spaceBlue,
      @NonNull Space spaceBlueStart, @NonNull Space spaceRed, @NonNull Space spaceRedStart) {
    this.rootView = rootView;
    this.blueProgress = blueProgress;
    this.blueProgress2 = blueProgress2;
    this.middleFire = middleFire;
    this.middleSpace = middleSpace;
    this.motionLayoutBeginAnimation = motionLayoutBeginAnimation;
    this.motionLayoutProgress = motionLayoutProgress;
    this.pkBlueBtn = pkBlueBtn;
    this.pkBlueBtn2 = pkBlueBtn2;
    this.pkLeftFire = pkLeftFire;
    this.pkRedBtn = pkRedBtn;
    this.pkRedBtn2 = pkRedBtn2;
    this.pkRightFire = pkRightFire;
    this.redProgress = redProgress;
    this.redProgress2 = redProgress2;
    this.spaceBlue = spaceBlue;
    this.spaceBlueStart = spaceBlueStart;
    this.spaceRed = spaceRed;
    this.spaceRedStart = spaceRedStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHallPkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHallPkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned View is the
    // RelativeLayout itself. The root is attached by hand only when requested, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_hall_pk_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHallPkProgressBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each lookup stops the block on the first null, leaving id set to that view. For example,
    // with red_progress missing, the first twelve views were found, red_progress2 and the four
    // Space views are never looked up, and the message names red_progress.
    missingId: {
      id = R.id.blue_progress;
      View blueProgress = ViewBindings.findChildViewById(rootView, id);
      if (blueProgress == null) {
        break missingId;
      }

      id = R.id.blue_progress2;
      View blueProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (blueProgress2 == null) {
        break missingId;
      }

      id = R.id.middle_fire;
      SVGAImageView middleFire = ViewBindings.findChildViewById(rootView, id);
      if (middleFire == null) {
        break missingId;
      }

      id = R.id.middle_space;
      View middleSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleSpace == null) {
        break missingId;
      }

      // Both MotionLayouts are plain lookups here; bind neither starts nor configures their
      // transitions.
      id = R.id.motionLayoutBeginAnimation;
      MotionLayout motionLayoutBeginAnimation = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutBeginAnimation == null) {
        break missingId;
      }

      id = R.id.motionLayoutProgress;
      MotionLayout motionLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutProgress == null) {
        break missingId;
      }

      id = R.id.pk_blue_btn;
      AppCompatButton pkBlueBtn = ViewBindings.findChildViewById(rootView, id);
      if (pkBlueBtn == null) {
        break missingId;
      }

      id = R.id.pk_blue_btn2;
      AppCompatButton pkBlueBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (pkBlueBtn2 == null) {
        break missingId;
      }

      id = R.id.pk_left_fire;
      SVGAImageView pkLeftFire = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftFire == null) {
        break missingId;
      }

      id = R.id.pk_red_btn;
      AppCompatButton pkRedBtn = ViewBindings.findChildViewById(rootView, id);
      if (pkRedBtn == null) {
        break missingId;
      }

      id = R.id.pk_red_btn2;
      AppCompatButton pkRedBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (pkRedBtn2 == null) {
        break missingId;
      }

      id = R.id.pk_right_fire;
      SVGAImageView pkRightFire = ViewBindings.findChildViewById(rootView, id);
      if (pkRightFire == null) {
        break missingId;
      }

      id = R.id.red_progress;
      View redProgress = ViewBindings.findChildViewById(rootView, id);
      if (redProgress == null) {
        break missingId;
      }

      id = R.id.red_progress2;
      View redProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (redProgress2 == null) {
        break missingId;
      }

      id = R.id.spaceBlue;
      Space spaceBlue = ViewBindings.findChildViewById(rootView, id);
      if (spaceBlue == null) {
        break missingId;
      }

      id = R.id.spaceBlueStart;
      Space spaceBlueStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceBlueStart == null) {
        break missingId;
      }

      id = R.id.spaceRed;
      Space spaceRed = ViewBindings.findChildViewById(rootView, id);
      if (spaceRed == null) {
        break missingId;
      }

      id = R.id.spaceRedStart;
      Space spaceRedStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceRedStart == null) {
        break missingId;
      }

      return new ViewHallPkProgressBinding((RelativeLayout) rootView, blueProgress, blueProgress2,
          middleFire, middleSpace, motionLayoutBeginAnimation, motionLayoutProgress, pkBlueBtn,
          pkBlueBtn2, pkLeftFire, pkRedBtn, pkRedBtn2, pkRightFire, redProgress, redProgress2,
          spaceBlue, spaceBlueStart, spaceRed, spaceRedStart);
    }
    // This point is reached only by breaking out of the block, since a full match returns from
    // inside it. The cast to RelativeLayout happens only after all lookups succeed, so a wrong
    // root type fails with ClassCastException rather than with this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
