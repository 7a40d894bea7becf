/*
 * Binds the medal-obtained dialog layout to typed fields: a wear button, a close icon text, the
 * medal image, an SVGAImageView, and achievement, congratulation and name texts, all under a
 * ConstraintLayout root. inflate builds the tree from R.layout.dialog_medal_obtain and passes it
 * to bind, which resolves the seven children and calls the private constructor. The binding holds
 * references only; it sets no text, image or animation on the views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogMedalObtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btWear;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final ShineTextView tvName;

  private DialogMedalObtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btWear, @NonNull IconfontTextView iconfClose,
      @NonNull ImageView ivMedal, @NonNull SVGAImageView svgaImage,
      @NonNull TextView tvAchievement, @NonNull TextView tvCongratulation,
      @NonNull ShineTextView tvName) {
    this.rootView = rootView;
    this.btWear = btWear;
    this.iconfClose = iconfClose;
    this.ivMedal = ivMedal;
    this.svgaImage = svgaImage;
    this.tvAchievement = tvAchievement;
    this.tvCongratulation = tvCongratulation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalObtainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalObtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added with addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_medal_obtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalObtainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in field order, and id always holds the one being tried. A break therefore
    // leaves id on the missing view, for example iv_medal when the button and close icon were
    // found but the image was not.
    missingId: {
      id = R.id.bt_wear;
      AppCompatButton btWear = ViewBindings.findChildViewById(rootView, id);
      if (btWear == null) {
        break missingId;
      }

      id = R.id.iconf_close;
      IconfontTextView iconfClose = ViewBindings.findChildViewById(rootView, id);
      if (iconfClose == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tv_achievement;
      TextView tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tv_congratulation;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once every child is found; a root of another
      // type throws ClassCastException here.
      return new DialogMedalObtainBinding((ConstraintLayout) rootView, btWear, iconfClose, ivMedal,
          svgaImage, tvAchievement, tvCongratulation, tvName);
    }
    // Resolving the name needs the id to exist in the root's resources; the message then carries
    // the full resource name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
