/*
 * Binds the msg_custom_group_message_tip layout: a RelativeLayout root with a single TextView,
 * msgTv. Both inflate overloads pass the inflated root to bind. bind finds msgTv or throws a
 * NullPointerException naming its ID.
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

public final class MsgCustomGroupMessageTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msgTv;

  private MsgCustomGroupMessageTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView msgTv) {
    this.rootView = rootView;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomGroupMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomGroupMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the RelativeLayout root itself.
    View root = inflater.inflate(R.layout.msg_custom_group_message_tip, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomGroupMessageTipBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path after the block can name it.
    int id;
    // With only one child, a break here always means msg_tv is absent.
    missingId: {
      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new MsgCustomGroupMessageTipBinding((RelativeLayout) rootView, msgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
