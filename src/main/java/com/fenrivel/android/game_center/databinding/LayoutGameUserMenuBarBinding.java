/*
 * Binds the user menu bar layout, whose root is a ConstraintLayout, and exposes each required
 * child as a final field so callers avoid repeated lookups. A caller either inflates the tree
 * through inflate, which passes it to bind, or calls bind on a tree that already exists. bind
 * searches for every child by id in a fixed order. It builds the object only when all of them are
 * found, and otherwise throws with the first missing id. The settlement area is held as its own
 * binding object, built from the child found under layout_settle.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.rollingnumber.RollingNubmerView;
import com.fenrivel.android.game_center.R;
import com.fenrivel.android.widget_library.AvatarFrameView;
import com.fenrivel.android.widget_library.GameLevelTagView;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutGameUserMenuBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View batHeight;

  @NonNull
  public final ConstraintLayout clUserMenu;

  @NonNull
  public final SVGAImageView goldCoinAnim;

  @NonNull
  public final Group groupSettleDialog;

  @NonNull
  public final AvatarFrameView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * A nested binding wrapped around the view found under layout_settle, not a plain View. Reach
   * that area's children through this object.
   */
  @NonNull
  public final GameDialogGameoverSettlementBinding layoutSettle;

  @NonNull
  public final GameLevelTagView levelTag;

  @NonNull
  public final ImageView shareContainBg;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final RollingNubmerView tvBalanceValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vsTag;

  private LayoutGameUserMenuBarBinding(@NonNull ConstraintLayout rootView, @NonNull View batHeight,
      @NonNull ConstraintLayout clUserMenu, @NonNull SVGAImageView goldCoinAnim,
      @NonNull Group groupSettleDialog, @NonNull AvatarFrameView ivAvatar,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivTop,
      @NonNull GameDialogGameoverSettlementBinding layoutSettle,
      @NonNull GameLevelTagView levelTag, @NonNull ImageView shareContainBg,
      @NonNull ImageView shareIv, @NonNull RollingNubmerView tvBalanceValue,
      @NonNull TextView tvUserName, @NonNull View vsTag) {
    this.rootView = rootView;
    this.batHeight = batHeight;
    this.clUserMenu = clUserMenu;
    this.goldCoinAnim = goldCoinAnim;
    this.groupSettleDialog = groupSettleDialog;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.layoutSettle = layoutSettle;
    this.levelTag = levelTag;
    this.shareContainBg = shareContainBg;
    this.shareIv = shareIv;
    this.tvBalanceValue = tvBalanceValue;
    this.tvUserName = tvUserName;
    this.vsTag = vsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameUserMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameUserMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always switched off here and done by addView below instead.
    View root = inflater.inflate(R.layout.layout_game_user_menu_bar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameUserMenuBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its search, so a break leaves id holding the id that failed. Checks
    // run top to bottom, and views after a miss are never looked up.
    missingId: {
      id = R.id.batHeight;
      // The result type comes from the variable it is assigned to. A view of another class under
      // an id therefore fails with a ClassCastException at that assignment.
      View batHeight = ViewBindings.findChildViewById(rootView, id);
      if (batHeight == null) {
        break missingId;
      }

      // The menu container is the root itself, so no search is made. A root that is not a
      // ConstraintLayout fails this cast with a ClassCastException.
      ConstraintLayout clUserMenu = (ConstraintLayout) rootView;

      id = R.id.gold_coin_anim;
      SVGAImageView goldCoinAnim = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinAnim == null) {
        break missingId;
      }

      id = R.id.group_settle_dialog;
      Group groupSettleDialog = ViewBindings.findChildViewById(rootView, id);
      if (groupSettleDialog == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarFrameView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_settle;
      View layoutSettle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettle == null) {
        break missingId;
      }
      // Runs only once the layout_settle child has been found. An exception thrown inside the
      // nested bind leaves this method directly, without the message built below.
      GameDialogGameoverSettlementBinding binding_layoutSettle = GameDialogGameoverSettlementBinding.bind(layoutSettle);

      id = R.id.levelTag;
      GameLevelTagView levelTag = ViewBindings.findChildViewById(rootView, id);
      if (levelTag == null) {
        break missingId;
      }

      id = R.id.shareContainBg;
      ImageView shareContainBg = ViewBindings.findChildViewById(rootView, id);
      if (shareContainBg == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      RollingNubmerView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vs_tag;
      View vsTag = ViewBindings.findChildViewById(rootView, id);
      if (vsTag == null) {
        break missingId;
      }

      // Reached only when all thirteen searches succeeded. The root is cast again, giving the same
      // object already stored as clUserMenu.
      return new LayoutGameUserMenuBarBinding((ConstraintLayout) rootView, batHeight, clUserMenu,
          goldCoinAnim, groupSettleDialog, ivAvatar, ivClose, ivTop, binding_layoutSettle,
          levelTag, shareContainBg, shareIv, tvBalanceValue, tvUserName, vsTag);
    }
    // Converts the numeric id to its resource name for the message. For example, if tv_user_name
    // is the first absent view, the name ends in id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
