/*
 * Binds the views of the msg_custom_activity_im_notice layout. inflate builds the view tree and
 * passes it to bind, which finds the two text views by id and wraps them, with the root, in one
 * instance. Callers then read tvLink and tvTitle directly, and getRoot returns the
 * ConstraintLayout to place on screen.
 */
package com.fenrivel.android.share_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.share_library.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomActivityImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so its layout params apply to the root, and attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_custom_activity_im_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomActivityImNoticeBinding bind(@NonNull View rootView) {
    // Tracks the id of the last looked-up view so a missing one can be reported.
    int id;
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

      // Both lookups succeeded by this point, and the cast requires the root given to bind to be a
      // ConstraintLayout.
      return new MsgCustomActivityImNoticeBinding((ConstraintLayout) rootView, tvLink, tvTitle);
    }
    // id still holds the lookup that failed, so a missing tv_title is reported by its resource
    // name in package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
