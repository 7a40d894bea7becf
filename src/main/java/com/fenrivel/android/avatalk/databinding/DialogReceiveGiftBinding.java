/*
 * Turns the dialog_receive_gift layout into a holder of typed view references. The layout holds
 * three EvaAnimView children, three SVGAImageView children and one ImageView. inflate builds the
 * tree and hands the root to bind, which checks each child by id in declaration order. bind either
 * returns a holder whose final fields are all non-null or throws with the first missing id.
 * getRoot exposes the RelativeLayout root.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.yyeva.view.EvaAnimView;

public final class DialogReceiveGiftBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. bind casts the view to RelativeLayout, so the layout's
   * top element must be one.
   */
  private final RelativeLayout rootView;

  public final EvaAnimView evaBoxOpen;

  public final EvaAnimView evaGiftView;

  public final EvaAnimView evaPngBg;

  public final ImageView giftView;

  public final SVGAImageView svgaBoxOpen;

  public final SVGAImageView svgaGiftView;

  public final SVGAImageView svgaPngBg;

  /**
   * Only bind calls this constructor, after every lookup succeeded, so no field is ever null.
   */
  private DialogReceiveGiftBinding(RelativeLayout rootView, EvaAnimView evaBoxOpen,
      EvaAnimView evaGiftView, EvaAnimView evaPngBg, ImageView giftView,
      SVGAImageView svgaBoxOpen, SVGAImageView svgaGiftView, SVGAImageView svgaPngBg) {
    this.rootView = rootView;
    this.evaBoxOpen = evaBoxOpen;
    this.evaGiftView = evaGiftView;
    this.evaPngBg = evaPngBg;
    this.giftView = giftView;
    this.svgaBoxOpen = svgaBoxOpen;
    this.svgaGiftView = svgaGiftView;
    this.svgaPngBg = svgaPngBg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  public static DialogReceiveGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same order as the other bindings: inflate without attaching, then add to parent only if
   * requested. A null parent with attachToParent true fails in addView.
   */
  public static DialogReceiveGiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receive_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReceiveGiftBinding bind(View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // If evaBoxOpen is found but evaGiftView is missing, the block breaks with id holding
    // evaGiftView's id. svgaBoxOpen and the other later views are then never looked up.
    missingId: {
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

      return new DialogReceiveGiftBinding((RelativeLayout) rootView, evaBoxOpen, evaGiftView,
          evaPngBg, giftView, svgaBoxOpen, svgaGiftView, svgaPngBg);
    }
    // Builds the message from the resource name of the failing id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
