/*
 * Binds the dialog_tribe_member_handle_layout views: a divider, five LinearLayout rows (enterRoom,
 * enterUserInfo, kickOut, toManager, toMember) and a cancel text view. Inflation and binding run
 * through one path: each inflate overload inflates the layout and calls bind, which looks up every
 * child by ID before the private constructor stores them. Callers attach click handling to the
 * public fields and show the view returned by getRoot.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogTribeMemberHandleLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so the layout must keep that
   * root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final LinearLayout enterRoom;

  @NonNull
  public final LinearLayout enterUserInfo;

  @NonNull
  public final AppCompatTextView handleCancel;

  @NonNull
  public final LinearLayout kickOut;

  @NonNull
  public final LinearLayout toManager;

  @NonNull
  public final LinearLayout toMember;

  /**
   * Only bind calls this, so every argument has been found and is non-null.
   */
  private DialogTribeMemberHandleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View div, @NonNull LinearLayout enterRoom, @NonNull LinearLayout enterUserInfo,
      @NonNull AppCompatTextView handleCancel, @NonNull LinearLayout kickOut,
      @NonNull LinearLayout toManager, @NonNull LinearLayout toMember) {
    this.rootView = rootView;
    this.div = div;
    this.enterRoom = enterRoom;
    this.enterUserInfo = enterUserInfo;
    this.handleCancel = handleCancel;
    this.kickOut = kickOut;
    this.toManager = toManager;
    this.toMember = toMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTribeMemberHandleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTribeMemberHandleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: parent only supplies layout params, and
    // attaching happens below so bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_tribe_member_handle_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTribeMemberHandleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.enterRoom;
      LinearLayout enterRoom = ViewBindings.findChildViewById(rootView, id);
      if (enterRoom == null) {
        break missingId;
      }

      id = R.id.enterUserInfo;
      LinearLayout enterUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (enterUserInfo == null) {
        break missingId;
      }

      id = R.id.handleCancel;
      AppCompatTextView handleCancel = ViewBindings.findChildViewById(rootView, id);
      if (handleCancel == null) {
        break missingId;
      }

      id = R.id.kickOut;
      LinearLayout kickOut = ViewBindings.findChildViewById(rootView, id);
      if (kickOut == null) {
        break missingId;
      }

      id = R.id.toManager;
      LinearLayout toManager = ViewBindings.findChildViewById(rootView, id);
      if (toManager == null) {
        break missingId;
      }

      id = R.id.toMember;
      LinearLayout toMember = ViewBindings.findChildViewById(rootView, id);
      if (toMember == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogTribeMemberHandleLayoutBinding((ConstraintLayout) rootView, div, enterRoom,
          enterUserInfo, handleCancel, kickOut, toManager, toMember);
    }
    // For example, a layout without kickOut ends here with id still R.id.kickOut, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail fast here instead of leaving a null field that would break later at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
