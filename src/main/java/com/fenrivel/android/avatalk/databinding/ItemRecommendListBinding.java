/*
 * Exposes the three required views of the item_recommend_list tree, a LinearLayout root holding an
 * AvatarFrameView and two TextViews, once bind has found all of them; inflate creates the tree and
 * hands it to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class ItemRecommendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AvatarFrameView, so the view with ID user_icon must be of that class, or bind
   * fails with ClassCastException at the implicit cast.
   */
  @NonNull
  public final AvatarFrameView userIcon;

  @NonNull
  public final TextView userMatchTv;

  @NonNull
  public final TextView userNicknameTv;

  private ItemRecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView userIcon, @NonNull TextView userMatchTv,
      @NonNull TextView userNicknameTv) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.userMatchTv = userMatchTv;
    this.userNicknameTv = userNicknameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no layout params from a container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching to parent is a
    // separate step, taken only when asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendListBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.user_icon;
      AvatarFrameView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_match_tv;
      TextView userMatchTv = ViewBindings.findChildViewById(rootView, id);
      if (userMatchTv == null) {
        break missingId;
      }

      id = R.id.user_nickname_tv;
      TextView userNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameTv == null) {
        break missingId;
      }

      return new ItemRecommendListBinding((LinearLayout) rootView, userIcon, userMatchTv,
          userNicknameTv);
    }
    // Reachable only through a break. For example, a missing user_icon stops at the first lookup,
    // and the message carries its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
