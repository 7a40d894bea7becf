/*
 * Binds dialog_gold_exchange_ticket: an AppCompatImageView, a CheckBox, two RewardWidget views and
 * an AppCompatTextView under a ConstraintLayout root. The two inflate overloads create the tree
 * and pass it to bind. bind resolves the five children by id in field order and either returns a
 * complete binding or throws naming the first id not found. rwGold and rwTicket share a type, so
 * only their ids tell them apart.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.RewardWidget;

public final class DialogGoldExchangeTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icExchange;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final RewardWidget rwGold;

  @NonNull
  public final RewardWidget rwTicket;

  @NonNull
  public final AppCompatTextView tvSummary;

  private DialogGoldExchangeTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icExchange, @NonNull CheckBox mCheckBox,
      @NonNull RewardWidget rwGold, @NonNull RewardWidget rwTicket,
      @NonNull AppCompatTextView tvSummary) {
    this.rootView = rootView;
    this.icExchange = icExchange;
    this.mCheckBox = mCheckBox;
    this.rwGold = rwGold;
    this.rwTicket = rwTicket;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldExchangeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldExchangeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives parent's layout params without being attached. addView attaches it when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_gold_exchange_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldExchangeTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icExchange;
      AppCompatImageView icExchange = ViewBindings.findChildViewById(rootView, id);
      if (icExchange == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      // rwGold and rwTicket are looked up as RewardWidget. A view with either id but another type
      // fails with ClassCastException at this assignment.
      id = R.id.rwGold;
      RewardWidget rwGold = ViewBindings.findChildViewById(rootView, id);
      if (rwGold == null) {
        break missingId;
      }

      id = R.id.rwTicket;
      RewardWidget rwTicket = ViewBindings.findChildViewById(rootView, id);
      if (rwTicket == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // rwGold and rwTicket have the same type, so passing them in swapped order would compile and
      // bind the wrong views. The order here matches the constructor.
      return new DialogGoldExchangeTicketBinding((ConstraintLayout) rootView, icExchange, mCheckBox,
          rwGold, rwTicket, tvSummary);
    }
    // id holds the failing lookup, e.g. rwTicket when the three earlier views resolved.
    // getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
