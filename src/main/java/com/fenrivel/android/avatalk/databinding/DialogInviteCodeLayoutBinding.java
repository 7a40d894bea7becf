/*
 * Binds the dialog_invite_code_layout layout, exposing a close image, confirm and title text
 * views, a CardView, an inner ConstraintLayout and an edit field as typed fields. The root is
 * itself a ConstraintLayout, distinct from the layoutMetInviteCode field. Both inflate overloads
 * funnel into bind, which looks the seven IDs up beneath the root in declaration order. It builds
 * the instance only when all are found and otherwise throws, so a constructed binding never
 * carries a null view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogInviteCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CardView layoutMain;

  @NonNull
  public final ConstraintLayout layoutMetInviteCode;

  @NonNull
  public final AppCompatEditText metInviteCode;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private DialogInviteCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btClose, @NonNull TextView btnConfirm, @NonNull CardView layoutMain,
      @NonNull ConstraintLayout layoutMetInviteCode, @NonNull AppCompatEditText metInviteCode,
      @NonNull TextView tvInviteCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnConfirm = btnConfirm;
    this.layoutMain = layoutMain;
    this.layoutMetInviteCode = layoutMetInviteCode;
    this.metInviteCode = metInviteCode;
    this.tvInviteCode = tvInviteCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; attaching is left to the explicit
    // addView so the returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.dialog_invite_code_layout, parent, false);
    // addView is called on parent without a null check, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCodeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups search beneath rootView by ID, so views nested inside containers such as
      // layout_main are found the same way as direct children.
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_main;
      CardView layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutMetInviteCode;
      ConstraintLayout layoutMetInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetInviteCode == null) {
        break missingId;
      }

      // Assigning to AppCompatEditText makes a differently typed view with this ID fail by
      // ClassCastException rather than by the missing-view message below.
      id = R.id.metInviteCode;
      AppCompatEditText metInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (metInviteCode == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogInviteCodeLayoutBinding((ConstraintLayout) rootView, btClose, btnConfirm,
          layoutMain, layoutMetInviteCode, metInviteCode, tvInviteCode, tvTitle);
    }
    // id still holds the ID of the lookup that broke out. If bt_close and btnConfirm resolve but
    // layout_main does not, the message names layout_main, and the remaining four IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
