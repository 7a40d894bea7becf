/*
 * Binds a LinearLayout root to three children: an IconfontTextView and two TextViews. Each inflate
 * overload creates the hierarchy and then calls bind, which can also be used on a root inflated
 * elsewhere. bind searches the underscore-named ids one by one and stores each result in the
 * matching camelCase field. It fails on the first id that cannot be found.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.widget.R;

public final class ViewIconfontLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from iconfont_layout_icon.
   */
  @NonNull
  public final IconfontTextView iconfontLayoutIcon;

  /**
   * Filled from iconfont_layout_text.
   */
  @NonNull
  public final TextView iconfontLayoutText;

  /**
   * Filled from iconfont_layout_unit.
   */
  @NonNull
  public final TextView iconfontLayoutUnit;

  private ViewIconfontLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView iconfontLayoutIcon, @NonNull TextView iconfontLayoutText,
      @NonNull TextView iconfontLayoutUnit) {
    this.rootView = rootView;
    this.iconfontLayoutIcon = iconfontLayoutIcon;
    this.iconfontLayoutText = iconfontLayoutText;
    this.iconfontLayoutUnit = iconfontLayoutUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconfontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconfontLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // LinearLayout. Attaching is a separate step.
    View root = inflater.inflate(R.layout.view_iconfont_layout, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconfontLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The searches run icon, text, unit, and id is set before each. A break therefore leaves id on
    // the first absent view. If only iconfont_layout_unit is missing, the first two are found and
    // the message names iconfont_layout_unit.
    missingId: {
      id = R.id.iconfont_layout_icon;
      IconfontTextView iconfontLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconfontLayoutIcon == null) {
        break missingId;
      }

      id = R.id.iconfont_layout_text;
      TextView iconfontLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (iconfontLayoutText == null) {
        break missingId;
      }

      id = R.id.iconfont_layout_unit;
      TextView iconfontLayoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconfontLayoutUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewIconfontLayoutBinding((LinearLayout) rootView, iconfontLayoutIcon,
          iconfontLayoutText, iconfontLayoutUnit);
    }
    // Reached only via a break. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
