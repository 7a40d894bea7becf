/*
 * Binds a small layout whose ConstraintLayout root is itself exposed as praise, next to a count
 * text and an icon found under it. inflate inflates the layout and passes the root to bind. bind
 * checks the two children and either builds the binding or throws with the resource name of the
 * missing id.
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

/**
 * A view binding for the view_praise_comment_layout.xml layout.
 */
public final class ViewPraiseCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout praise;

  @NonNull
  public final AppCompatTextView praiseCount;

  @NonNull
  public final AppCompatImageView praiseIcon;

  /**
   * bind passes the same object as rootView and praise, so either reference reaches the container.
   */
  private ViewPraiseCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout praise, @NonNull AppCompatTextView praiseCount,
      @NonNull AppCompatImageView praiseIcon) {
    this.rootView = rootView;
    this.praise = praise;
    this.praiseCount = praiseCount;
    this.praiseIcon = praiseIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPraiseCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPraiseCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_praise_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPraiseCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for praise because it is the root. The cast throws ClassCastException
      // if the root is another view type, before any child is checked.
      ConstraintLayout praise = (ConstraintLayout) rootView;

      // id is assigned before each break, which is what lets it be read after the block even
      // though the praise step never sets it.
      id = R.id.praiseCount;
      AppCompatTextView praiseCount = ViewBindings.findChildViewById(rootView, id);
      if (praiseCount == null) {
        break missingId;
      }

      id = R.id.praiseIcon;
      AppCompatImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
        break missingId;
      }

      return new ViewPraiseCommentLayoutBinding((ConstraintLayout) rootView, praise, praiseCount,
          praiseIcon);
    }
    // This line is reached only through a break, so id names praiseCount or praiseIcon, whichever
    // was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
