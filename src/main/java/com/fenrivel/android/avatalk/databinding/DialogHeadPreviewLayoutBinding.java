/*
 * Gives typed access to the views of the dialog_head_preview_layout layout: a choose button, a
 * close icon text, an AvatarFrameView preview and an inner ConstraintLayout. Both inflate methods
 * end in bind, which resolves the four children in order and passes them with the cast root to the
 * private constructor. A missing child makes bind throw a NullPointerException with that child's
 * resource name.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

/**
 * A built instance holds the same view objects for its whole life; only bind creates one.
 */
public final class DialogHeadPreviewLayoutBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton chooseBtn;

  @NonNull
  public final IconfontTextView dialogClose;

  @NonNull
  public final AvatarFrameView headerPreview;

  /**
   * A ConstraintLayout found below the root under R.id.preview, kept apart from rootView although
   * both share the same type.
   */
  @NonNull
  public final ConstraintLayout preview;

  private DialogHeadPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton chooseBtn, @NonNull IconfontTextView dialogClose,
      @NonNull AvatarFrameView headerPreview, @NonNull ConstraintLayout preview) {
    this.rootView = rootView;
    this.chooseBtn = chooseBtn;
    this.dialogClose = dialogClose;
    this.headerPreview = headerPreview;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, then added to parent by hand when asked, so root is
   * always the layout's own top view before bind runs; attaching with a null parent fails at
   * addView.
   */
  @NonNull
  public static DialogHeadPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_head_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched in turn, chooseBtn first and preview last; the first one not found decides
   * the error message.
   */
  @NonNull
  public static DialogHeadPreviewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.chooseBtn;
      AppCompatButton chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      IconfontTextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.headerPreview;
      AvatarFrameView headerPreview = ViewBindings.findChildViewById(rootView, id);
      if (headerPreview == null) {
        break missingId;
      }

      id = R.id.preview;
      ConstraintLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // Reached once all four lookups returned views; a root of another type makes the cast throw
      // ClassCastException.
      return new DialogHeadPreviewLayoutBinding((ConstraintLayout) rootView, chooseBtn, dialogClose,
          headerPreview, preview);
    }
    // The id still holds the failed lookup, so its resource name identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
