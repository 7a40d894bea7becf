/*
 * Binds the dialog_user_info_card layout, the largest binding here: a ConstraintLayout root plus
 * fourteen required children. These are ImageViews, TextViews, two nested ConstraintLayout
 * sections, a ConstraintLayout Placeholder and a UserInfoView. Both inflate overloads build the
 * tree and hand it to bind. bind resolves each id one after another and assembles the binding only
 * when all fourteen are present. A missing id ends the search at once and is thrown as a
 * NullPointerException carrying its resource name, so every public field of a returned binding is
 * non-null.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.user.UserInfoView;

/**
 * Immutable holder: fourteen public child references plus a private root, all set once by the
 * constructor, which only bind calls.
 */
public final class DialogUserInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView ivGameLevel;

  /**
   * One of two ConstraintLayout sections nested inside the root; both are resolved by id like leaf
   * views.
   */
  @NonNull
  public final ConstraintLayout layoutGameInfo;

  @NonNull
  public final ConstraintLayout layoutProfile;

  /**
   * A ConstraintLayout Placeholder, a helper that can take the position of another view in the
   * same ConstraintLayout. It is typed as Placeholder, so the view under placeHolderAvatarTop must
   * be one.
   */
  @NonNull
  public final Placeholder placeHolderAvatarTop;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRankTitle;

  /**
   * Field name is camelCase, but its id is tv_user_id, the one snake_case id in this layout; keep
   * the two in step when renaming.
   */
  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWinRate;

  @NonNull
  public final TextView tvWinRateTitle;

  /**
   * Typed as the library's UserInfoView; a view of any other type under userInfoV makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final UserInfoView userInfoV;

  /**
   * Fifteen parameters in the same order bind passes them; several share a type, so a swapped
   * argument would still compile and bind the wrong view.
   */
  private DialogUserInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView copyIcon, @NonNull ImageView icArrow, @NonNull ImageView ivGameLevel,
      @NonNull ConstraintLayout layoutGameInfo, @NonNull ConstraintLayout layoutProfile,
      @NonNull Placeholder placeHolderAvatarTop, @NonNull ImageView topBg,
      @NonNull TextView tvLevelTitle, @NonNull TextView tvRankNum, @NonNull TextView tvRankTitle,
      @NonNull TextView tvUserId, @NonNull TextView tvWinRate, @NonNull TextView tvWinRateTitle,
      @NonNull UserInfoView userInfoV) {
    this.rootView = rootView;
    this.copyIcon = copyIcon;
    this.icArrow = icArrow;
    this.ivGameLevel = ivGameLevel;
    this.layoutGameInfo = layoutGameInfo;
    this.layoutProfile = layoutProfile;
    this.placeHolderAvatarTop = placeHolderAvatarTop;
    this.topBg = topBg;
    this.tvLevelTitle = tvLevelTitle;
    this.tvRankNum = tvRankNum;
    this.tvRankTitle = tvRankTitle;
    this.tvUserId = tvUserId;
    this.tvWinRate = tvWinRate;
    this.tvWinRateTitle = tvWinRateTitle;
    this.userInfoV = userInfoV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in the inflater and done by addView below. attachToParent true needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_user_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.copyIcon;
      // findChildViewById searches only the root's descendants. Each result is cast to the
      // declared variable type, so a wrong type fails with ClassCastException instead of the
      // missing-view error.
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.icArrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ivGameLevel;
      ImageView ivGameLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLevel == null) {
        break missingId;
      }

      id = R.id.layoutGameInfo;
      // Nested ConstraintLayouts are looked up by id from the root like any other descendant;
      // their children are not bound separately.
      ConstraintLayout layoutGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameInfo == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.placeHolderAvatarTop;
      Placeholder placeHolderAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderAvatarTop == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvLevelTitle;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvRankNum;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tvRankTitle;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      // Resolved through R.id.tv_user_id, unlike the camelCase ids around it.
      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvWinRate;
      TextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      id = R.id.tvWinRateTitle;
      TextView tvWinRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRateTitle == null) {
        break missingId;
      }

      id = R.id.userInfoV;
      // The last of the fourteen lookups; reaching the constructor means every earlier lookup
      // returned non-null.
      UserInfoView userInfoV = ViewBindings.findChildViewById(rootView, id);
      if (userInfoV == null) {
        break missingId;
      }

      // The cast requires the inflated or given root to be a ConstraintLayout.
      return new DialogUserInfoCardBinding((ConstraintLayout) rootView, copyIcon, icArrow,
          ivGameLevel, layoutGameInfo, layoutProfile, placeHolderAvatarTop, topBg, tvLevelTitle,
          tvRankNum, tvRankTitle, tvUserId, tvWinRate, tvWinRateTitle, userInfoV);
    }
    // Example: if icArrow is missing but copyIcon exists, id was reassigned to R.id.icArrow before
    // the break. The message therefore ends with package:id/icArrow, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
