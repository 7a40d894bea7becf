/*
 * Binds the itemview_claimed_summary_layout layout to four typed children under a ConstraintLayout
 * root: a gold amount view, two text views and a Group. inflate builds the tree without attaching
 * and passes its root to bind. bind resolves the ids in order and either constructs the binding or
 * throws with the name of the first id absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.redbox.ViewGoldAmount;

public final class ItemviewClaimedSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewGoldAmount goldAmount;

  @NonNull
  public final AppCompatTextView openedCount;

  /**
   * A ConstraintLayout Group helper. Its visibility is applied to the views it references in the
   * layout, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group unclaimedGroup;

  @NonNull
  public final AppCompatTextView unclaimedLabel;

  private ItemviewClaimedSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewGoldAmount goldAmount, @NonNull AppCompatTextView openedCount,
      @NonNull Group unclaimedGroup, @NonNull AppCompatTextView unclaimedLabel) {
    this.rootView = rootView;
    this.goldAmount = goldAmount;
    this.openedCount = openedCount;
    this.unclaimedGroup = unclaimedGroup;
    this.unclaimedLabel = unclaimedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewClaimedSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewClaimedSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the returned view is the layout root. The parent only supplies
    // layout params, and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.itemview_claimed_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewClaimedSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves the missing id in id for the
    // message after the block.
    missingId: {
      id = R.id.goldAmount;
      ViewGoldAmount goldAmount = ViewBindings.findChildViewById(rootView, id);
      if (goldAmount == null) {
        break missingId;
      }

      id = R.id.openedCount;
      AppCompatTextView openedCount = ViewBindings.findChildViewById(rootView, id);
      if (openedCount == null) {
        break missingId;
      }

      id = R.id.unclaimedGroup;
      // A Group is itself a View in the hierarchy, so it is found by id like the other children.
      Group unclaimedGroup = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedGroup == null) {
        break missingId;
      }

      id = R.id.unclaimedLabel;
      AppCompatTextView unclaimedLabel = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemviewClaimedSummaryLayoutBinding((ConstraintLayout) rootView, goldAmount,
          openedCount, unclaimedGroup, unclaimedLabel);
    }
    // The message names the failed id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
