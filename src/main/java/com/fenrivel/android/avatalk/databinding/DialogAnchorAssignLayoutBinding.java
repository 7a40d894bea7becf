/*
 * Gives typed access to the dialog_anchor_assign_layout tree: an AvatarFrameView for the anchor
 * icon, name and complete text views, a divider, a RecyclerView for the hall list and a close
 * icon. Both inflate overloads end in bind, which is also usable on an existing root; it searches
 * for each of the six ids in turn and either constructs the binding or throws naming the first id
 * absent from the tree.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class DialogAnchorAssignLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView anchorIcon;

  @NonNull
  public final AppCompatTextView anchorName;

  @NonNull
  public final AppCompatTextView complete;

  @NonNull
  public final View divideLine;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it, so the caller must supply them.
   */
  @NonNull
  public final RecyclerView hallList;

  @NonNull
  public final IconfontTextView iconClose;

  /**
   * Receives views already checked non-null by bind, in the same order bind passes them; nothing
   * else can call it because it is private.
   */
  private DialogAnchorAssignLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView anchorIcon, @NonNull AppCompatTextView anchorName,
      @NonNull AppCompatTextView complete, @NonNull View divideLine,
      @NonNull RecyclerView hallList, @NonNull IconfontTextView iconClose) {
    this.rootView = rootView;
    this.anchorIcon = anchorIcon;
    this.anchorName = anchorName;
    this.complete = complete;
    this.divideLine = divideLine;
    this.hallList = hallList;
    this.iconClose = iconClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorAssignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorAssignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as the layout root, which bind needs,
    // while parent still provides its layout params; attaching happens just below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_anchor_assign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorAssignLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every id assignment precedes its lookup so that, after any break, id identifies the view
    // that could not be found; the order of these blocks decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.anchorIcon;
      AvatarFrameView anchorIcon = ViewBindings.findChildViewById(rootView, id);
      if (anchorIcon == null) {
        break missingId;
      }

      id = R.id.anchorName;
      AppCompatTextView anchorName = ViewBindings.findChildViewById(rootView, id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.complete;
      AppCompatTextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.divideLine;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.hallList;
      RecyclerView hallList = ViewBindings.findChildViewById(rootView, id);
      if (hallList == null) {
        break missingId;
      }

      id = R.id.iconClose;
      IconfontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      return new DialogAnchorAssignLayoutBinding((ConstraintLayout) rootView, anchorIcon,
          anchorName, complete, divideLine, hallList, iconClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
