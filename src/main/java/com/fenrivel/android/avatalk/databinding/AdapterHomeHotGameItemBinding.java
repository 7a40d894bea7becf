/*
 * Binds the hot-game item layout to typed fields: a RoundLinearLayout root holding one ImageView
 * and two TextViews. Both inflate overloads end in bind. bind looks up the three children by id in
 * a fixed order and wraps them with the root in an immutable holder, and getRoot returns that root
 * for use as the item view. If any of the three ids is absent, bind throws instead of returning a
 * partial holder.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.RoundLinearLayout;

public final class AdapterHomeHotGameItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView gameImg;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameTag;

  private AdapterHomeHotGameItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView gameImg, @NonNull TextView gameName, @NonNull TextView gameTag) {
    this.rootView = rootView;
    this.gameImg = gameImg;
    this.gameName = gameName;
    this.gameTag = gameTag;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHotGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHotGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item's own root rather than
    // the parent, while the parent's layout params still apply. Attaching is then done by hand, so
    // bind always receives the item root.
    View root = inflater.inflate(R.layout.adapter_home_hot_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHotGameItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so any break out of this block leaves the error path able
    // to name exactly the view that was missing.
    missingId: {
      id = R.id.game_img;
      ImageView gameImg = ViewBindings.findChildViewById(rootView, id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_tag;
      TextView gameTag = ViewBindings.findChildViewById(rootView, id);
      if (gameTag == null) {
        break missingId;
      }

      return new AdapterHomeHotGameItemBinding((RoundLinearLayout) rootView, gameImg, gameName,
          gameTag);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
