/*
 * Binds the item_search_contacts layout, a FrameLayout holding an empty-state view and an included
 * no-permission layout, to typed fields. inflate builds the view tree and hands it to bind. bind
 * looks up each required child, wraps the included one in its own binding, and throws as soon as
 * one is absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;

public final class ItemSearchContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Nested binding for the included no-permission layout, so its children are reached through this
   * object rather than looked up again.
   */
  @NonNull
  public final LayoutContactsNoPermissionBinding noPermission;

  private ItemSearchContactsBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
      @NonNull LayoutContactsNoPermissionBinding noPermission) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.noPermission = noPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_search_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view not
    // found. For example, if emptyView exists but no_permission does not, the exception names
    // no_permission.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.no_permission;
      View noPermission = ViewBindings.findChildViewById(rootView, id);
      if (noPermission == null) {
        break missingId;
      }
      LayoutContactsNoPermissionBinding binding_noPermission = LayoutContactsNoPermissionBinding.bind(noPermission);

      return new ItemSearchContactsBinding((FrameLayout) rootView, emptyView, binding_noPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
