/*
 * Gives typed access to the five required views of the dialog_chatroom_upgrade layout, rooted at a
 * RelativeLayout. Both inflate overloads hand the inflated root to bind. bind resolves the
 * children by resource ID one at a time and either returns a fully populated binding or throws,
 * naming the first ID it could not find.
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

public final class DialogChatroomUpgradeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; every public field is a view found under this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DialogChatroomUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBadge, @NonNull SVGAImageView svgaView, @NonNull TextView tvLevel,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.svgaView = svgaView;
    this.tvLevel = tvLevel;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatroomUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatroomUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used here only for layout params; with a null parent the root gets none,
    // and the same root goes to bind either way.
    View root = inflater.inflate(R.layout.dialog_chatroom_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatroomUpgradeBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // R.id.svgaView is also looked up by the big upgrade binding; each lookup is limited to the
      // given root, so the shared name causes no clash.
      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here instead of the missing-view error.
      return new DialogChatroomUpgradeBinding((RelativeLayout) rootView, ivBadge, svgaView, tvLevel,
          tvSummary, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
