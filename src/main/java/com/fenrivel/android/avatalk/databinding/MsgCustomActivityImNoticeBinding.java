/*
 * Binds the msg_custom_activity_im_notice layout, whose ConstraintLayout root holds two
 * AppCompatTextView children, the link and the title. The inflate overloads produce the root view
 * and pass it to bind. bind is the one place that builds a binding; it checks the children in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class MsgCustomActivityImNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MsgCustomActivityImNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLink, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomActivityImNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, which leaves the root without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomActivityImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent; when attachToParent is true, the root is added to parent separately, so that flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_custom_activity_im_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomActivityImNoticeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // A null lookup leaves this block early with id still set to the ID that failed; tv_link is
    // checked before tv_title, so when both are absent the message names tv_link.
    missingId: {
      id = R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked and must be a ConstraintLayout.
      return new MsgCustomActivityImNoticeBinding((ConstraintLayout) rootView, tvLink, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
