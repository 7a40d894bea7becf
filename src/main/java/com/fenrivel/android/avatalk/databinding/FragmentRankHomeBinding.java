/*
 * Holds typed references to the views of the rank home screen layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads read the layout and pass its root to
 * bind. bind finds each required child by ID, stops at the first one that is absent, and hands all
 * the views it found to the private constructor. bind can also be called directly on a view that
 * was inflated elsewhere. Every field is final and is set once, so an instance keeps the views
 * found when it was built.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

/**
 * Instances are created only through bind, which ensures that every public view field refers to a
 * view it actually found.
 */
public final class FragmentRankHomeBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so binding a view of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton btnReceived;

  @NonNull
  public final RadioButton btnRoom;

  @NonNull
  public final RadioButton btnSent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ViewPager2 giftRankingViewpager;

  @NonNull
  public final TextView rankHelpText;

  @NonNull
  public final IconfontTextView tipIcon;

  @NonNull
  public final IconfontTextView titleBack;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final RadioGroup titleGroup;

  private FragmentRankHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton btnReceived, @NonNull RadioButton btnRoom, @NonNull RadioButton btnSent,
      @NonNull TextView dialogTitle, @NonNull ViewPager2 giftRankingViewpager,
      @NonNull TextView rankHelpText, @NonNull IconfontTextView tipIcon,
      @NonNull IconfontTextView titleBack, @NonNull LinearLayout titleBar,
      @NonNull RadioGroup titleGroup) {
    this.rootView = rootView;
    this.btnReceived = btnReceived;
    this.btnRoom = btnRoom;
    this.btnSent = btnSent;
    this.dialogTitle = dialogTitle;
    this.giftRankingViewpager = giftRankingViewpager;
    this.rankHelpText = rankHelpText;
    this.tipIcon = tipIcon;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.titleGroup = titleGroup;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always refused here and done below if the caller asked for it.
    View root = inflater.inflate(R.layout.fragment_rank_home, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because this call goes straight to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankHomeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and lands on the error
    // path, with id still holding the ID that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first gap. For example, if both btn_room and
      // title_bar were missing, only btn_room would be reported.
      id = R.id.btn_received;
      RadioButton btnReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnReceived == null) {
        break missingId;
      }

      id = R.id.btn_room;
      RadioButton btnRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnRoom == null) {
        break missingId;
      }

      id = R.id.btn_sent;
      RadioButton btnSent = ViewBindings.findChildViewById(rootView, id);
      if (btnSent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.gift_ranking_viewpager;
      ViewPager2 giftRankingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (giftRankingViewpager == null) {
        break missingId;
      }

      id = R.id.rank_help_text;
      TextView rankHelpText = ViewBindings.findChildViewById(rootView, id);
      if (rankHelpText == null) {
        break missingId;
      }

      id = R.id.tipIcon;
      IconfontTextView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.title_back;
      IconfontTextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_group;
      RadioGroup titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned a view.
      return new FragmentRankHomeBinding((RelativeLayout) rootView, btnReceived, btnRoom, btnSent,
          dialogTitle, giftRankingViewpager, rankHelpText, tipIcon, titleBack, titleBar,
          titleGroup);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
