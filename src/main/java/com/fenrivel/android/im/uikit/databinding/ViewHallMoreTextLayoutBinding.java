/*
 * Exposes the two AppCompatTextViews, a more button and a text view, of the
 * view_hall_more_text_layout ConstraintLayout. inflate creates the tree and delegates to bind, and
 * bind can also wrap an existing root. bind looks up the button first and the text second, then
 * builds the binding. It throws with the first id it cannot find.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;

public final class ViewHallMoreTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final AppCompatTextView moreTextView2;

  private ViewHallMoreTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnMore, @NonNull AppCompatTextView moreTextView2) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.moreTextView2 = moreTextView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHallMoreTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from XML are not built at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHallMoreTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView below rather than by the inflater, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_hall_more_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHallMoreTextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The block is exited by break as soon as one lookup returns null. For example, a missing
    // btnMore is reported and moreTextView2 is not searched.
    missingId: {
      id = R.id.btnMore;
      AppCompatTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.moreTextView2;
      // The found view is cast to AppCompatTextView on assignment; a plain TextView with this id
      // would throw ClassCastException.
      AppCompatTextView moreTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ViewHallMoreTextLayoutBinding((ConstraintLayout) rootView, btnMore, moreTextView2);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
