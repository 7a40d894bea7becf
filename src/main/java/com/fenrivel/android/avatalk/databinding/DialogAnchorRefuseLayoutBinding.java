/*
 * Wraps the dialog_anchor_refuse_layout tree with a background image and the content, ok and title
 * text views, rooted in a ConstraintLayout. inflate creates the tree and forwards its root to
 * bind; bind checks bgImg, content, ok and title in order, returning a populated instance when all
 * are found and throwing with the first missing id's resource name otherwise.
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

public final class DialogAnchorRefuseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView ok;

  @NonNull
  public final AppCompatTextView title;

  private DialogAnchorRefuseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView ok, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.content = content;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorRefuseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the tree is created detached and no container
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorRefuseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root for bind; with
    // attachToParent true the view is added to parent manually, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_anchor_refuse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorRefuseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgImg;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogAnchorRefuseLayoutBinding((ConstraintLayout) rootView, bgImg, content, ok,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
