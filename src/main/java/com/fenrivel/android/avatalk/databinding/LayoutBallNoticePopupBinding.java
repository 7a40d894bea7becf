/*
 * Binds the R.layout.layout_ball_notice_popup view tree, whose root is a LinearLayout, and exposes
 * its single required TextView as hallNotice. inflate creates the tree and optionally attaches it
 * to a parent, then delegates to bind, which either returns the binding or throws when the text
 * view is absent.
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

public final class LayoutBallNoticePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hallNotice;

  private LayoutBallNoticePopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hallNotice) {
    this.rootView = rootView;
    this.hallNotice = hallNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBallNoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBallNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here; attachment is done by the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ball_notice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBallNoticePopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still set to
    // the id that was being searched for.
    missingId: {
      id = R.id.hall_notice;
      TextView hallNotice = ViewBindings.findChildViewById(rootView, id);
      if (hallNotice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new LayoutBallNoticePopupBinding((LinearLayout) rootView, hallNotice);
    }
    // Reached only through a break; the resource name of the missing id is looked up for the
    // message, so a missing hall_notice view reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
