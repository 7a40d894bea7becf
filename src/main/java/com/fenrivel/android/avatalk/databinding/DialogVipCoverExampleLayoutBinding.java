/*
 * Binds the views of dialog_vip_cover_example_layout to typed fields. inflate creates the layout
 * and passes its root to bind, which finds four required children by id and wraps them with the
 * ConstraintLayout root. A missing child stops binding with a NullPointerException naming the
 * first absent id, so every field of a returned binding is non-null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogVipCoverExampleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivExampleCover;

  @NonNull
  public final AppCompatImageView ivGo;

  /**
   * A nested ConstraintLayout found by id; it is a different object from the root.
   */
  @NonNull
  public final ConstraintLayout layoutTitleBar;

  @NonNull
  public final TextView tvTitle;

  private DialogVipCoverExampleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivExampleCover, @NonNull AppCompatImageView ivGo,
      @NonNull ConstraintLayout layoutTitleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExampleCover = ivExampleCover;
    this.ivGo = ivGo;
    this.layoutTitleBar = layoutTitleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCoverExampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCoverExampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the manual addView below. Passing the parent still lets the
    // inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.dialog_vip_cover_example_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static DialogVipCoverExampleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order iv_example_cover, iv_go, layout_title_bar, tv_title. If several
    // views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.iv_example_cover;
      // The AppCompatImageView type is inferred from the variable, so a different view class under
      // this id throws ClassCastException rather than the missing-view error.
      AppCompatImageView ivExampleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleCover == null) {
        break missingId;
      }

      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      ConstraintLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVipCoverExampleLayoutBinding((ConstraintLayout) rootView, ivExampleCover,
          ivGo, layoutTitleBar, tvTitle);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
