/*
 * Wraps the dialog_send_gift layout as a RelativeLayout root plus ten required child views. These
 * include three EvaAnimView and three SVGAImageView fields whose name suffixes match pairwise, and
 * the custom ComboClickView and BlindGiftStarView widgets. Both inflate overloads end in bind,
 * which looks up the ten ids in a fixed order and throws on the first one absent, so no field is
 * null on a returned instance. The class keeps only references and adds no behavior to the views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.sendgift.BlindGiftStarView;
import com.fenrivel.android.avatalk.view.sendgift.ComboClickView;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.yyeva.view.EvaAnimView;

public final class DialogSendGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComboClickView comboClickView;

  /**
   * evaBoxOpen, evaGiftView and evaPngBg each have an SVGAImageView counterpart with the same
   * suffix, and bind requires both views of every pair, so the layout must contain both kinds.
   */
  @NonNull
  public final EvaAnimView evaBoxOpen;

  @NonNull
  public final EvaAnimView evaGiftView;

  @NonNull
  public final EvaAnimView evaPngBg;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final BlindGiftStarView starsView;

  @NonNull
  public final SVGAImageView svgaBoxOpen;

  @NonNull
  public final SVGAImageView svgaGiftView;

  @NonNull
  public final SVGAImageView svgaPngBg;

  @NonNull
  public final TextView tvNotEnoughMoney;

  /**
   * The parameter order follows the order of the lookups in bind. Keep the two in step when adding
   * a view: arguments of equal type (three EvaAnimView, three SVGAImageView) would otherwise swap
   * silently, with no compile error.
   */
  private DialogSendGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ComboClickView comboClickView, @NonNull EvaAnimView evaBoxOpen,
      @NonNull EvaAnimView evaGiftView, @NonNull EvaAnimView evaPngBg,
      @NonNull ImageView giftView, @NonNull BlindGiftStarView starsView,
      @NonNull SVGAImageView svgaBoxOpen, @NonNull SVGAImageView svgaGiftView,
      @NonNull SVGAImageView svgaPngBg, @NonNull TextView tvNotEnoughMoney) {
    this.rootView = rootView;
    this.comboClickView = comboClickView;
    this.evaBoxOpen = evaBoxOpen;
    this.evaGiftView = evaGiftView;
    this.evaPngBg = evaPngBg;
    this.giftView = giftView;
    this.starsView = starsView;
    this.svgaBoxOpen = svgaBoxOpen;
    this.svgaGiftView = svgaGiftView;
    this.svgaPngBg = svgaPngBg;
    this.tvNotEnoughMoney = tvNotEnoughMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the actual attach is the addView below. A
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run one at a time in field order. Stopping at the first null means the later views
    // are not searched at all once an earlier one is absent.
    missingId: {
      id = R.id.comboClickView;
      ComboClickView comboClickView = ViewBindings.findChildViewById(rootView, id);
      if (comboClickView == null) {
        break missingId;
      }

      id = R.id.evaBoxOpen;
      EvaAnimView evaBoxOpen = ViewBindings.findChildViewById(rootView, id);
      if (evaBoxOpen == null) {
        break missingId;
      }

      id = R.id.evaGiftView;
      EvaAnimView evaGiftView = ViewBindings.findChildViewById(rootView, id);
      if (evaGiftView == null) {
        break missingId;
      }

      id = R.id.evaPngBg;
      EvaAnimView evaPngBg = ViewBindings.findChildViewById(rootView, id);
      if (evaPngBg == null) {
        break missingId;
      }

      id = R.id.giftView;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.starsView;
      BlindGiftStarView starsView = ViewBindings.findChildViewById(rootView, id);
      if (starsView == null) {
        break missingId;
      }

      id = R.id.svgaBoxOpen;
      SVGAImageView svgaBoxOpen = ViewBindings.findChildViewById(rootView, id);
      if (svgaBoxOpen == null) {
        break missingId;
      }

      id = R.id.svgaGiftView;
      SVGAImageView svgaGiftView = ViewBindings.findChildViewById(rootView, id);
      if (svgaGiftView == null) {
        break missingId;
      }

      id = R.id.svgaPngBg;
      SVGAImageView svgaPngBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaPngBg == null) {
        break missingId;
      }

      id = R.id.tvNotEnoughMoney;
      TextView tvNotEnoughMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnoughMoney == null) {
        break missingId;
      }

      // The cast requires the root of dialog_send_gift to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new DialogSendGiftBinding((RelativeLayout) rootView, comboClickView, evaBoxOpen,
          evaGiftView, evaPngBg, giftView, starsView, svgaBoxOpen, svgaGiftView, svgaPngBg,
          tvNotEnoughMoney);
    }
    // Example: with evaPngBg missing and the other nine present, the block exits after four
    // lookups with id equal to R.id.evaPngBg. The exception text is "Missing required view with
    // ID: " followed by a name of the form package:id/evaPngBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
