/*
 * Binds the ConstraintLayout root of R.layout.view_lucky_box_count_down to seven views: two plain
 * Views (anr and anr2), two ImageViews, an AvatarFrameView and two TextViews. inflate creates the
 * root unattached, adds it to the parent when requested and passes it to bind. bind checks the ids
 * anr, anr2, iv_bg, iv_box, iv_head, tv_count and tv_count_down in that order, stops at the first
 * one not found and throws NullPointerException with its resource name; otherwise it builds the
 * binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class ViewLuckyBoxCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the anr id satisfies the lookup; the same
   * holds for anr2.
   */
  @NonNull
  public final View anr;

  @NonNull
  public final View anr2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final AvatarFrameView ivHead;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountDown;

  private ViewLuckyBoxCountDownBinding(@NonNull ConstraintLayout rootView, @NonNull View anr,
      @NonNull View anr2, @NonNull ImageView ivBg, @NonNull ImageView ivBox,
      @NonNull AvatarFrameView ivHead, @NonNull TextView tvCount, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.anr = anr;
    this.anr2 = anr2;
    this.ivBg = ivBg;
    this.ivBox = ivBox;
    this.ivHead = ivHead;
    this.tvCount = tvCount;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLuckyBoxCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), returning a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLuckyBoxCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lucky_box_count_down, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLuckyBoxCountDownBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a miss reports its resource name.
    int id;
    missingId: {
      // anr is looked up first; for example, a layout lacking both anr and tv_count reports only
      // anr.
      id = R.id.anr;
      View anr = ViewBindings.findChildViewById(rootView, id);
      if (anr == null) {
        break missingId;
      }

      id = R.id.anr2;
      View anr2 = ViewBindings.findChildViewById(rootView, id);
      if (anr2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The lookup result is assigned to AvatarFrameView without an explicit check, so a view with
      // this id of an incompatible class fails with ClassCastException rather than the
      // missing-view error.
      AvatarFrameView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // All seven views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new ViewLuckyBoxCountDownBinding((ConstraintLayout) rootView, anr, anr2, ivBg, ivBox,
          ivHead, tvCount, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
