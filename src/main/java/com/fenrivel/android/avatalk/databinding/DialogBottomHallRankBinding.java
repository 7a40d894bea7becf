/*
 * Binds the dialog_bottom_hall_rank layout, a ranking dialog with a title, a cancel icon, a tip
 * icon, a RadioGroup of two RadioButtons and a ViewPager. inflate turns the layout into views and
 * passes the root to bind, which finds all seven children in turn and returns a binding only when
 * all are present. The radio buttons and the group are separate fields, so callers can listen on
 * the group or on each button, and the pager is exposed directly for its adapter and page changes.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogBottomHallRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnPersonal;

  @NonNull
  public final RadioButton btnRoom;

  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ViewPager hallRankViewpager;

  @NonNull
  public final IconfontTextView tipIcon;

  @NonNull
  public final RadioGroup titleGroup;

  /**
   * Private constructor; bind is its only caller.
   */
  private DialogBottomHallRankBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnPersonal, @NonNull RadioButton btnRoom,
      @NonNull IconfontTextView cancel, @NonNull TextView dialogTitle,
      @NonNull ViewPager hallRankViewpager, @NonNull IconfontTextView tipIcon,
      @NonNull RadioGroup titleGroup) {
    this.rootView = rootView;
    this.btnPersonal = btnPersonal;
    this.btnRoom = btnRoom;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.hallRankViewpager = hallRankViewpager;
    this.tipIcon = tipIcon;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomHallRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomHallRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching, so the returned root is the layout's top element; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_bottom_hall_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomHallRankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order, not nesting: the buttons are checked before their
      // group title_group, which comes last.
      id = R.id.btn_personal;
      RadioButton btnPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonal == null) {
        break missingId;
      }

      id = R.id.btn_room;
      RadioButton btnRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnRoom == null) {
        break missingId;
      }

      id = R.id.cancel;
      IconfontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.hallRankViewpager;
      ViewPager hallRankViewpager = ViewBindings.findChildViewById(rootView, id);
      if (hallRankViewpager == null) {
        break missingId;
      }

      id = R.id.tipIcon;
      IconfontTextView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.title_group;
      RadioGroup titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogBottomHallRankBinding((LinearLayout) rootView, btnPersonal, btnRoom, cancel,
          dialogTitle, hallRankViewpager, tipIcon, titleGroup);
    }
    // If, say, tipIcon is absent, the first five lookups succeed, id is R.id.tipIcon, and
    // title_group is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
