/*
 * Holds typed references to the views of the im_message_adapter_content_text_chatroom layout: a
 * ConstraintLayout root with an ImUserTagListVIew, a HallMoreTextView and a LinearLayout found by
 * id. Both inflate overloads end in bind, and bind either returns an instance with every reference
 * set or throws, so no public field is null on an existing instance.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.HallMoreTextView;
import com.fenrivel.android.im.uikit.component.ImUserTagListVIew;

public final class ImMessageAdapterContentTextChatroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImUserTagListVIew imUserTagListVIew;

  @NonNull
  public final HallMoreTextView msgBodyTv;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private ImMessageAdapterContentTextChatroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImUserTagListVIew imUserTagListVIew, @NonNull HallMoreTextView msgBodyTv,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.imUserTagListVIew = imUserTagListVIew;
    this.msgBodyTv = msgBodyTv;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageAdapterContentTextChatroomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageAdapterContentTextChatroomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than
    // parent. Attaching is done by addView instead, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.im_message_adapter_content_text_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageAdapterContentTextChatroomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imUserTagListVIew;
      ImUserTagListVIew imUserTagListVIew = ViewBindings.findChildViewById(rootView, id);
      if (imUserTagListVIew == null) {
        break missingId;
      }

      id = R.id.msg_body_tv;
      HallMoreTextView msgBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (msgBodyTv == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all three
      // children were found.
      return new ImMessageAdapterContentTextChatroomBinding((ConstraintLayout) rootView,
          imUserTagListVIew, msgBodyTv, rootContainer);
    }
    // id still holds the lookup that returned null, so the message names the first missing view,
    // for example one ending in id/msg_body_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
