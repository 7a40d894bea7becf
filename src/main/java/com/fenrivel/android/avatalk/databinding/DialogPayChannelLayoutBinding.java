/*
 * Gives typed access to the five child views of the dialog_pay_channel_layout layout under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * looks up iv_close, moreText, nobleIcon, nobleLabel and payChannelList in that order. It either
 * returns a binding that holds all five or throws NullPointerException, naming the first one it
 * could not find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogPayChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ImageView nobleIcon;

  @NonNull
  public final TextView nobleLabel;

  @NonNull
  public final RecyclerView payChannelList;

  /**
   * The constructor is private and fed only by bind, after every view has been checked for null.
   */
  private DialogPayChannelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView moreText, @NonNull ImageView nobleIcon,
      @NonNull TextView nobleLabel, @NonNull RecyclerView payChannelList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.moreText = moreText;
    this.nobleIcon = nobleIcon;
    this.nobleLabel = nobleLabel;
    this.payChannelList = payChannelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind sees the inflated root. Attaching happens only
    // through addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_pay_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayChannelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so breaking out of this block leaves it on the
    // missing view. For example, if nobleIcon is absent, nobleLabel and payChannelList are never
    // searched and the message names nobleIcon.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.nobleIcon;
      ImageView nobleIcon = ViewBindings.findChildViewById(rootView, id);
      if (nobleIcon == null) {
        break missingId;
      }

      id = R.id.nobleLabel;
      TextView nobleLabel = ViewBindings.findChildViewById(rootView, id);
      if (nobleLabel == null) {
        break missingId;
      }

      id = R.id.payChannelList;
      RecyclerView payChannelList = ViewBindings.findChildViewById(rootView, id);
      if (payChannelList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new DialogPayChannelLayoutBinding((ConstraintLayout) rootView, ivClose, moreText,
          nobleIcon, nobleLabel, payChannelList);
    }
    // The integer id is converted to its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
