/*
 * Binds the itemview_claimed_record_layout layout to typed fields. Its ConstraintLayout root holds
 * a gold amount view and a user identity flags view. inflate creates the tree, and bind finds both
 * children by id, throwing a NullPointerException that names the first id not found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.redbox.ViewGoldAmount;
import com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView;

public final class ItemviewClaimedRecordLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so another root
   * class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewGoldAmount goldAmount;

  @NonNull
  public final UserIdentifyFlagsItemView userIdentifyFlagsItemView;

  private ItemviewClaimedRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewGoldAmount goldAmount,
      @NonNull UserIdentifyFlagsItemView userIdentifyFlagsItemView) {
    this.rootView = rootView;
    this.goldAmount = goldAmount;
    this.userIdentifyFlagsItemView = userIdentifyFlagsItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewClaimedRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewClaimedRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout params from it, while inflate
    // still returns the root itself. Attaching, if asked for, comes next and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.itemview_claimed_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewClaimedRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // goldAmount is checked before userIdentifyFlagsItemView, so when both are missing only
      // goldAmount is named.
      id = R.id.goldAmount;
      ViewGoldAmount goldAmount = ViewBindings.findChildViewById(rootView, id);
      if (goldAmount == null) {
        break missingId;
      }

      id = R.id.userIdentifyFlagsItemView;
      UserIdentifyFlagsItemView userIdentifyFlagsItemView = ViewBindings.findChildViewById(rootView, id);
      if (userIdentifyFlagsItemView == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new ItemviewClaimedRecordLayoutBinding((ConstraintLayout) rootView, goldAmount,
          userIdentifyFlagsItemView);
    }
    // id still holds whichever lookup failed; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
