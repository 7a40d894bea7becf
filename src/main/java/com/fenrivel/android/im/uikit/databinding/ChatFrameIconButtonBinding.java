/*
 * Binds the chat_frame_icon_button layout, rooted in a ConstraintLayout, and exposes an
 * ImageFilterView, two IconfontTextView instances and a title TextView as public final fields.
 * Instances come only through bind, reached either from the two inflate overloads or directly with
 * an inflated root. bind checks the four views in declaration order and throws on the first one it
 * cannot find.
 */
package com.fenrivel.android.im.uikit.databinding;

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

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.R;

public final class ChatFrameIconButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView frameIconfont;

  @NonNull
  public final IconfontTextView iconfont;

  /**
   * A second IconfontTextView; it is found by the lock id, so its type alone does not tell it
   * apart from iconfont.
   */
  @NonNull
  public final IconfontTextView lock;

  @NonNull
  public final TextView title;

  private ChatFrameIconButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView frameIconfont, @NonNull IconfontTextView iconfont,
      @NonNull IconfontTextView lock, @NonNull TextView title) {
    this.rootView = rootView;
    this.frameIconfont = frameIconfont;
    this.iconfont = iconfont;
    this.lock = lock;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFrameIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFrameIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView attaches only when asked to, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.chat_frame_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFrameIconButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameIconfont;
      ImageFilterView frameIconfont = ViewBindings.findChildViewById(rootView, id);
      if (frameIconfont == null) {
        break missingId;
      }

      id = R.id.iconfont;
      IconfontTextView iconfont = ViewBindings.findChildViewById(rootView, id);
      if (iconfont == null) {
        break missingId;
      }

      // Example: with frameIconfont and iconfont present but lock missing, id holds R.id.lock at
      // the break and title is never looked up.
      id = R.id.lock;
      IconfontTextView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, matching the return type of getRoot.
      return new ChatFrameIconButtonBinding((ConstraintLayout) rootView, frameIconfont, iconfont,
          lock, title);
    }
    // getResourceName turns the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
