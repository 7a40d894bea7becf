/*
 * Holds typed references to the ImageFilterView and TextView children of the view_match_more_text
 * layout, plus its ConstraintLayout root. The inflate overloads inflate that layout, optionally
 * add it to a parent, and pass the root to bind. bind looks up both children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.fenrivel.android.game_pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_pk.R;

public final class ViewMatchMoreTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatarShader;

  @NonNull
  public final TextView moreText;

  private ViewMatchMoreTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatarShader, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.avatarShader = avatarShader;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchMoreTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchMoreTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call because attaching here would return the parent, not the
    // layout root that bind needs; the optional add follows by hand.
    View root = inflater.inflate(R.layout.view_match_more_text, parent, false);
    // With attachToParent true and a null parent, this step fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchMoreTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // avatarShader is looked up before moreText, so when both are absent the error names
    // avatarShader.
    missingId: {
      id = R.id.avatarShader;
      ImageFilterView avatarShader = ViewBindings.findChildViewById(rootView, id);
      if (avatarShader == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ViewMatchMoreTextBinding((ConstraintLayout) rootView, avatarShader, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
