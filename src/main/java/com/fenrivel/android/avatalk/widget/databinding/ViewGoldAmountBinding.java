/*
 * Binds a ConstraintLayout root to four children: a RollingNumber, a plain View and two
 * AppCompatImageViews. Both inflate paths create the hierarchy and then hand it to bind, which
 * also serves callers that inflated the layout themselves. bind searches the children one at a
 * time and builds the binding only if every search succeeds. If any child is missing, it throws a
 * NullPointerException naming that child's id.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.rollingnumber.RollingNumber;
import com.fenrivel.android.avatalk.widget.R;

public final class ViewGoldAmountBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RollingNumber amount;

  /**
   * Typed only as View, so a child of any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View gap;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView icGold;

  private ViewGoldAmountBinding(@NonNull ConstraintLayout rootView, @NonNull RollingNumber amount,
      @NonNull View gap, @NonNull AppCompatImageView icArrow, @NonNull AppCompatImageView icGold) {
    this.rootView = rootView;
    this.amount = amount;
    this.gap = gap;
    this.icArrow = icArrow;
    this.icGold = icGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoldAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoldAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs to cast. parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.view_gold_amount, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoldAmountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in the order amount, gap, icArrow, icGold, and id is set before each one. A
    // break therefore reports the earliest absent view. If amount and icGold are both missing,
    // only amount is named, because the search stops at the first failure.
    missingId: {
      id = R.id.amount;
      RollingNumber amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.icArrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.icGold;
      AppCompatImageView icGold = ViewBindings.findChildViewById(rootView, id);
      if (icGold == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the given root is some other view
      // type.
      return new ViewGoldAmountBinding((ConstraintLayout) rootView, amount, gap, icArrow, icGold);
    }
    // Only the break path reaches here. The numeric id is converted to its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
