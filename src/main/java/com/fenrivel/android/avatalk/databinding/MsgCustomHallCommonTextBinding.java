/*
 * Binds the msg_custom_hall_common_text layout, a LinearLayout root with six children: a
 * ConstraintLayout, two ImageViews, a nested LinearLayout, a TextTranslationView and a TextView.
 * inflate creates the tree and passes its root to bind. bind looks up each child by ID in a fixed
 * order and keeps the references in final fields. If any child is absent, it throws a
 * NullPointerException naming the first absent ID and builds no binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.TextTranslationView;

public final class MsgCustomHallCommonTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout hallCommonMsgTranslatingLayout;

  @NonNull
  public final ImageView ivPendant;

  /**
   * Found by ID among the root's children, so it is a separate view from the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextTranslationView textTranslationView;

  /**
   * Typed as ImageView, as the lookup in bind expects.
   */
  @NonNull
  public final ImageView tvGameIcon;

  @NonNull
  public final TextView tvText;

  private MsgCustomHallCommonTextBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout hallCommonMsgTranslatingLayout, @NonNull ImageView ivPendant,
      @NonNull LinearLayout llRootView, @NonNull TextTranslationView textTranslationView,
      @NonNull ImageView tvGameIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.hallCommonMsgTranslatingLayout = hallCommonMsgTranslatingLayout;
    this.ivPendant = ivPendant;
    this.llRootView = llRootView;
    this.textTranslationView = textTranslationView;
    this.tvGameIcon = tvGameIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomHallCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomHallCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent and returns
    // the root itself, not parent.
    View root = inflater.inflate(R.layout.msg_custom_hall_common_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomHallCommonTextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Checks run in the order hall_common_msg_translating_layout, ivPendant, llRootView,
    // textTranslationView, tv_game_icon, tv_text. A null result breaks out with id unchanged since
    // that check, so the message names the first ID missing. For example, if only tv_text is
    // absent, the first five lookups succeed and the message names tv_text.
    missingId: {
      id = R.id.hall_common_msg_translating_layout;
      ConstraintLayout hallCommonMsgTranslatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (hallCommonMsgTranslatingLayout == null) {
        break missingId;
      }

      id = R.id.ivPendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.textTranslationView;
      TextTranslationView textTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (textTranslationView == null) {
        break missingId;
      }

      id = R.id.tv_game_icon;
      ImageView tvGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a LinearLayout for the cast.
      return new MsgCustomHallCommonTextBinding((LinearLayout) rootView,
          hallCommonMsgTranslatingLayout, ivPendant, llRootView, textTranslationView, tvGameIcon,
          tvText);
    }
    // Converts the int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
