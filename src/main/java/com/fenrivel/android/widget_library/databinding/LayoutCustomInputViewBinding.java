/*
 * Binds the layout_custom_input_view layout, exposing the bottomTipTv text view, the clearBtn and
 * pswEyeV image views and the inputEdit AppCompatEditText from a ConstraintLayout root. Every path
 * to a binding goes through bind. bind looks up the four children in a fixed order and either
 * returns a fully populated binding or throws.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class LayoutCustomInputViewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which fulfils the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTipTv;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final ImageView pswEyeV;

  private LayoutCustomInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTipTv, @NonNull ImageView clearBtn,
      @NonNull AppCompatEditText inputEdit, @NonNull ImageView pswEyeV) {
    this.rootView = rootView;
    this.bottomTipTv = bottomTipTv;
    this.clearBtn = clearBtn;
    this.inputEdit = inputEdit;
    this.pswEyeV = pswEyeV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent is honoured by the explicit addView, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.layout_custom_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: bottomTipTv, clearBtn, inputEdit, pswEyeV. If clearBtn and
    // pswEyeV are both missing, the message names clearBtn.
    missingId: {
      id = R.id.bottomTipTv;
      TextView bottomTipTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipTv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.pswEyeV;
      ImageView pswEyeV = ViewBindings.findChildViewById(rootView, id);
      if (pswEyeV == null) {
        break missingId;
      }

      return new LayoutCustomInputViewBinding((ConstraintLayout) rootView, bottomTipTv, clearBtn,
          inputEdit, pswEyeV);
    }
    // The resource name replaces the raw integer, so a mismatch between layout and binding is
    // readable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
