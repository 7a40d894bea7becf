/*
 * Binds the medal preview dialog layout to typed fields. These are a close icon, a lock image, a
 * RelativeLayout named layoutProgress, a ProgressBar, a Banner named medallist, an SVGAImageView,
 * and condition, date, date label, description, name and level texts, all under a ConstraintLayout
 * root. Both inflate overloads inflate R.layout.dialog_medal_preview and hand the tree to bind.
 * bind resolves all fourteen children by id in field order and only then builds the binding
 * through the private constructor, so every public field is non-null once an instance exists. A
 * missing id ends binding with a NullPointerException naming it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public final class DialogMedalPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RelativeLayout layoutProgress;

  /**
   * Only the Banner reference is stored; this class sets no adapter or data on it.
   */
  @NonNull
  public final Banner medallist;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShineTextView tvName;

  @NonNull
  public final TextView tvProgressCurrentLevel;

  @NonNull
  public final TextView tvProgressNextLevel;

  @NonNull
  public final TextView txtCurrentLevel;

  private DialogMedalPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView iconfClose, @NonNull ImageView ivLock,
      @NonNull RelativeLayout layoutProgress, @NonNull Banner medallist, @NonNull ProgressBar progress,
      @NonNull SVGAImageView svgaImageView, @NonNull TextView tvCondition, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvDesc, @NonNull ShineTextView tvName,
      @NonNull TextView tvProgressCurrentLevel, @NonNull TextView tvProgressNextLevel,
      @NonNull TextView txtCurrentLevel) {
    this.rootView = rootView;
    this.iconfClose = iconfClose;
    this.ivLock = ivLock;
    this.layoutProgress = layoutProgress;
    this.medallist = medallist;
    this.progress = progress;
    this.svgaImageView = svgaImageView;
    this.tvCondition = tvCondition;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvProgressCurrentLevel = tvProgressCurrentLevel;
    this.tvProgressNextLevel = tvProgressNextLevel;
    this.txtCurrentLevel = txtCurrentLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here and attachment happens below; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_medal_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup sets id first, so a break leaves id on the failing view. With fourteen lookups
    // in a row, only the first absent id is reported even if several are missing.
    missingId: {
      id = R.id.iconf_close;
      IconfontTextView iconfClose = ViewBindings.findChildViewById(rootView, id);
      if (iconfClose == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.medallist;
      Banner medallist = ViewBindings.findChildViewById(rootView, id);
      if (medallist == null) {
        break missingId;
      }

      // The id progress only has to match somewhere under the root; a view with that id outside
      // layoutProgress satisfies this lookup just as well.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The generic result of findChildViewById is assigned to ShineTextView, so a view of another
      // class under tv_name fails with ClassCastException at this assignment rather than returning
      // null.
      id = R.id.tv_name;
      ShineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress_current_level;
      TextView tvProgressCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_progress_next_level;
      TextView tvProgressNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNextLevel == null) {
        break missingId;
      }

      id = R.id.txt_current_level;
      TextView txtCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLevel == null) {
        break missingId;
      }

      // Reached only when all fourteen views are non-null; the ConstraintLayout cast of the root
      // happens here, after every child check.
      return new DialogMedalPreviewBinding((ConstraintLayout) rootView, iconfClose, ivLock,
          layoutProgress, medallist, progress, svgaImageView, tvCondition, tvDate, tvDateLabel,
          tvDesc, tvName, tvProgressCurrentLevel, tvProgressNextLevel, txtCurrentLevel);
    }
    // The message uses the resource name, in package:type/entry form, rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
