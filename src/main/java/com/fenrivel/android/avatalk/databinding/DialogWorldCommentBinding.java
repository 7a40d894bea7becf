/*
 * Binds the views of dialog_world_comment to typed fields. inflate builds the layout and hands its
 * root to bind. bind finds nine required children by id and treats the root itself as the
 * keyboardLayout view, so the binding holds ten views plus the root. The first missing id stops
 * binding with a NullPointerException naming it. A returned binding therefore has every field set,
 * and keyboardLayout and getRoot() return the same object.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.KeyboardLayoutForDialogFragment;
import com.fenrivel.android.im.uikit.component.input.InputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogWorldCommentBinding implements ViewBinding {
  /**
   * Set from the same root as keyboardLayout, so the two fields always refer to one object.
   */
  @NonNull
  private final KeyboardLayoutForDialogFragment rootView;

  @NonNull
  public final RelativeLayout commentHeader;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final InputLayout inputLayout;

  /**
   * Not found by id but taken from the root. findChildViewById searches only descendants, so it
   * would not return the root.
   */
  @NonNull
  public final KeyboardLayoutForDialogFragment keyboardLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IconfontTextView tvClose;

  @NonNull
  public final TextView tvCommentNum1;

  @NonNull
  public final TextView tvCommentNum2;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null.
   */
  private DialogWorldCommentBinding(@NonNull KeyboardLayoutForDialogFragment rootView,
      @NonNull RelativeLayout commentHeader, @NonNull RecyclerView commentList,
      @NonNull RelativeLayout dialogContainer, @NonNull EmptyView emptyView,
      @NonNull InputLayout inputLayout, @NonNull KeyboardLayoutForDialogFragment keyboardLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull IconfontTextView tvClose,
      @NonNull TextView tvCommentNum1, @NonNull TextView tvCommentNum2) {
    this.rootView = rootView;
    this.commentHeader = commentHeader;
    this.commentList = commentList;
    this.dialogContainer = dialogContainer;
    this.emptyView = emptyView;
    this.inputLayout = inputLayout;
    this.keyboardLayout = keyboardLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvClose = tvClose;
    this.tvCommentNum1 = tvCommentNum1;
    this.tvCommentNum2 = tvCommentNum2;
  }

  @Override
  @NonNull
  public KeyboardLayoutForDialogFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorldCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorldCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only supplies layout params for the root, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.dialog_world_comment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a KeyboardLayoutForDialogFragment, or the cast below throws
   * ClassCastException; it is not reported as a missing view.
   */
  @NonNull
  public static DialogWorldCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so after a break it names the first absent view. Views later
    // in the order are not checked.
    missingId: {
      id = R.id.commentHeader;
      RelativeLayout commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.commentList;
      // The RecyclerView type comes from generic inference, so a view of another class under this
      // id throws ClassCastException.
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      InputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Needs no null check or id update, because the root passed to bind is already known to be
      // non-null.
      KeyboardLayoutForDialogFragment keyboardLayout = (KeyboardLayoutForDialogFragment) rootView;

      // Searching resumes with id updated again, so a missing smartRefreshLayout is reported under
      // its own name.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvClose;
      IconfontTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCommentNum1;
      TextView tvCommentNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum1 == null) {
        break missingId;
      }

      id = R.id.tvCommentNum2;
      TextView tvCommentNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum2 == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as keyboardLayout.
      return new DialogWorldCommentBinding((KeyboardLayoutForDialogFragment) rootView, commentHeader,
          commentList, dialogContainer, emptyView, inputLayout, keyboardLayout, smartRefreshLayout,
          tvClose, tvCommentNum1, tvCommentNum2);
    }
    // Reached only through a break. getResourceName turns id into the package:type/entry name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
