/*
 * Holds typed references to the views of the fragment_game_sud layout, so callers reach them
 * without doing their own lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order, stops at the first one that is
 * absent and throws an exception naming it; otherwise it builds one instance whose fields never
 * change. The settlement area is wrapped in its own GameDialogGameoverSettlementBinding, so that
 * class's bind checks the area's children while this binding is being built.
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
import com.fenrivel.android.chat_input_library.ChatInputWidget;
import com.fenrivel.android.game_center.R;
import com.fenrivel.android.sud.view.GameChatGroupView;
import com.fenrivel.android.sud.view.SudGameView;
import com.fenrivel.android.widget_library.AvatarFrameView;
import com.fenrivel.android.widget_library.GameLevelTagView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentGameSudBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View batHeight;

  @NonNull
  public final AppCompatImageView bgSettle;

  @NonNull
  public final ChatInputWidget chatInputWidget;

  @NonNull
  public final GameChatGroupView gameChatGroupView;

  @NonNull
  public final SudGameView gameContainer;

  @NonNull
  public final SVGAImageView goldCoinAnim;

  @NonNull
  public final Group groupSettleDialog;

  @NonNull
  public final View inputOverlay;

  @NonNull
  public final AvatarFrameView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * This is a nested binding rather than a view: use layoutSettle.getRoot() for the settlement
   * view itself and its fields for the views inside it.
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

  /**
   * Private, so the only way to get an instance is bind, which passes only views it actually found
   * under the root.
   */
  private FragmentGameSudBinding(@NonNull ConstraintLayout rootView, @NonNull View batHeight,
      @NonNull AppCompatImageView bgSettle, @NonNull ChatInputWidget chatInputWidget,
      @NonNull GameChatGroupView gameChatGroupView, @NonNull SudGameView gameContainer,
      @NonNull SVGAImageView goldCoinAnim, @NonNull Group groupSettleDialog,
      @NonNull View inputOverlay, @NonNull AvatarFrameView ivAvatar, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivTop, @NonNull GameDialogGameoverSettlementBinding layoutSettle,
      @NonNull GameLevelTagView levelTag, @NonNull ImageView shareContainBg,
      @NonNull ImageView shareIv, @NonNull RollingNubmerView tvBalanceValue,
      @NonNull TextView tvUserName, @NonNull View vsTag) {
    this.rootView = rootView;
    this.batHeight = batHeight;
    this.bgSettle = bgSettle;
    this.chatInputWidget = chatInputWidget;
    this.gameChatGroupView = gameChatGroupView;
    this.gameContainer = gameContainer;
    this.goldCoinAnim = goldCoinAnim;
    this.groupSettleDialog = groupSettleDialog;
    this.inputOverlay = inputOverlay;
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
  public static FragmentGameSudBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is what bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_game_sud, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it holds the id of the first view not
    // found, and later ids are never checked. For example, if batHeight exists but bg_settle does
    // not, the exception names bg_settle.
    missingId: {
      id = R.id.batHeight;
      // findChildViewById searches only the views below rootView, so an id carried by the root
      // itself does not match here.
      View batHeight = ViewBindings.findChildViewById(rootView, id);
      if (batHeight == null) {
        break missingId;
      }

      id = R.id.bg_settle;
      AppCompatImageView bgSettle = ViewBindings.findChildViewById(rootView, id);
      if (bgSettle == null) {
        break missingId;
      }

      id = R.id.chatInputWidget;
      ChatInputWidget chatInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (chatInputWidget == null) {
        break missingId;
      }

      id = R.id.gameChatGroupView;
      GameChatGroupView gameChatGroupView = ViewBindings.findChildViewById(rootView, id);
      if (gameChatGroupView == null) {
        break missingId;
      }

      id = R.id.game_container;
      SudGameView gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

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

      id = R.id.inputOverlay;
      View inputOverlay = ViewBindings.findChildViewById(rootView, id);
      if (inputOverlay == null) {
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
      // The nested bind can itself throw if one of the settlement area's own children is missing;
      // that happens before levelTag and the views after it are checked.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, after every lookup has succeeded.
      return new FragmentGameSudBinding((ConstraintLayout) rootView, batHeight, bgSettle,
          chatInputWidget, gameChatGroupView, gameContainer, goldCoinAnim, groupSettleDialog,
          inputOverlay, ivAvatar, ivClose, ivTop, binding_layoutSettle, levelTag, shareContainBg,
          shareIv, tvBalanceValue, tvUserName, vsTag);
    }
    // getResourceName turns the int id into its full resource name, with package, type and entry,
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
