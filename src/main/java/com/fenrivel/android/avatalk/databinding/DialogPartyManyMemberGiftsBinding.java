/*
 * Gives typed access to the views of the dialog_party_many_member_gifts layout, so callers do not
 * repeat id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves six child ids in a fixed order. It then either returns a binding whose fields
 * never change or throws, naming the first id it could not find. The root RelativeLayout is
 * reachable both through getRoot and as the public backgroundLayout field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.GuideView;
import com.fenrivel.android.avatalk.view.RechargeView;
import com.fenrivel.android.avatalk.view.giftView.GiftView;

public final class DialogPartyManyMemberGiftsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root view. bind takes it from the root itself, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final GuideView eventGuide;

  @NonNull
  public final GiftView giftView;

  @NonNull
  public final RechargeView recharge;

  @NonNull
  public final RecyclerView selectUserRecycler;

  @NonNull
  public final LinearLayout userInfoLayout;

  private DialogPartyManyMemberGiftsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull TextView dialogTitle,
      @NonNull GuideView eventGuide, @NonNull GiftView giftView, @NonNull RechargeView recharge,
      @NonNull RecyclerView selectUserRecycler, @NonNull LinearLayout userInfoLayout) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.dialogTitle = dialogTitle;
    this.eventGuide = eventGuide;
    this.giftView = giftView;
    this.recharge = recharge;
    this.selectUserRecycler = selectUserRecycler;
    this.userInfoLayout = userInfoLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyManyMemberGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyManyMemberGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done by addView below, so bind
    // always receives the layout root and never the parent. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_party_many_member_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyManyMemberGiftsBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a RelativeLayout therefore fails with
    // ClassCastException, not with the missing-view exception.
    RelativeLayout backgroundLayout = (RelativeLayout) rootView;

    int id;
    // Each step sets id before it searches, so a null result breaks out with id still naming the
    // view that was not found. For example, if dialog_title is found but eventGuide is not, the
    // last four lookups are skipped and the message names eventGuide.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.eventGuide;
      GuideView eventGuide = ViewBindings.findChildViewById(rootView, id);
      if (eventGuide == null) {
        break missingId;
      }

      id = R.id.giftView;
      GiftView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.recharge;
      RechargeView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.select_user_recycler;
      RecyclerView selectUserRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectUserRecycler == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      return new DialogPartyManyMemberGiftsBinding((RelativeLayout) rootView, backgroundLayout,
          dialogTitle, eventGuide, giftView, recharge, selectUserRecycler, userInfoLayout);
    }
    // getResourceName returns the package:type/entry form, so the message shows the readable id
    // and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
