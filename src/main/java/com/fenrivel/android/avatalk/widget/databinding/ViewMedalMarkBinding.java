/*
 * Binds a RelativeLayout root to an ImageView and two AppCompatTextViews. Both inflate overloads
 * finish in bind, which can also be called directly on a root that is already inflated. bind
 * searches the children one at a time, in a fixed order. It builds the binding only if every
 * search succeeds, and otherwise throws, naming the first id that was absent.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;

public final class ViewMedalMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id icon, the first one bind checks.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Found by the id stroke_title.
   */
  @NonNull
  public final AppCompatTextView strokeTitle;

  /**
   * Found by the id title, checked last.
   */
  @NonNull
  public final AppCompatTextView title;

  private ViewMedalMarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull AppCompatTextView strokeTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.strokeTitle = strokeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedalMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedalMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.view_medal_mark, parent, false);
    // A true flag with a null parent fails at addView, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedalMarkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The order is icon, stroke_title, title, with id assigned before each search. If both icon
    // and title are missing, only icon is reported, because the search stops at the first failure.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.stroke_title;
      AppCompatTextView strokeTitle = ViewBindings.findChildViewById(rootView, id);
      if (strokeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewMedalMarkBinding((RelativeLayout) rootView, icon, strokeTitle, title);
    }
    // Reached only through a break. The numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
