/*
 * Holds typed references to the views of the layout_forward_or_delete layout. The root is a
 * ConstraintLayout holding a delete item and a forward item, each with a text view and an
 * icon-font view, plus a top line view. Both inflate overloads create the view tree and hand it to
 * bind. bind resolves every child by id and only then builds the instance through the private
 * constructor, which is the only way an instance is made. All references are final and set once,
 * so a binding stays tied to the one view tree it was built from.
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

public final class LayoutForwardOrDeleteBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind gets this value by casting the view passed in, so the
   * layout root has to be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final IconfontTextView deleteIconFont;

  @NonNull
  public final ConstraintLayout deleteItemLayout;

  @NonNull
  public final TextView forward;

  @NonNull
  public final IconfontTextView forwardIconFont;

  @NonNull
  public final ConstraintLayout forwardItemLayout;

  @NonNull
  public final View topLine;

  private LayoutForwardOrDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull IconfontTextView deleteIconFont, @NonNull ConstraintLayout deleteItemLayout,
      @NonNull TextView forward, @NonNull IconfontTextView forwardIconFont,
      @NonNull ConstraintLayout forwardItemLayout, @NonNull View topLine) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteIconFont = deleteIconFont;
    this.deleteItemLayout = deleteItemLayout;
    this.forward = forward;
    this.forwardIconFont = forwardIconFont;
    this.forwardItemLayout = forwardItemLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForwardOrDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller has to add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForwardOrDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the new root and not the parent. The parent
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_forward_or_delete, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForwardOrDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and lands at the throw below. At that
    // point id still holds the id whose lookup failed.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteIconFont;
      IconfontTextView deleteIconFont = ViewBindings.findChildViewById(rootView, id);
      if (deleteIconFont == null) {
        break missingId;
      }

      id = R.id.deleteItemLayout;
      ConstraintLayout deleteItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemLayout == null) {
        break missingId;
      }

      id = R.id.forward;
      TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.forwardIconFont;
      IconfontTextView forwardIconFont = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconFont == null) {
        break missingId;
      }

      id = R.id.forwardItemLayout;
      ConstraintLayout forwardItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardItemLayout == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so the constructor never receives a null
      // child.
      return new LayoutForwardOrDeleteBinding((ConstraintLayout) rootView, delete, deleteIconFont,
          deleteItemLayout, forward, forwardIconFont, forwardItemLayout, topLine);
    }
    // Example: if every view up to forward is found but forwardIconFont is absent, id is
    // R.id.forwardIconFont here. The resource name comes back in package:id/forwardIconFont form,
    // and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
