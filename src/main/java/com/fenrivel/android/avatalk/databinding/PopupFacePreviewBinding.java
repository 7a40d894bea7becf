/*
 * Holds the views of a face preview popup: a RelativeLayout root containing a DownBorderArrow and
 * an ImageView icon. inflate creates R.layout.popup_face_preview and delegates to bind. bind
 * checks the arrow first and then the icon. The first one missing is named in a
 * NullPointerException; otherwise both are stored with the root.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.message.DownBorderArrow;

public final class PopupFacePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DownBorderArrow downBorderArrow;

  @NonNull
  public final ImageView icon;

  private PopupFacePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull DownBorderArrow downBorderArrow, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.downBorderArrow = downBorderArrow;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFacePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFacePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params during inflation. The explicit addView below runs
    // only for attachToParent true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_face_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFacePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The arrow is checked before the icon. If both are missing, only downBorderArrow is reported,
    // because the break leaves id at R.id.downBorderArrow.
    missingId: {
      id = R.id.downBorderArrow;
      DownBorderArrow downBorderArrow = ViewBindings.findChildViewById(rootView, id);
      if (downBorderArrow == null) {
        break missingId;
      }

      id = R.id.icon;
      // The lookup result is typed as ImageView, so the view with ID icon in this layout must be
      // an ImageView or a subclass of it.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PopupFacePreviewBinding((RelativeLayout) rootView, downBorderArrow, icon);
    }
    // Reached only after a break; the ID left in id is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
