/*
 * Turns the dialog_raffle_gift layout into typed view references. The inflate overloads build the
 * view tree from that layout and hand its root to bind. bind looks up four required children by
 * id, binds the nested gift item through ItemRaffleGiftBinding, and wraps everything with the
 * ConstraintLayout root. Lookups stop at the first absent view and throw, so a caller gets either
 * every field set or no binding at all.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.GradientTextView;
import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.SVGATextView;

/**
 * Instances are immutable: the private constructor sets every field once, and only bind calls it.
 */
public final class DialogRaffleGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included gift item rather than a raw View; that item's own children are
   * reached through it.
   */
  @NonNull
  public final ItemRaffleGiftBinding gift;

  @NonNull
  public final FrameLayout rvGift;

  @NonNull
  public final SVGATextView tvPlayAgain;

  @NonNull
  public final GradientTextView tvTitle;

  private DialogRaffleGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRaffleGiftBinding gift, @NonNull FrameLayout rvGift,
      @NonNull SVGATextView tvPlayAgain, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.gift = gift;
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
  public static DialogRaffleGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRaffleGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // forced off here and done by hand below. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_raffle_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRaffleGiftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.gift;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches.
      View gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }
      // The nested item is bound as soon as its view is found, before the remaining lookups run.
      ItemRaffleGiftBinding binding_gift = ItemRaffleGiftBinding.bind(gift);

      id = R.id.rv_gift;
      FrameLayout rvGift = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new DialogRaffleGiftBinding((ConstraintLayout) rootView, binding_gift, rvGift,
          tvPlayAgain, tvTitle);
    }
    // Example: if tv_title is absent, id still holds R.id.tv_title at the break, so the message
    // ends with the full resource name in the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
