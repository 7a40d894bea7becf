/*
 * Binds the privacy dialog layout: a RelativeLayout root with four TextViews for the agree button,
 * the disagree button, the body content and the title. inflate builds the tree and hands it to
 * bind, which finds each view by ID in the order agree, disagree, content, title. A binding exists
 * only when all four are present; otherwise bind throws naming the first missing one. Callers wire
 * click handlers to btAgree and btDisagree and set text on content and title through the returned
 * fields.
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

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btAgree;

  @NonNull
  public final TextView btDisagree;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private PrivacyDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btAgree,
      @NonNull TextView btDisagree, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btDisagree = btDisagree;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the tree is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks straight to the error, so at most one missing ID is ever reported;
    // for example, if content and title are both absent, the message names content, because its
    // lookup comes first.
    missingId: {
      id = R.id.bt_agree;
      TextView btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_disagree;
      TextView btDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btDisagree == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four TextViews are non-null; the root cast is not checked.
      return new PrivacyDialogBinding((RelativeLayout) rootView, btAgree, btDisagree, content,
          title);
    }
    // getResourceName gives the symbolic name of the failing ID, which keeps the message readable
    // when the layout and this class disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
