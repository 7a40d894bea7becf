/*
 * Gives typed access to the views of the dialog_chatroom_big_upgrade layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up four required children by
 * resource ID in a fixed order and builds the binding only when all of them are found; otherwise
 * it throws.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogChatroomBigUpgradeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to RelativeLayout before it is
   * stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView tvSummary;

  private DialogChatroomBigUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTitle, @NonNull ImageView ivWealthLevel,
      @NonNull SVGAImageView svgaView, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.ivWealthLevel = ivWealthLevel;
    this.svgaView = svgaView;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatroomBigUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatroomBigUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a given parent only supplies the root's layout params and
    // inflate returns the layout's own root, which is what bind needs; attaching, if asked for, is
    // done below.
    View root = inflater.inflate(R.layout.dialog_chatroom_big_upgrade, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatroomBigUpgradeBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_wealth_level;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogChatroomBigUpgradeBinding((RelativeLayout) rootView, ivTitle, ivWealthLevel,
          svgaView, tvSummary);
    }
    // For example, if iv_title is found but iv_wealth_level is not, id is R.id.iv_wealth_level
    // here and the message names that ID; svgaView and tv_summary are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
