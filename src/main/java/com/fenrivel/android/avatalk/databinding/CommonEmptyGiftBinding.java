/*
 * Gives typed access to the views of the common_empty_gift layout: an image, a LinearLayout found
 * by empty_image_ll, a text and the RelativeLayout root. Inflating always goes through bind, which
 * checks the required children in a fixed order before the private constructor runs, so no
 * instance carries a null view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class CommonEmptyGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyImageLl;

  /**
   * Refers to the root itself, not to a child view.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  private CommonEmptyGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyImage,
      @NonNull LinearLayout emptyImageLl, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyImageLl = emptyImageLl;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.common_empty_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order empty_image, empty_image_ll, empty_text, and id is reassigned
    // before each one, so the exception names the first absent view; if only empty_image_ll is
    // missing, the message ends in id/empty_image_ll.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_image_ll;
      LinearLayout emptyImageLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageLl == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, before empty_text is checked.
      RelativeLayout emptyLayout = (RelativeLayout) rootView;

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new CommonEmptyGiftBinding((RelativeLayout) rootView, emptyImage, emptyImageLl,
          emptyLayout, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
