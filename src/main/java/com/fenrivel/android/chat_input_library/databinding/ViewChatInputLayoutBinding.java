package com.fenrivel.android.chat_input_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.chat_input_library.R;

/**
 * Binds view_chat_input_layout: the input field, its buttons and the function area below.
 */
public final class ViewChatInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout functionArea;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView icEmoji;

  @NonNull
  public final AppCompatImageView icKeyBoard;

  @NonNull
  public final AppCompatImageView icOtherFunc;

  @NonNull
  public final TextView sendBtn;

  private ViewChatInputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull FrameLayout functionArea, @NonNull Group group, @NonNull AppCompatImageView icEmoji,
      @NonNull AppCompatImageView icKeyBoard, @NonNull AppCompatImageView icOtherFunc,
      @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.functionArea = functionArea;
    this.group = group;
    this.icEmoji = icEmoji;
    this.icKeyBoard = icKeyBoard;
    this.icOtherFunc = icOtherFunc;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.functionArea;
      FrameLayout functionArea = ViewBindings.findChildViewById(rootView, id);
      if (functionArea == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icEmoji;
      AppCompatImageView icEmoji = ViewBindings.findChildViewById(rootView, id);
      if (icEmoji == null) {
        break missingId;
      }

      id = R.id.icKeyBoard;
      AppCompatImageView icKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (icKeyBoard == null) {
        break missingId;
      }

      id = R.id.icOtherFunc;
      AppCompatImageView icOtherFunc = ViewBindings.findChildViewById(rootView, id);
      if (icOtherFunc == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      return new ViewChatInputLayoutBinding((ConstraintLayout) rootView, etInput, functionArea,
          group, icEmoji, icKeyBoard, icOtherFunc, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
