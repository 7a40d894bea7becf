/*
 * Binds a row layout with a LinearLayout root holding six required views: bottomLine, the
 * btnSwitch ToggleView, the content and name TextViews, the contentText LinearLayout and the
 * rightArrow ImageView. inflate builds the tree unattached, optionally adds it to the given parent
 * and passes its root to bind. bind resolves the six IDs in a fixed order and returns a binding
 * only when all are present; otherwise it throws a NullPointerException naming the first ID not
 * found.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.ToggleView;
import com.fenrivel.android.im.uikit.R;

public final class WecoLineControllerViewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ToggleView btnSwitch;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rightArrow;

  private WecoLineControllerViewNewBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull ToggleView btnSwitch, @NonNull TextView content,
      @NonNull LinearLayout contentText, @NonNull TextView name, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnSwitch = btnSwitch;
    this.content = content;
    this.contentText = contentText;
    this.name = name;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoLineControllerViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoLineControllerViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weco_line_controller_view_new, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but is dereferenced here, so attachToParent true with a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoLineControllerViewNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one exit for failure: each null check breaks out with id set to the
    // failed lookup. Success returns from inside the block, so the code after it runs only when a
    // view is missing.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      ToggleView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentText;
      // contentText is a child found by ID, not the root, unlike the llItem fields of the search
      // row bindings. It must be a LinearLayout, or the assignment throws ClassCastException.
      LinearLayout contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      return new WecoLineControllerViewNewBinding((LinearLayout) rootView, bottomLine, btnSwitch,
          content, contentText, name, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
