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

/**
 * Binds activity_ban_account: the ban notice lines, the countdown and the appeal and contact actions.
 */
public final class ActivityBanAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appeal;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView labelCountdown;

  @NonNull
  public final TextView labelLine1;

  @NonNull
  public final TextView labelLine2;

  private ActivityBanAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView appeal,
      @NonNull TextView contactUs, @NonNull TextView labelCountdown, @NonNull TextView labelLine1,
      @NonNull TextView labelLine2) {
    this.rootView = rootView;
    this.appeal = appeal;
    this.contactUs = contactUs;
    this.labelCountdown = labelCountdown;
    this.labelLine1 = labelLine1;
    this.labelLine2 = labelLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBanAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBanAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ban_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBanAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appeal;
      TextView appeal = ViewBindings.findChildViewById(rootView, id);
      if (appeal == null) {
        break missingId;
      }

      id = R.id.contactUs;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.labelCountdown;
      TextView labelCountdown = ViewBindings.findChildViewById(rootView, id);
      if (labelCountdown == null) {
        break missingId;
      }

      id = R.id.labelLine1;
      TextView labelLine1 = ViewBindings.findChildViewById(rootView, id);
      if (labelLine1 == null) {
        break missingId;
      }

      id = R.id.labelLine2;
      TextView labelLine2 = ViewBindings.findChildViewById(rootView, id);
      if (labelLine2 == null) {
        break missingId;
      }

      return new ActivityBanAccountBinding((LinearLayout) rootView, appeal, contactUs,
          labelCountdown, labelLine1, labelLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
