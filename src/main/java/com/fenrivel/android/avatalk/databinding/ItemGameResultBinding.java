/*
 * Holds typed references to the views of a game result row: a RelativeLayout root with an
 * AvatarFrameView, a ShineTextView name and two plain TextViews. inflate builds the layout and
 * passes its root to bind. bind finds each child by id and throws a NullPointerException with the
 * resource name of the first one missing.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class ItemGameResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarFrameView avatar;

  @NonNull
  public final ShineTextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvReward;

  private ItemGameResultBinding(@NonNull RelativeLayout rootView, @NonNull AvatarFrameView avatar,
      @NonNull ShineTextView tvName, @NonNull TextView tvNo, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating with false; attachToParent true requires a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.item_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameResultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so it names the missing view when a break leaves the
    // block.
    int id;
    missingId: {
      // The four lookups run in order and stop at the first null one.
      id = R.id.avatar;
      AvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the layout root has
      // another type.
      return new ItemGameResultBinding((RelativeLayout) rootView, avatar, tvName, tvNo, tvReward);
    }
    // The message carries the resource name, not the number, of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
