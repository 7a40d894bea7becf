/*
 * Binds the thirteen child views of dialog_game_enter_confirm under a ConstraintLayout root: two
 * plain Views, seven TextViews, three ImageViews and one ImageFilterView. Each inflate overload
 * builds the tree and passes it to bind. bind resolves every child in a fixed order and constructs
 * the binding only if all thirteen are present; otherwise it throws before any instance exists.
 * The public fields are final, so a binding always refers to the views it was created with.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class DialogGameEnterConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgBottom and bgV1 are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgV1;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView gameContantTv;

  @NonNull
  public final ImageFilterView gameIconIv;

  @NonNull
  public final ImageView gameIconOutBg;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final ImageView gameShareTopBg;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final TextView playersTv;

  @NonNull
  public final ImageView recommendTagIv;

  @NonNull
  public final TextView tipTv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private DialogGameEnterConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBottom,
      @NonNull View bgV1, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull TextView gameContantTv, @NonNull ImageFilterView gameIconIv,
      @NonNull ImageView gameIconOutBg, @NonNull TextView gameNameTv,
      @NonNull ImageView gameShareTopBg, @NonNull TextView hotTv, @NonNull TextView playersTv,
      @NonNull ImageView recommendTagIv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgV1 = bgV1;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.gameContantTv = gameContantTv;
    this.gameIconIv = gameIconIv;
    this.gameIconOutBg = gameIconOutBg;
    this.gameNameTv = gameNameTv;
    this.gameShareTopBg = gameShareTopBg;
    this.hotTv = hotTv;
    this.playersTv = playersTv;
    this.recommendTagIv = recommendTagIv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameEnterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameEnterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater. addView
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_enter_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameEnterConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the field order, so with several views absent the exception names the
      // earliest, e.g. bgV1 before cancelTv.
      id = R.id.bgBottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bgV1;
      View bgV1 = ViewBindings.findChildViewById(rootView, id);
      if (bgV1 == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.gameContantTv;
      TextView gameContantTv = ViewBindings.findChildViewById(rootView, id);
      if (gameContantTv == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      // findChildViewById is generic over the result type. If the view with this id is not an
      // ImageFilterView, the assignment fails with ClassCastException rather than the missing-view
      // error.
      ImageFilterView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.gameIconOutBg;
      ImageView gameIconOutBg = ViewBindings.findChildViewById(rootView, id);
      if (gameIconOutBg == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      // The id here is game_share_top_bg in snake case while the field is gameShareTopBg. On
      // failure, the reported resource name uses the id's form.
      id = R.id.game_share_top_bg;
      ImageView gameShareTopBg = ViewBindings.findChildViewById(rootView, id);
      if (gameShareTopBg == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.playersTv;
      TextView playersTv = ViewBindings.findChildViewById(rootView, id);
      if (playersTv == null) {
        break missingId;
      }

      id = R.id.recommendTagIv;
      ImageView recommendTagIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTagIv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root is of another type. The
      // argument order must match the constructor's parameter order: several parameters share a
      // type, so a swap would still compile and bind the wrong views.
      return new DialogGameEnterConfirmBinding((ConstraintLayout) rootView, bgBottom, bgV1,
          cancelTv, confirmTv, gameContantTv, gameIconIv, gameIconOutBg, gameNameTv, gameShareTopBg,
          hotTv, playersTv, recommendTagIv, tipTv);
    }
    // id still holds the lookup that failed, so getResourceName returns that view's full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
