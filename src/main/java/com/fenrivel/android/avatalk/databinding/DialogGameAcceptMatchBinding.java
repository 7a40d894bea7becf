/*
 * Binds the game match-accept dialog layout, rooted at a RoundLinearLayout, to eight typed child
 * views: an accept button, close icon, countdown text, game icon, tips text, title row, avatar
 * frame and nickname. inflate always delegates to bind. bind checks the children one at a time in
 * a fixed order and stops at the first one that is missing. The caller either gets a binding with
 * every field non-null or a NullPointerException naming the absent id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.RoundLinearLayout;

public final class DialogGameAcceptMatchBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView gameTips;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AvatarFrameView userIcon;

  @NonNull
  public final TextView userNick;

  private DialogGameAcceptMatchBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull IconfontTextView close,
      @NonNull TextView countDown, @NonNull ShapeableImageView gameIcon, @NonNull TextView gameTips,
      @NonNull LinearLayout titleLayout, @NonNull AvatarFrameView userIcon,
      @NonNull TextView userNick) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.close = close;
    this.countDown = countDown;
    this.gameIcon = gameIcon;
    this.gameTips = gameTips;
    this.titleLayout = titleLayout;
    this.userIcon = userIcon;
    this.userNick = userNick;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached root, equivalent to calling inflate(inflater, null, false).
   */
  @NonNull
  public static DialogGameAcceptMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameAcceptMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can generate matching layout params, and false
    // keeps it from adding the view. The manual addView below is the only place attaching happens.
    View root = inflater.inflate(R.layout.dialog_game_accept_match, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameAcceptMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, so the first missing view decides the message. For
    // example, if both close and count_down are absent, the error names close because it is
    // checked second while count_down is checked third.
    missingId: {
      id = R.id.accept_btn;
      // findChildViewById searches the root's descendants and returns null rather than throwing,
      // which is what lets each check below fall through to the labelled break.
      AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.close;
      IconfontTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ShapeableImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_tips;
      TextView gameTips = ViewBindings.findChildViewById(rootView, id);
      if (gameTips == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.user_icon;
      AvatarFrameView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_nick;
      TextView userNick = ViewBindings.findChildViewById(rootView, id);
      if (userNick == null) {
        break missingId;
      }

      // All eight locals are non-null here. The cast fails if the layout's root element is not a
      // RoundLinearLayout.
      return new DialogGameAcceptMatchBinding((RoundLinearLayout) rootView, acceptBtn, close,
          countDown, gameIcon, gameTips, titleLayout, userIcon, userNick);
    }
    // Reached only through a break, so id holds exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
