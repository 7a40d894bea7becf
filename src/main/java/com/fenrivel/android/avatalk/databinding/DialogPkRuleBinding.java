/*
 * Gives typed access to the views of the dialog_pk_rule layout under a RelativeLayout root: a
 * close control, content text, an inner RelativeLayout and a title. Either inflate overload builds
 * the tree and hands its root to bind. bind resolves close, content, dialog_layout and title in
 * order and returns a binding only when all four exist. Otherwise it throws, naming the first
 * absent id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogPkRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final TextView content;

  /**
   * This is an inner RelativeLayout found by its id. It is a separate view from the private root,
   * even though both have the same type.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and is called only from bind, after every argument has been checked
   * for null.
   */
  private DialogPkRuleBinding(@NonNull RelativeLayout rootView, @NonNull IconfontTextView close,
      @NonNull TextView content, @NonNull RelativeLayout dialogLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.dialogLayout = dialogLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind sees the layout root. Attaching is done by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_pk_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkRuleBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still holding that view's id. For example, if
    // content is absent, dialog_layout and title are never searched and the message names content.
    missingId: {
      id = R.id.close;
      IconfontTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed, so a non-RelativeLayout root throws
      // ClassCastException here.
      return new DialogPkRuleBinding((RelativeLayout) rootView, close, content, dialogLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
