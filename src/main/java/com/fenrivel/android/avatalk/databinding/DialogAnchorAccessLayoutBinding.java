/*
 * Binds the dialog_anchor_access_layout tree to typed fields for a background image, a close icon
 * and three text views. Inflation goes through the three-argument inflate, which hands the new
 * root to bind; bind resolves the five ids in field order and builds an instance only if all are
 * present, otherwise throwing with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogAnchorAccessLayoutBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the view it is given to ConstraintLayout to fill
   * this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView guide;

  @NonNull
  public final AppCompatTextView title;

  private DialogAnchorAccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull IconfontTextView close,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView guide,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.close = close;
    this.content = content;
    this.guide = guide;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorAccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is inflated detached and without a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorAccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root instead of parent;
    // attaching, when requested, is done afterward and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_anchor_access_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorAccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a root missing both content and title, id is left at R.id.content when the break
    // happens, so only content is named in the exception.
    missingId: {
      id = R.id.bgImg;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.close;
      IconfontTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guide;
      AppCompatTextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAnchorAccessLayoutBinding((ConstraintLayout) rootView, bgImg, close, content,
          guide, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
