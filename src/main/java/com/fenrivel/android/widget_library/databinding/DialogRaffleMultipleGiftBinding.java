/*
 * Maps the dialog_raffle_multiple_gift layout to typed references for its ConstraintLayout root
 * and three required children. Both inflate overloads funnel into bind, which checks each id in
 * turn and builds the binding only when all three are found. The first missing id is turned into
 * its resource name and thrown as a NullPointerException, so no partly filled binding is ever
 * returned.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.GradientTextView;
import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.SVGATextView;

/**
 * Immutable holder; the private constructor runs only from bind, after every lookup has succeeded.
 */
public final class DialogRaffleMultipleGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same rv_gift id as the single-gift layout, but here the result is assigned to a
   * RecyclerView, so this layout must hold one under that id or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final SVGATextView tvPlayAgain;

  @NonNull
  public final GradientTextView tvTitle;

  private DialogRaffleMultipleGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGift, @NonNull SVGATextView tvPlayAgain,
      @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.tvPlayAgain = tvPlayAgain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRaffleMultipleGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the root has no container layout
    // params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRaffleMultipleGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in the inflater call and done by addView below. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_raffle_multiple_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRaffleMultipleGiftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_gift;
      // Lookups run in a fixed order, and the first one that returns null decides which id the
      // error names.
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tv_play_again;
      SVGATextView tvPlayAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAgain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DialogRaffleMultipleGiftBinding((ConstraintLayout) rootView, rvGift, tvPlayAgain,
          tvTitle);
    }
    // Example: if rv_gift is present but tv_play_again is missing, id was reassigned to
    // R.id.tv_play_again before the break, so the message names tv_play_again, not rv_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
