/*
 * Binds view_conversation_emptyview, a LinearLayout root with an AppCompatButton, a background
 * ImageView and a TextView. bind looks up the three children in a fixed order (button, background
 * image, then text) and stops at the first that is absent, reporting its resource name in a
 * NullPointerException. inflate builds the tree without attaching, adds it to parent on request,
 * then calls bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewConversationEmptyviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOperation;

  @NonNull
  public final ImageView emptyBgView;

  @NonNull
  public final TextView tvInviteFriends;

  private ViewConversationEmptyviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOperation, @NonNull ImageView emptyBgView,
      @NonNull TextView tvInviteFriends) {
    this.rootView = rootView;
    this.btnOperation = btnOperation;
    this.emptyBgView = emptyBgView;
    this.tvInviteFriends = tvInviteFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationEmptyviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversationEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than done by the inflater. With attachToParent
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_conversation_emptyview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationEmptyviewBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the lookup that failed. If btn_operation and empty_bg_view are
    // found but tv_invite_friends is absent, the message reads "Missing required view with ID: "
    // followed by the full resource name of tv_invite_friends.
    missingId: {
      id = R.id.btn_operation;
      AppCompatButton btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.empty_bg_view;
      ImageView emptyBgView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBgView == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      return new ViewConversationEmptyviewBinding((LinearLayout) rootView, btnOperation, emptyBgView,
          tvInviteFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
