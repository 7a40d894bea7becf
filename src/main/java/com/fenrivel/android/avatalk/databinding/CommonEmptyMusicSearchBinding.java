/*
 * Binds the common_empty_music_search layout, exposing its image, its search_empty_text view and
 * the LinearLayout root. The two inflate overloads differ only in whether a parent is given, and
 * both end in bind, which verifies each required child before building the instance through the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class CommonEmptyMusicSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Holds the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView searchEmptyText;

  private CommonEmptyMusicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImage, @NonNull LinearLayout emptyLayout,
      @NonNull TextView searchEmptyText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.searchEmptyText = searchEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until it is added elsewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_empty_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyMusicSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being looked up, so a break reports that view; a layout lacking
    // search_empty_text yields a message ending in id/search_empty_text.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a LinearLayout.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.search_empty_text;
      TextView searchEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyText == null) {
        break missingId;
      }

      return new CommonEmptyMusicSearchBinding((LinearLayout) rootView, emptyImage, emptyLayout,
          searchEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
