/*
 * Binds the pass card layout: fifteen children under a ConstraintLayout root. They include two
 * bubble widgets, a progress view, four linear layouts p1 to p4, several text views, a frame named
 * emptyRewardWidget and an included title bar. Both inflate methods end in bind, which can also
 * take a root inflated elsewhere. Bind looks up each child by id in the field order and constructs
 * the binding only when every lookup succeeds. The title bar is wrapped in its own nested binding,
 * not stored as a view.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.activity.ui.widget.BubbleWidget;
import com.fenrivel.android.activity.ui.widget.PassCardProgressView;
import com.fenrivel.android.widget_library.databinding.ViewStyleTitleBarBinding;

public final class ViewPassCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgFrameLayout;

  @NonNull
  public final BubbleWidget bubbleEndWidget;

  @NonNull
  public final BubbleWidget bubbleStartWidget;

  @NonNull
  public final AppCompatTextView emptyRewardText;

  /**
   * Despite the name, this is typed as a plain FrameLayout, so only container behaviour is
   * available through the field.
   */
  @NonNull
  public final FrameLayout emptyRewardWidget;

  /**
   * A nested binding whose root is the view found under the id itemBar. The title bar's inner
   * views are reached through it.
   */
  @NonNull
  public final ViewStyleTitleBarBinding itemBar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView level;

  /**
   * p1 to p4 are plain LinearLayout containers, and bind requires all four to exist.
   */
  @NonNull
  public final LinearLayout p1;

  @NonNull
  public final LinearLayout p2;

  @NonNull
  public final LinearLayout p3;

  @NonNull
  public final LinearLayout p4;

  @NonNull
  public final PassCardProgressView passCardViewProgress;

  @NonNull
  public final AppCompatTextView tvProgressEndText;

  @NonNull
  public final AppCompatTextView tvProgressLabel;

  private ViewPassCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bgFrameLayout, @NonNull BubbleWidget bubbleEndWidget,
      @NonNull BubbleWidget bubbleStartWidget, @NonNull AppCompatTextView emptyRewardText,
      @NonNull FrameLayout emptyRewardWidget, @NonNull ViewStyleTitleBarBinding itemBar,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatTextView level, @NonNull LinearLayout p1,
      @NonNull LinearLayout p2, @NonNull LinearLayout p3, @NonNull LinearLayout p4,
      @NonNull PassCardProgressView passCardViewProgress,
      @NonNull AppCompatTextView tvProgressEndText, @NonNull AppCompatTextView tvProgressLabel) {
    this.rootView = rootView;
    this.bgFrameLayout = bgFrameLayout;
    this.bubbleEndWidget = bubbleEndWidget;
    this.bubbleStartWidget = bubbleStartWidget;
    this.emptyRewardText = emptyRewardText;
    this.emptyRewardWidget = emptyRewardWidget;
    this.itemBar = itemBar;
    this.ivBg = ivBg;
    this.level = level;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.passCardViewProgress = passCardViewProgress;
    this.tvProgressEndText = tvProgressEndText;
    this.tvProgressLabel = tvProgressLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lets the inflater create layout params for the root without attaching it. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pass_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bgFrameLayout;
      // findChildViewById is generic, so the type is checked on this assignment. A view with this
      // id but another type fails with a ClassCastException, not a null.
      FrameLayout bgFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgFrameLayout == null) {
        break missingId;
      }

      id = R.id.bubbleEndWidget;
      // Both bubble widgets share one type and are told apart only by id. Swapping their ids in
      // the layout would swap the two fields without any error.
      BubbleWidget bubbleEndWidget = ViewBindings.findChildViewById(rootView, id);
      if (bubbleEndWidget == null) {
        break missingId;
      }

      id = R.id.bubbleStartWidget;
      BubbleWidget bubbleStartWidget = ViewBindings.findChildViewById(rootView, id);
      if (bubbleStartWidget == null) {
        break missingId;
      }

      id = R.id.emptyRewardText;
      AppCompatTextView emptyRewardText = ViewBindings.findChildViewById(rootView, id);
      if (emptyRewardText == null) {
        break missingId;
      }

      id = R.id.emptyRewardWidget;
      FrameLayout emptyRewardWidget = ViewBindings.findChildViewById(rootView, id);
      if (emptyRewardWidget == null) {
        break missingId;
      }

      id = R.id.itemBar;
      // The included layout is found as a plain View and then passed to
      // ViewStyleTitleBarBinding.bind.
      View itemBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBar == null) {
        break missingId;
      }
      // The nested binding is built before the ten later checks. If any of those fails, this
      // object is discarded along with the exception.
      ViewStyleTitleBarBinding binditemBar = ViewStyleTitleBarBinding.bind(itemBar);

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.level;
      AppCompatTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.p1;
      // Each of p1 to p4 gets its own lookup, so a missing one stops the search at that point.
      LinearLayout p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      LinearLayout p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      LinearLayout p3 = ViewBindings.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.p4;
      LinearLayout p4 = ViewBindings.findChildViewById(rootView, id);
      if (p4 == null) {
        break missingId;
      }

      id = R.id.passCardViewProgress;
      // The progress view is a custom type. If a view has this id but is not a
      // PassCardProgressView, the assignment fails instead of breaking out.
      PassCardProgressView passCardViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (passCardViewProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressEndText;
      AppCompatTextView tvProgressEndText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressEndText == null) {
        break missingId;
      }

      id = R.id.tvProgressLabel;
      AppCompatTextView tvProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLabel == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must be a ConstraintLayout for
      // this cast.
      return new ViewPassCardBinding((ConstraintLayout) rootView, bgFrameLayout, bubbleEndWidget,
          bubbleStartWidget, emptyRewardText, emptyRewardWidget, binditemBar, ivBg, level, p1, p2,
          p3, p4, passCardViewProgress, tvProgressEndText, tvProgressLabel);
    }
    // id holds the first failed lookup. For example, if level and p3 are both missing, the message
    // names level, because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
