/*
 * Binds an error-state layout with an ImageView, an error TextView and a retryButton TextView
 * under a LinearLayout root that is also exposed as loadingLayoutError. bind resolves error_image,
 * error_text and retry_button in that order and takes loadingLayoutError from the root between the
 * second and third lookups. It either returns a full binding or throws with the first ID it could
 * not find.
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

public final class CommLoadingLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout loadingLayoutError;

  @NonNull
  public final TextView retryButton;

  private CommLoadingLayoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorImage, @NonNull TextView errorText,
      @NonNull LinearLayout loadingLayoutError, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.loadingLayoutError = loadingLayoutError;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommLoadingLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommLoadingLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind receives this layout's root. With attachToParent true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.comm_loading_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommLoadingLayoutErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step cannot break out. id still holds
      // R.id.error_text until the next assignment.
      LinearLayout loadingLayoutError = (LinearLayout) rootView;

      // If only retry_button is missing, the error names it, even though the root cast above has
      // already run.
      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new CommLoadingLayoutErrorBinding((LinearLayout) rootView, errorImage, errorText,
          loadingLayoutError, retryButton);
    }
    // Reached only via a break; id is the resource ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
