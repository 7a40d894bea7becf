/*
 * Binds the itemview_send_record_layout layout to four typed children under a ConstraintLayout
 * root. Three are text views (claimedCount, date and name) and one is a gold amount view. inflate
 * builds the tree detached and passes the root to bind. bind finds the ids in order and either
 * returns the binding or throws, naming the first missing one.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.redbox.ViewGoldAmount;

public final class ItemviewSendRecordLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so another root
   * class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView claimedCount;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final ViewGoldAmount goldAmount;

  @NonNull
  public final AppCompatTextView name;

  private ItemviewSendRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView claimedCount, @NonNull AppCompatTextView date,
      @NonNull ViewGoldAmount goldAmount, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.claimedCount = claimedCount;
    this.date = date;
    this.goldAmount = goldAmount;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewSendRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewSendRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here, so inflate returns the layout root.
    // Attaching happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.itemview_send_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewSendRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves the missing id in id for the code after
    // the block.
    missingId: {
      // Checks run in the order claimedCount, date, goldAmount, name. If date and name are both
      // missing, only date is reported.
      id = R.id.claimedCount;
      AppCompatTextView claimedCount = ViewBindings.findChildViewById(rootView, id);
      if (claimedCount == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.goldAmount;
      ViewGoldAmount goldAmount = ViewBindings.findChildViewById(rootView, id);
      if (goldAmount == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new ItemviewSendRecordLayoutBinding((ConstraintLayout) rootView, claimedCount, date,
          goldAmount, name);
    }
    // Converts the failed id to its package:type/entry name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
