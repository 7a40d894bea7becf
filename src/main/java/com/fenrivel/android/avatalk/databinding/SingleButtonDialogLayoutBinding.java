/*
 * Binds the single_button_dialog_layout layout, a LinearLayout root with two required TextViews,
 * button and content. Both inflate overloads inflate the layout detached, optionally attach it to
 * a parent, and then call bind. bind looks up button before content and builds the binding only if
 * both exist. Otherwise it throws with the resource name of the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class SingleButtonDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView content;

  /**
   * Private; reached only from bind once both child views have been found.
   */
  private SingleButtonDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleButtonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleButtonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the LinearLayout root bind needs; attaching,
    // if asked, is done afterwards by addView with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.single_button_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleButtonDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other top element throws ClassCastException.
      return new SingleButtonDialogLayoutBinding((LinearLayout) rootView, button, content);
    }
    // id still names the failed lookup; for example, a missing content view gives "Missing
    // required view with ID: com.fenrivel.android.avatalk:id/content", and if both are absent
    // button is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
