/*
 * Binds the msg_custom_hall_guide_common layout, a LinearLayout root with two TextView children,
 * guide_button and guide_text. Both inflate overloads end in bind, which finds the children,
 * stores them in final fields, and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class MsgCustomHallGuideCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guideButton;

  @NonNull
  public final TextView guideText;

  private MsgCustomHallGuideCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guideButton, @NonNull TextView guideText) {
    this.rootView = rootView;
    this.guideButton = guideButton;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomHallGuideCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomHallGuideCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own LinearLayout; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.msg_custom_hall_guide_common, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomHallGuideCommonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // guide_button is checked before guide_text; a null result leaves the block with id naming the
    // view that failed, and the code after the block throws.
    missingId: {
      id = R.id.guide_button;
      TextView guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MsgCustomHallGuideCommonBinding((LinearLayout) rootView, guideButton, guideText);
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
