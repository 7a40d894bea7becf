/*
 * Binds the conversation selector item layout and exposes its LinearLayout root and a UserIconView
 * child as typed fields. Both inflate overloads end in bind, so a binding only exists once the
 * icon view has been found. If the icon view is absent, bind does not return a partial binding. It
 * throws a NullPointerException that names the absent resource.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.gatherimage.UserIconView;

public final class WecoForwardConversationSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserIconView conversationUserIconView;

  private WecoForwardConversationSelectorItemBinding(@NonNull LinearLayout rootView,
      @NonNull UserIconView conversationUserIconView) {
    this.rootView = rootView;
    this.conversationUserIconView = conversationUserIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoForwardConversationSelectorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoForwardConversationSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting the parent
    // supply layout parameters; the explicit addView below attaches it only when asked, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.weco_forward_conversation_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoForwardConversationSelectorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conversation_user_icon_view;
      // The lookup searches the root's view tree for the ID and returns the match typed as
      // UserIconView; a null result means the layout lacks that view, and control leaves the block
      // for the error path.
      UserIconView conversationUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (conversationUserIconView == null) {
        break missingId;
      }

      return new WecoForwardConversationSelectorItemBinding((LinearLayout) rootView,
          conversationUserIconView);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/entry, so the exception names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
