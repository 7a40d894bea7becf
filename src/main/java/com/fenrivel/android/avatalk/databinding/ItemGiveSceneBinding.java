/*
 * Binds the item_give_scene layout, whose LinearLayout root holds one required text view,
 * give_scene_name. inflate creates the root unattached and calls bind, which either builds the
 * binding or throws naming the absent id.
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

public final class ItemGiveSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giveSceneName;

  /**
   * Private; bind constructs the binding only after the text view is found.
   */
  private ItemGiveSceneBinding(@NonNull LinearLayout rootView, @NonNull TextView giveSceneName) {
    this.rootView = rootView;
    this.giveSceneName = giveSceneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_give_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveSceneBinding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing id is reported.
    int id;
    missingId: {
      id = R.id.give_scene_name;
      TextView giveSceneName = ViewBindings.findChildViewById(rootView, id);
      if (giveSceneName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the view passed in is not a
      // LinearLayout.
      return new ItemGiveSceneBinding((LinearLayout) rootView, giveSceneName);
    }
    // Turns the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
