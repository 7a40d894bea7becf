/*
 * Binds the weco_pop_dialog_adapter_web3 layout: a LinearLayout root with a plain View under id
 * pop_dialog_item_line and a TextView under pop_dialog_text. Both inflate overloads funnel into
 * bind, which looks the two ids up in that order. It returns an instance only when both exist, so
 * neither public field is null.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;

public final class WecoPopDialogAdapterWeb3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods without their own cast.
   */
  @NonNull
  public final View popDialogItemLine;

  @NonNull
  public final TextView popDialogText;

  private WecoPopDialogAdapterWeb3Binding(@NonNull LinearLayout rootView,
      @NonNull View popDialogItemLine, @NonNull TextView popDialogText) {
    this.rootView = rootView;
    this.popDialogItemLine = popDialogItemLine;
    this.popDialogText = popDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoPopDialogAdapterWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoPopDialogAdapterWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weco_pop_dialog_adapter_web3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoPopDialogAdapterWeb3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If pop_dialog_item_line is missing, the error names it even when pop_dialog_text is missing
    // too, because id holds whichever lookup failed first.
    missingId: {
      id = R.id.pop_dialog_item_line;
      View popDialogItemLine = ViewBindings.findChildViewById(rootView, id);
      if (popDialogItemLine == null) {
        break missingId;
      }

      id = R.id.pop_dialog_text;
      TextView popDialogText = ViewBindings.findChildViewById(rootView, id);
      if (popDialogText == null) {
        break missingId;
      }

      return new WecoPopDialogAdapterWeb3Binding((LinearLayout) rootView, popDialogItemLine,
          popDialogText);
    }
    // The resource name of the failed id becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
