/*
 * Holds typed references to the ten views of the fragment_toolbar_link layout under its
 * ConstraintLayout root: two buttons, two containers, a divider, two edit fields and three text
 * labels. Inflating through either inflate overload, or binding a root that is already inflated,
 * goes through bind. bind finds each view by id and hands them all to the private constructor, so
 * every field refers to a view that was found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class FragmentToolbarLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final ConstraintLayout containerAddLink;

  @NonNull
  public final ConstraintLayout containerAddTitle;

  /**
   * Typed as plain View, so a view of any class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText editLink;

  @NonNull
  public final AppCompatEditText editTitle;

  @NonNull
  public final AppCompatTextView tvAddLink;

  @NonNull
  public final AppCompatTextView tvAddTitle;

  @NonNull
  public final TextView tvPaste;

  /**
   * Only bind calls this; the buttons, containers and edit fields come in pairs of the same type,
   * so swapping two arguments here would still compile yet bind the wrong views.
   */
  private FragmentToolbarLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btConfirm,
      @NonNull ConstraintLayout containerAddLink, @NonNull ConstraintLayout containerAddTitle,
      @NonNull View divider, @NonNull AppCompatEditText editLink,
      @NonNull AppCompatEditText editTitle, @NonNull AppCompatTextView tvAddLink,
      @NonNull AppCompatTextView tvAddTitle, @NonNull TextView tvPaste) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.containerAddLink = containerAddLink;
    this.containerAddTitle = containerAddTitle;
    this.divider = divider;
    this.editLink = editLink;
    this.editTitle = editTitle;
    this.tvAddLink = tvAddLink;
    this.tvAddTitle = tvAddTitle;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static FragmentToolbarLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so bind gets the layout's root rather than
    // the parent; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_toolbar_link, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarLinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with both buttons absent, the block is
      // left at bt_cancel and the message names only that id.
      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.container_add_link;
      ConstraintLayout containerAddLink = ViewBindings.findChildViewById(rootView, id);
      if (containerAddLink == null) {
        break missingId;
      }

      id = R.id.container_add_title;
      ConstraintLayout containerAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerAddTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_link;
      AppCompatEditText editLink = ViewBindings.findChildViewById(rootView, id);
      if (editLink == null) {
        break missingId;
      }

      id = R.id.edit_title;
      AppCompatEditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_link;
      AppCompatTextView tvAddLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLink == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      AppCompatTextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      // Reached once all ten lookups succeed; the cast throws ClassCastException if the top view
      // is not a ConstraintLayout.
      return new FragmentToolbarLinkBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          containerAddLink, containerAddTitle, divider, editLink, editTitle, tvAddLink, tvAddTitle,
          tvPaste);
    }
    // The message uses the resource name of the first missing id, for example one ending in
    // id/tv_paste when only the paste label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
