/*
 * Holds typed references to the views of a game detail list item: a ConstraintLayout root with an
 * image, a name text, a shaped background image and a RelativeLayout. The inflate methods build
 * the layout and hand its root to bind. bind looks up the four children by id and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

public final class ItemGameDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameImg;

  @NonNull
  public final AppCompatTextView gameName;

  @NonNull
  public final ShapeableImageView gameNameBg;

  @NonNull
  public final RelativeLayout itemImageView;

  private ItemGameDetailListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gameImg,
      @NonNull AppCompatTextView gameName, @NonNull ShapeableImageView gameNameBg,
      @NonNull RelativeLayout itemImageView) {
    this.rootView = rootView;
    this.gameImg = gameImg;
    this.gameName = gameName;
    this.gameNameBg = gameNameBg;
    this.itemImageView = itemImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemGameDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent can still supply layout params, then adds
    // the view itself; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_game_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailListBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up, so after a break it names the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null; later views are not checked.
      id = R.id.game_img;
      ImageView gameImg = ViewBindings.findChildViewById(rootView, id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.game_name;
      AppCompatTextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_name_bg;
      ShapeableImageView gameNameBg = ViewBindings.findChildViewById(rootView, id);
      if (gameNameBg == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      RelativeLayout itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ItemGameDetailListBinding((ConstraintLayout) rootView, gameImg, gameName,
          gameNameBg, itemImageView);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
