/*
 * Binds the views of R.layout.view_bottom_tab_layout to final fields: a RelativeLayout root with a
 * tab icon, a selection image, a name label, an UnreadView and a plain unread marker view. The
 * inflate overloads create the root and pass it to bind. bind looks up the five children by id in
 * a fixed order and builds the object only when none is missing. The fields are final and set
 * once, so the binding only hands out references and holds no other state.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.UnreadView;

public final class ViewBottomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconTab;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final UnreadView tipDot;

  /**
   * Declared as plain View, so any view class with id unread_flag satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View unreadFlag;

  /**
   * Private, and called only from bind once all five children are found, so no field can be null.
   */
  private ViewBottomTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconTab, @NonNull ImageView selectImage,
      @NonNull TextView tabName, @NonNull UnreadView tipDot, @NonNull View unreadFlag) {
    this.rootView = rootView;
    this.iconTab = iconTab;
    this.selectImage = selectImage;
    this.tabName = tabName;
    this.tipDot = tipDot;
    this.unreadFlag = unreadFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached by the inflater; parent only lends layout params, and
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A lookup that returns null breaks out with id set to that lookup's id, and the exception
    // after the block reports it.
    missingId: {
      id = R.id.iconTab;
      AppCompatImageView iconTab = ViewBindings.findChildViewById(rootView, id);
      if (iconTab == null) {
        break missingId;
      }

      id = R.id.selectImage;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tabName;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tipDot;
      UnreadView tipDot = ViewBindings.findChildViewById(rootView, id);
      if (tipDot == null) {
        break missingId;
      }

      id = R.id.unread_flag;
      // Because the target type is View, no narrowing cast can fail here, unlike the earlier
      // lookups, where a view of the wrong class with the right id throws ClassCastException.
      View unreadFlag = ViewBindings.findChildViewById(rootView, id);
      if (unreadFlag == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout surfaces as
      // ClassCastException only after every child has been found.
      return new ViewBottomTabLayoutBinding((RelativeLayout) rootView, iconTab, selectImage, tabName,
          tipDot, unreadFlag);
    }
    // Example: if tipDot is missing but iconTab, selectImage and tabName are present, the message
    // ends in ":id/tipDot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
