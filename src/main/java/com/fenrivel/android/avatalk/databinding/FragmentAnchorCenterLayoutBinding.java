/*
 * Gives typed access to the eleven required children of the fragment_anchor_center_layout layout.
 * These include a back control, a title, three dividers, a page background and several
 * LinearLayout sections. inflate builds the view tree unattached and then calls bind. bind checks
 * each child by id in declaration order and builds the holder only when all eleven exist. The
 * first one missing ends the search and is reported by resource name in a NullPointerException.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentAnchorCenterLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout anchorGuide;

  @NonNull
  public final IconfontTextView back;

  /**
   * The three divider fields are typed as plain View, so any view class in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final View divide3;

  @NonNull
  public final LinearLayout liveData;

  @NonNull
  public final AppCompatImageView pageBg;

  @NonNull
  public final LinearLayout salaryDetails;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatTextView tribeJoined;

  @NonNull
  public final LinearLayout tribeRoom;

  private FragmentAnchorCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anchorGuide, @NonNull IconfontTextView back, @NonNull View divide1,
      @NonNull View divide2, @NonNull View divide3, @NonNull LinearLayout liveData,
      @NonNull AppCompatImageView pageBg, @NonNull LinearLayout salaryDetails,
      @NonNull AppCompatTextView topTitle, @NonNull AppCompatTextView tribeJoined,
      @NonNull LinearLayout tribeRoom) {
    this.rootView = rootView;
    this.anchorGuide = anchorGuide;
    this.back = back;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.divide3 = divide3;
    this.liveData = liveData;
    this.pageBg = pageBg;
    this.salaryDetails = salaryDetails;
    this.topTitle = topTitle;
    this.tribeJoined = tribeJoined;
    this.tribeRoom = tribeRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without the inflater attaching the
    // view; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_anchor_center_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorCenterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id is reported. For example, if divide2 and
      // tribeRoom are both absent, the check stops at divide2 and the message names divide2, not
      // tribeRoom.
      id = R.id.anchorGuide;
      LinearLayout anchorGuide = ViewBindings.findChildViewById(rootView, id);
      if (anchorGuide == null) {
        break missingId;
      }

      id = R.id.back;
      IconfontTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, so a divider nested inside a
      // section is still found.
      id = R.id.divide1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divide2;
      View divide2 = ViewBindings.findChildViewById(rootView, id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.divide3;
      View divide3 = ViewBindings.findChildViewById(rootView, id);
      if (divide3 == null) {
        break missingId;
      }

      id = R.id.liveData;
      LinearLayout liveData = ViewBindings.findChildViewById(rootView, id);
      if (liveData == null) {
        break missingId;
      }

      id = R.id.pageBg;
      AppCompatImageView pageBg = ViewBindings.findChildViewById(rootView, id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.salaryDetails;
      LinearLayout salaryDetails = ViewBindings.findChildViewById(rootView, id);
      if (salaryDetails == null) {
        break missingId;
      }

      id = R.id.topTitle;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tribeJoined;
      AppCompatTextView tribeJoined = ViewBindings.findChildViewById(rootView, id);
      if (tribeJoined == null) {
        break missingId;
      }

      id = R.id.tribeRoom;
      LinearLayout tribeRoom = ViewBindings.findChildViewById(rootView, id);
      if (tribeRoom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentAnchorCenterLayoutBinding((ConstraintLayout) rootView, anchorGuide, back,
          divide1, divide2, divide3, liveData, pageBg, salaryDetails, topTitle, tribeJoined,
          tribeRoom);
    }
    // Reached only by break, so id is the id of the view that was not found; getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
