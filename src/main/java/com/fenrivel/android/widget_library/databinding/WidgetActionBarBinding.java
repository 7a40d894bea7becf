/*
 * Wraps one inflated copy of R.layout.widget_action_bar and holds its ConstraintLayout root, a
 * Barrier, three ImageViews, an AppCompatTextView and a TextView. Both inflate overloads end in
 * bind, which checks six children in a fixed order and only then calls the private constructor.
 * actionBarLayout is the root view itself, so getRoot and actionBarLayout return the same object.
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

import com.fenrivel.android.widget_library.R;

public final class WidgetActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAction2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private WidgetActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarLayout, @NonNull Barrier barrier,
      @NonNull ImageView ivAction, @NonNull ImageView ivAction2, @NonNull ImageView ivBack,
      @NonNull AppCompatTextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.barrier = barrier;
    this.ivAction = ivAction;
    this.ivAction2 = ivAction2;
    this.ivBack = ivBack;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachToParent decides that below, and a null parent
    // with that flag set throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.widget_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActionBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its ID.
    int id;
    missingId: {
      // actionBarLayout is the root cast to ConstraintLayout rather than a looked-up child, so it
      // cannot trigger the missing-ID path. A root of any other type throws ClassCastException
      // here before any child is looked up.
      ConstraintLayout actionBarLayout = (ConstraintLayout) rootView;

      id = R.id.barrier;
      // The Barrier must be a direct or nested child with this ID, or the block breaks here and no
      // later view is checked.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_action2;
      ImageView ivAction2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_back;
      // Cast to AppCompatTextView; a view of another class under tv_back throws
      // ClassCastException.
      AppCompatTextView tvBack = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and actionBarLayout are passed as the same ConstraintLayout, so changes through
      // either field affect one view.
      return new WidgetActionBarBinding((ConstraintLayout) rootView, actionBarLayout, barrier,
          ivAction, ivAction2, ivBack, tvBack, tvTitle);
    }
    // id is left at the lookup that returned null. For example, if iv_action2 and tv_title are
    // both absent, only iv_action2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
