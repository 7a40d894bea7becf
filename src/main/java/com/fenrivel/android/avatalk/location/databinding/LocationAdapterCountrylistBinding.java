/*
 * Gives typed access to the views of one row in the location_adapter_countrylist layout: an icon,
 * code and name text views, and a letter header made of a text view inside a LinearLayout. inflate
 * builds the row and passes it to bind. bind finds the five children in a fixed order and throws a
 * NullPointerException naming the first missing id. Unlike the screen bindings, this class keeps
 * the root only in a private field exposed through getRoot.
 */
package com.fenrivel.android.avatalk.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.location.R;

public final class LocationAdapterCountrylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView txtCcCode;

  @NonNull
  public final TextView txtCountryName;

  @NonNull
  public final TextView txtLetter;

  @NonNull
  public final LinearLayout txtLetterLayout;

  /**
   * Private, so bind is the only way to create a row binding, after all five child views were
   * found.
   */
  private LocationAdapterCountrylistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView txtCcCode, @NonNull TextView txtCountryName,
      @NonNull TextView txtLetter, @NonNull LinearLayout txtLetterLayout) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.txtCcCode = txtCcCode;
    this.txtCountryName = txtCountryName;
    this.txtLetter = txtLetter;
    this.txtLetterLayout = txtLetterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationAdapterCountrylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAdapterCountrylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout params; with attachToParent true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.location_adapter_countrylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationAdapterCountrylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks here with id still holding the missing view's id, so the error names
    // the first one absent in this order.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.txt_cc_code;
      TextView txtCcCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCcCode == null) {
        break missingId;
      }

      id = R.id.txt_country_name;
      TextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txt_letter;
      TextView txtLetter = ViewBindings.findChildViewById(rootView, id);
      if (txtLetter == null) {
        break missingId;
      }

      id = R.id.txt_letter_layout;
      // txt_letter_layout must be a LinearLayout; any other view type under this id throws
      // ClassCastException on assignment.
      LinearLayout txtLetterLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLetterLayout == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a missing child is reported
      // before a root of the wrong type would throw ClassCastException.
      return new LocationAdapterCountrylistBinding((LinearLayout) rootView, ivIcon, txtCcCode,
          txtCountryName, txtLetter, txtLetterLayout);
    }
    // For example, a row missing only txt_letter gets past the first three checks, and the message
    // names R.id.txt_letter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
