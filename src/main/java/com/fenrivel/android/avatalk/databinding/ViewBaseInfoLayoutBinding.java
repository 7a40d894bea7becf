/*
 * Binds the views of R.layout.view_base_info_layout to final fields: a LinearLayout root holding a
 * copy icon, a country image, a GanderView and an IDLevelView. Both inflate overloads end in bind,
 * which resolves the four children by id in order and constructs the object only when all are
 * present. If one is missing, bind throws a NullPointerException naming that id, so callers can
 * use every field without null checks.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.IDLevelView;
import com.fenrivel.android.avatalk.view.me.GanderView;

public final class ViewBaseInfoLayoutBinding implements ViewBinding {
  /**
   * The view bind received, narrowed by the cast in bind; a non-LinearLayout root throws
   * ClassCastException there once all four children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView IDCopy;

  @NonNull
  public final ShapeableImageView countryIcon;

  @NonNull
  public final GanderView ganderAge;

  @NonNull
  public final IDLevelView smartID;

  /**
   * Private; bind calls it only after all four lookups have succeeded, which is why the parameters
   * can be marked non-null.
   */
  private ViewBaseInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView IDCopy, @NonNull ShapeableImageView countryIcon,
      @NonNull GanderView ganderAge, @NonNull IDLevelView smartID) {
    this.rootView = rootView;
    this.IDCopy = IDCopy;
    this.countryIcon = countryIcon;
    this.ganderAge = ganderAge;
    this.smartID = smartID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent for layout params; when
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.view_base_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every missing child breaks out with its id still in id; the return inside is reached only
    // when IDCopy, countryIcon, ganderAge and smartID all exist.
    missingId: {
      id = R.id.IDCopy;
      IconfontTextView IDCopy = ViewBindings.findChildViewById(rootView, id);
      if (IDCopy == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ShapeableImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.ganderAge;
      GanderView ganderAge = ViewBindings.findChildViewById(rootView, id);
      if (ganderAge == null) {
        break missingId;
      }

      id = R.id.smartID;
      IDLevelView smartID = ViewBindings.findChildViewById(rootView, id);
      if (smartID == null) {
        break missingId;
      }

      return new ViewBaseInfoLayoutBinding((LinearLayout) rootView, IDCopy, countryIcon, ganderAge,
          smartID);
    }
    // Example: if countryIcon is absent, id still holds R.id.countryIcon, and the message ends in
    // ":id/countryIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
