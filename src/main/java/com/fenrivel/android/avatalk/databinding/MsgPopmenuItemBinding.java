/*
 * Holds the views of one popup-menu row: an icon view and a text label inside a ConstraintLayout
 * root. Either inflate overload inflates R.layout.msg_popmenu_item and passes the root to bind.
 * bind can also be called directly on a row that is already inflated. bind finds both children,
 * and the private constructor only stores what bind found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class MsgPopmenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView icon;

  @NonNull
  public final TextView label;

  private MsgPopmenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgPopmenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgPopmenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachment is left to the
    // attachToParent branch below. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_popmenu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgPopmenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found. For example, if the icon is found but the label is missing, id is R.id.label, and the
    // message below ends with its full resource name.
    missingId: {
      id = R.id.icon;
      IconfontTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MsgPopmenuItemBinding((ConstraintLayout) rootView, icon, label);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" form, so the exception
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
