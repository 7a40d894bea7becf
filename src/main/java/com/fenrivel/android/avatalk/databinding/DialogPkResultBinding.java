/*
 * Gives typed access to the single FrameLayout, fragment_result, inside the RelativeLayout root of
 * the dialog_pk_result layout. The inflate overloads build the tree and pass its root to bind.
 * bind returns a binding when that frame is found and throws NullPointerException naming it when
 * it is not.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogPkResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentResult;

  private DialogPkResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentResult) {
    this.rootView = rootView;
    this.fragmentResult = fragmentResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind always receives the RelativeLayout root. addView
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkResultBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a missing-view exception always names fragment_result.
    missingId: {
      id = R.id.fragment_result;
      FrameLayout fragmentResult = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResult == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new DialogPkResultBinding((RelativeLayout) rootView, fragmentResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
