/*
 * Gives typed access to the nine child views of the item_pk_mode layout, so callers skip repeated
 * id lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when every one is found. The first
 * missing child ends the lookup with a NullPointerException that names its id. All fields are
 * final and set once in the private constructor, so a binding stays tied to the tree it was built
 * from.
 */
package com.fenrivel.android.game_pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_pk.R;

public final class ItemPkModeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so callers reach it only through getRoot, which returns
   * it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorBg;

  @NonNull
  public final TextView entryFeeTv;

  @NonNull
  public final TextView freeTipTv;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final AppCompatTextView matchWinRewardTv;

  @NonNull
  public final TextView pkModeNameTv;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final AppCompatTextView winContentTv;

  /**
   * A ConstraintLayout Group holds no children of its own; it applies its visibility to the views
   * it references, so changing winLl affects several views at once.
   */
  @NonNull
  public final Group winLl;

  private ItemPkModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView colorBg,
      @NonNull TextView entryFeeTv, @NonNull TextView freeTipTv, @NonNull ImageView goldIcon,
      @NonNull AppCompatTextView matchWinRewardTv, @NonNull TextView pkModeNameTv,
      @NonNull ImageView topIcon, @NonNull AppCompatTextView winContentTv, @NonNull Group winLl) {
    this.rootView = rootView;
    this.colorBg = colorBg;
    this.entryFeeTv = entryFeeTv;
    this.freeTipTv = freeTipTv;
    this.goldIcon = goldIcon;
    this.matchWinRewardTv = matchWinRewardTv;
    this.pkModeNameTv = pkModeNameTv;
    this.topIcon = topIcon;
    this.winContentTv = winContentTv;
    this.winLl = winLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lets the inflater build matching layout params. Attaching happens
    // in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pk_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.colorBg;
      // findChildViewById searches the root's descendants but not the root itself. It returns null
      // for a root that is not a ViewGroup, in which case colorBg is the id reported.
      ImageView colorBg = ViewBindings.findChildViewById(rootView, id);
      if (colorBg == null) {
        break missingId;
      }

      id = R.id.entryFeeTv;
      TextView entryFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (entryFeeTv == null) {
        break missingId;
      }

      id = R.id.freeTipTv;
      TextView freeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTipTv == null) {
        break missingId;
      }

      id = R.id.goldIcon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.matchWinRewardTv;
      // The result is cast to AppCompatTextView on assignment, so a view of another type under
      // this id throws ClassCastException instead of taking the missing-view path.
      AppCompatTextView matchWinRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (matchWinRewardTv == null) {
        break missingId;
      }

      id = R.id.pkModeNameTv;
      TextView pkModeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pkModeNameTv == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.winContentTv;
      AppCompatTextView winContentTv = ViewBindings.findChildViewById(rootView, id);
      if (winContentTv == null) {
        break missingId;
      }

      id = R.id.winLl;
      Group winLl = ViewBindings.findChildViewById(rootView, id);
      if (winLl == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemPkModeBinding((ConstraintLayout) rootView, colorBg, entryFeeTv, freeTipTv,
          goldIcon, matchWinRewardTv, pkModeNameTv, topIcon, winContentTv, winLl);
    }
    // id still holds the lookup that failed. For example, if colorBg and entryFeeTv exist but
    // freeTipTv does not, the message names freeTipTv's resource and the six ids after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
