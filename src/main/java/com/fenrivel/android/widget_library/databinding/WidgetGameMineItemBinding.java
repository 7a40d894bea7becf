/*
 * Wraps one inflated copy of R.layout.widget_game_mine_item and holds its ConstraintLayout root
 * plus a Barrier, two ImageViews, a TextView, a GameRedDotView, an AppCompatTextView and another
 * TextView. Both inflate overloads end in bind, which looks up the seven children in a fixed order
 * and calls the private constructor only when every lookup succeeds. All fields are final and
 * point into the tree that getRoot returns.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.GameRedDotView;
import com.fenrivel.android.widget_library.R;

public final class WidgetGameMineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier endRedBarrier;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView newRedTip;

  @NonNull
  public final GameRedDotView redDot;

  @NonNull
  public final AppCompatTextView tvRightTip;

  @NonNull
  public final TextView tvText;

  private WidgetGameMineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier endRedBarrier, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull TextView newRedTip, @NonNull GameRedDotView redDot,
      @NonNull AppCompatTextView tvRightTip, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.endRedBarrier = endRedBarrier;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.newRedTip = newRedTip;
    this.redDot = redDot;
    this.tvRightTip = tvRightTip;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGameMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGameMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the attach is done only by addView below when attachToParent is
    // true. A null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_game_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static WidgetGameMineItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its ID.
    int id;
    missingId: {
      // The ID constants mix camelCase (endRedBarrier, tvRightTip) and snake_case names, and each
      // must match the android:id spelling in the layout exactly.
      id = R.id.endRedBarrier;
      Barrier endRedBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (endRedBarrier == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.new_red_tip;
      TextView newRedTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newRedTip == null) {
        break missingId;
      }

      id = R.id.red_dot;
      // The cast throws ClassCastException if the view under red_dot is not a GameRedDotView.
      GameRedDotView redDot = (GameRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tvRightTip;
      // The cast needs an AppCompatTextView; a plain view of another class under this ID throws
      // ClassCastException.
      AppCompatTextView tvRightTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightTip == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Arguments follow the lookup order, and the root cast throws ClassCastException if the top
      // view is not a ConstraintLayout.
      return new WidgetGameMineItemBinding((ConstraintLayout) rootView, endRedBarrier, ivArrow,
          ivIcon, newRedTip, redDot, tvRightTip, tvText);
    }
    // id is still the failed lookup's ID. For example, if new_red_tip is missing, red_dot,
    // tvRightTip and tv_text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
