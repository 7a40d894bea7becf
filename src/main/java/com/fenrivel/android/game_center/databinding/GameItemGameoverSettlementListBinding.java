/*
 * Binds the game_item_gameover_settlement_list layout. The three-argument inflate, with a parent
 * and attachToParent false, yields a root sized by that parent's layout params but not added to
 * it. bind resolves nine required children in a fixed order and throws on the first one absent, so
 * a returned instance always holds all of them. Callers then set text and images through the
 * public fields and add or show getRoot() themselves.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_center.R;
import com.fenrivel.android.widget_library.AvatarFrameView;
import com.fenrivel.android.widget_library.GameLevelTagView;

public final class GameItemGameoverSettlementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bgBottom;

  @NonNull
  public final ImageFilterView bgMsk;

  /**
   * bgWinner is a Group, so setting its visibility shows or hides all the views it references
   * together; it has no content of its own.
   */
  @NonNull
  public final Group bgWinner;

  @NonNull
  public final TextView goldcountTv;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final GameLevelTagView levelTag;

  /**
   * An AppCompatTextView field, while the other text fields use TextView; assigning it to a
   * TextView variable works because it extends TextView.
   */
  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AvatarFrameView userIcon;

  @NonNull
  public final TextView userNicknameTv;

  /**
   * Private, so instances come only from bind and every field is non-null.
   */
  private GameItemGameoverSettlementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView bgBottom, @NonNull ImageFilterView bgMsk, @NonNull Group bgWinner,
      @NonNull TextView goldcountTv, @NonNull AppCompatImageView ivCoin,
      @NonNull GameLevelTagView levelTag, @NonNull AppCompatTextView tvIndex,
      @NonNull AvatarFrameView userIcon, @NonNull TextView userNicknameTv) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgMsk = bgMsk;
    this.bgWinner = bgWinner;
    this.goldcountTv = goldcountTv;
    this.ivCoin = ivCoin;
    this.levelTag = levelTag;
    this.tvIndex = tvIndex;
    this.userIcon = userIcon;
    this.userNicknameTv = userNicknameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemGameoverSettlementListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent; the root then keeps only the layout params its own layout sets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemGameoverSettlementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the row's root rather than parent, and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.game_item_gameover_settlement_list, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemGameoverSettlementListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, and id is set before each one, so the exception reports the
    // earliest missing view. For example, if bg_bottom and bg_msk exist but bg_winner does not,
    // the message names bg_winner and goldcount_tv onward are not searched.
    missingId: {
      id = R.id.bg_bottom;
      // findChildViewById looks through rootView's descendants, so the root view's own id is never
      // a match.
      ImageFilterView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_msk;
      ImageFilterView bgMsk = ViewBindings.findChildViewById(rootView, id);
      if (bgMsk == null) {
        break missingId;
      }

      id = R.id.bg_winner;
      Group bgWinner = ViewBindings.findChildViewById(rootView, id);
      if (bgWinner == null) {
        break missingId;
      }

      id = R.id.goldcount_tv;
      TextView goldcountTv = ViewBindings.findChildViewById(rootView, id);
      if (goldcountTv == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.levelTag;
      GameLevelTagView levelTag = ViewBindings.findChildViewById(rootView, id);
      if (levelTag == null) {
        break missingId;
      }

      id = R.id.tv_index;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.user_icon;
      AvatarFrameView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_nickname_tv;
      TextView userNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameTv == null) {
        break missingId;
      }

      // Casting requires the row layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new GameItemGameoverSettlementListBinding((ConstraintLayout) rootView, bgBottom, bgMsk,
          bgWinner, goldcountTv, ivCoin, levelTag, tvIndex, userIcon, userNicknameTv);
    }
    // getResourceName gives the package, type and entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
