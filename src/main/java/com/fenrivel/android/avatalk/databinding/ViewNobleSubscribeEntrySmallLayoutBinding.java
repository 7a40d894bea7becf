/*
 * Wraps a layout whose root is a ConstraintLayout and exposes an image view, a text view and the
 * root itself as typed fields. Both inflate methods end in bind, and an existing root can also be
 * passed to bind directly. bind looks each child up by id and either builds the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/**
 * A view binding for the view_noble_subscribe_entry_small_layout.xml layout.
 */
public final class ViewNobleSubscribeEntrySmallLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubscribeNoble;

  @NonNull
  public final ConstraintLayout layoutSubscribeNoble;

  @NonNull
  public final AppCompatTextView tvSubscribeNobleText;

  /**
   * Private, so instances come only from bind after every child has been found; each field is set
   * once here and never changes.
   */
  private ViewNobleSubscribeEntrySmallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSubscribeNoble, @NonNull ConstraintLayout layoutSubscribeNoble,
      @NonNull AppCompatTextView tvSubscribeNobleText) {
    this.rootView = rootView;
    this.ivSubscribeNoble = ivSubscribeNoble;
    this.layoutSubscribeNoble = layoutSubscribeNoble;
    this.tvSubscribeNobleText = tvSubscribeNobleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNobleSubscribeEntrySmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, so the root's layout_ attributes
    // are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNobleSubscribeEntrySmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards lets the parent's layout params
    // reach the root, and the root itself is what gets bound. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_noble_subscribe_entry_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNobleSubscribeEntrySmallLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so when a break leaves the block it names
    // the missing view.
    missingId: {
      id = R.id.ivSubscribeNoble;
      ImageView ivSubscribeNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeNoble == null) {
        break missingId;
      }

      // The root doubles as this field, so layoutSubscribeNoble and getRoot() return the same
      // object. The cast throws ClassCastException if the root is not a ConstraintLayout, and here
      // it runs before the text view lookup.
      ConstraintLayout layoutSubscribeNoble = (ConstraintLayout) rootView;

      id = R.id.tvSubscribeNobleText;
      AppCompatTextView tvSubscribeNobleText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNobleText == null) {
        break missingId;
      }

      return new ViewNobleSubscribeEntrySmallLayoutBinding((ConstraintLayout) rootView,
          ivSubscribeNoble, layoutSubscribeNoble, tvSubscribeNobleText);
    }
    // getResourceName gives the full "package:id/name" form; for example, the text ends in
    // id/tvSubscribeNobleText when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
