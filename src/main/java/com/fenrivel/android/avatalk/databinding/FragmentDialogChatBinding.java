/*
 * Holds typed references to the chat dialog layout, whose root is a ConstraintLayout: the title,
 * close icon, chat container, title bar and VIP view. Both inflate overloads inflate without
 * attaching and then go through bind. bind looks up every required child and throws if any is
 * absent, so a returned binding never carries a null view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;

public final class FragmentDialogChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final FrameLayout layoutChatContainer;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final VipView vipView;

  private FragmentDialogChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle, @NonNull IconfontTextView iconfClose,
      @NonNull FrameLayout layoutChatContainer, @NonNull ConstraintLayout titleBar,
      @NonNull VipView vipView) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.iconfClose = iconfClose;
    this.layoutChatContainer = layoutChatContainer;
    this.titleBar = titleBar;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added by hand afterwards. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_dialog_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Before each lookup, id is set to the ID about to be searched. After a break it therefore
    // names the first missing view, in the order listed here.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iconf_close;
      IconfontTextView iconfClose = ViewBindings.findChildViewById(rootView, id);
      if (iconfClose == null) {
        break missingId;
      }

      id = R.id.layoutChatContainer;
      FrameLayout layoutChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a layout whose root is another type fails
      // here with a ClassCastException.
      return new FragmentDialogChatBinding((ConstraintLayout) rootView, dialogTitle, iconfClose,
          layoutChatContainer, titleBar, vipView);
    }
    // Converts the numeric ID into its full resource name, so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
