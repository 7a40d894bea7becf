/*
 * Binds the view_status_button layout, whose RelativeLayout root must hold one TextView with id
 * btnText. inflate builds the tree, and bind resolves that single child or throws, naming it.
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

public final class ViewStatusButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnText;

  private ViewStatusButtonBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnText) {
    this.rootView = rootView;
    this.btnText = btnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root that has no parent-resolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root because attachToRoot is false, and addView then attaches it before
    // bind runs.
    View root = inflater.inflate(R.layout.view_status_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the child view that is missing.
    int id;
    missingId: {
      id = R.id.btnText;
      // The cast to TextView happens here, so a different element type under btnText throws
      // ClassCastException.
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewStatusButtonBinding((RelativeLayout) rootView, btnText);
    }
    // With only one lookup, id can only be R.id.btnText here, giving a name like
    // package:id/btnText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
