/*
 * Binds the fragment_game_chat_ui_layout layout: a ConstraintLayout root with a title TextView, an
 * AppCompatEditText, a send TextView and a FrameLayout container. In the activity layout's binding
 * the root itself is the container. Here fragmentContainer is a child found by id, so it is a
 * different object from getRoot.
 */
package com.fenrivel.android.chat_ui_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.chat_ui_library.R;

public final class FragmentGameChatUiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as AppCompatEditText. If the view under this id has another type, the cast inside bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText inputLayout;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView titleBar;

  private FragmentGameChatUiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatEditText inputLayout,
      @NonNull TextView sendBtn, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.inputLayout = inputLayout;
    this.sendBtn = sendBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameChatUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameChatUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws. Otherwise the parent only
    // lends layout params until the view is added.
    View root = inflater.inflate(R.layout.fragment_game_chat_ui_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameChatUiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in the order fragmentContainer, inputLayout, sendBtn, titleBar. The first
    // that returns null breaks out with id set to its resource, and the exception below names that
    // view.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      AppCompatEditText inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's top view is
      // another type.
      return new FragmentGameChatUiLayoutBinding((ConstraintLayout) rootView, fragmentContainer,
          inputLayout, sendBtn, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
