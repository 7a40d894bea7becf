/*
 * Binds the input dialog layout, whose root is a KeyboardLayoutForDialogFragment containing a
 * RelativeLayout container and an InputLayout. Both inflate overloads lead into bind, which finds
 * the two children by id and then uses the root itself as the third reference. The object
 * therefore exists only when both children are present.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.KeyboardLayoutForDialogFragment;
import com.fenrivel.android.im.uikit.component.input.InputLayout;

public final class DialogHallInputBinding implements ViewBinding {
  @NonNull
  private final KeyboardLayoutForDialogFragment rootView;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final InputLayout inputLayout;

  @NonNull
  public final KeyboardLayoutForDialogFragment keyboardLayout;

  private DialogHallInputBinding(@NonNull KeyboardLayoutForDialogFragment rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull InputLayout inputLayout,
      @NonNull KeyboardLayoutForDialogFragment keyboardLayout) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.inputLayout = inputLayout;
    this.keyboardLayout = keyboardLayout;
  }

  @Override
  @NonNull
  public KeyboardLayoutForDialogFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHallInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root rather than the parent. addView
    // attaches it instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_hall_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHallInputBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialogContainer;
      RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      InputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The keyboard layout is the root view, not a child, and the child search never checks
      // rootView itself, so it is taken by cast instead. As a result, rootView and keyboardLayout
      // end up as the same object, and a root of any other class throws ClassCastException here.
      KeyboardLayoutForDialogFragment keyboardLayout = (KeyboardLayoutForDialogFragment) rootView;

      return new DialogHallInputBinding((KeyboardLayoutForDialogFragment) rootView, dialogContainer,
          inputLayout, keyboardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
