/*
 * Gives typed access to the hall settings screen's views, rooted at a ConstraintLayout. inflate
 * builds the layout and passes the root to bind. bind resolves twelve children in order, binds the
 * included header through IncludeHeaderBgWhiteBinding, and reuses the root itself for
 * chatRoomSettingRoot. The first missing ID ends binding with a NullPointerException naming it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

/**
 * Fields are final and filled only by bind, so every reference here is non-null for the lifetime
 * of the instance.
 */
public final class FragmentHallSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a looked-up child; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout chatRoomSettingRoot;

  @NonNull
  public final TextView hallNoticeText;

  @NonNull
  public final LinearLayout hallSetupAdminLl;

  @NonNull
  public final LinearLayout hallSetupKicklistLl;

  @NonNull
  public final LinearLayout hallSetupNoticeLl;

  @NonNull
  public final LinearLayout hallSetupOperationLl;

  @NonNull
  public final LinearLayout hallSetupWelcomeLl;

  @NonNull
  public final TextView hallWelcomeText;

  /**
   * Nested binding for the included header, so its inner views are reached through header rather
   * than through fields on this class.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  /**
   * The divider fields are plain View, since bind only checks that they exist and does no typed
   * cast.
   */
  @NonNull
  public final View line01;

  @NonNull
  public final View line03;

  @NonNull
  public final View lineO2;

  @NonNull
  public final TextView setKickListTv;

  /**
   * Private; bind is the only caller and passes the root twice, once as the root and once as
   * chatRoomSettingRoot.
   */
  private FragmentHallSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatRoomSettingRoot, @NonNull TextView hallNoticeText,
      @NonNull LinearLayout hallSetupAdminLl, @NonNull LinearLayout hallSetupKicklistLl,
      @NonNull LinearLayout hallSetupNoticeLl, @NonNull LinearLayout hallSetupOperationLl,
      @NonNull LinearLayout hallSetupWelcomeLl, @NonNull TextView hallWelcomeText,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull View line01, @NonNull View line03,
      @NonNull View lineO2, @NonNull TextView setKickListTv) {
    this.rootView = rootView;
    this.chatRoomSettingRoot = chatRoomSettingRoot;
    this.hallNoticeText = hallNoticeText;
    this.hallSetupAdminLl = hallSetupAdminLl;
    this.hallSetupKicklistLl = hallSetupKicklistLl;
    this.hallSetupNoticeLl = hallSetupNoticeLl;
    this.hallSetupOperationLl = hallSetupOperationLl;
    this.hallSetupWelcomeLl = hallSetupWelcomeLl;
    this.hallWelcomeText = hallWelcomeText;
    this.header = header;
    this.line01 = line01;
    this.line03 = line03;
    this.lineO2 = lineO2;
    this.setKickListTv = setKickListTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

@NonNull
public static FragmentHallSetupBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so layout_ attributes on the root element are not applied.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentHallSetupBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent informs the layout params, but the attach itself is deferred to the explicit addView
  // below.
  View root = inflater.inflate(R.layout.fragment_hall_setup, parent, false);
  // Requires a non-null parent whenever attachToParent is true, since addView is then called on it
  // directly.
  if (attachToParent) {
    parent.addView(root);
  }
  // A missing view throws here, after any attach has already happened.
  return bind(root);
}

@NonNull
public static FragmentHallSetupBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its ID kept for the error message.
  int id;
  missingId: {
    // No lookup or null check is needed, because the root is the view passed in; this cast also
    // requires the root to be a ConstraintLayout.
    ConstraintLayout chatRoomSettingRoot = (ConstraintLayout) rootView;

    id = R.id.hall_notice_text;
    TextView hallNoticeText = ViewBindings.findChildViewById(rootView, id);
    if (hallNoticeText == null) {
      break missingId;
    }

    id = R.id.hall_setup_admin_ll;
    LinearLayout hallSetupAdminLl = ViewBindings.findChildViewById(rootView, id);
    if (hallSetupAdminLl == null) {
      break missingId;
    }

    id = R.id.hall_setup_kicklist_ll;
    LinearLayout hallSetupKicklistLl = ViewBindings.findChildViewById(rootView, id);
    if (hallSetupKicklistLl == null) {
      break missingId;
    }

    id = R.id.hall_setup_notice_ll;
    LinearLayout hallSetupNoticeLl = ViewBindings.findChildViewById(rootView, id);
    if (hallSetupNoticeLl == null) {
      break missingId;
    }

    id = R.id.hall_setup_operation_ll;
    LinearLayout hallSetupOperationLl = ViewBindings.findChildViewById(rootView, id);
    if (hallSetupOperationLl == null) {
      break missingId;
    }

    id = R.id.hall_setup_welcome_ll;
    LinearLayout hallSetupWelcomeLl = ViewBindings.findChildViewById(rootView, id);
    if (hallSetupWelcomeLl == null) {
      break missingId;
    }

    id = R.id.hall_welcome_text;
    TextView hallWelcomeText = ViewBindings.findChildViewById(rootView, id);
    if (hallWelcomeText == null) {
      break missingId;
    }

    id = R.id.header;
    View header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      break missingId;
    }
    // Runs only after the null check above, so IncludeHeaderBgWhiteBinding.bind never receives
    // null.
    IncludeHeaderBgWhiteBinding bindingHeader = IncludeHeaderBgWhiteBinding.bind(header);

    id = R.id.line_01;
    View line01 = ViewBindings.findChildViewById(rootView, id);
    if (line01 == null) {
      break missingId;
    }

    id = R.id.line_03;
    View line03 = ViewBindings.findChildViewById(rootView, id);
    if (line03 == null) {
      break missingId;
    }

    id = R.id.line_o2;
    View lineO2 = ViewBindings.findChildViewById(rootView, id);
    if (lineO2 == null) {
      break missingId;
    }

    id = R.id.set_kick_list_tv;
    TextView setKickListTv = ViewBindings.findChildViewById(rootView, id);
    if (setKickListTv == null) {
      break missingId;
    }

    // The root appears twice, once as the binding's root and once as chatRoomSettingRoot, so both
    // fields refer to one object.
    return new FragmentHallSetupBinding((ConstraintLayout) rootView, chatRoomSettingRoot,
        hallNoticeText, hallSetupAdminLl, hallSetupKicklistLl, hallSetupNoticeLl,
        hallSetupOperationLl, hallSetupWelcomeLl, hallWelcomeText, bindingHeader, line01, line03,
        lineO2, setKickListTv);
  }
  // id holds the ID whose lookup failed; its package:type/entry name goes into the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
