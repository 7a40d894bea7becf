/*
 * Holds typed references to the views of the chat_fragment_input_more_container layout, whose root
 * is a RelativeLayout. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up six child views by id in a fixed order. It either returns a
 * binding with every public field set or throws, so no field of an existing instance is null.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;

public final class ChatFragmentInputMoreContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout faceContainer;

  @NonNull
  public final LinearLayout faceGroupLayout;

  @NonNull
  public final RecyclerView faceGroupList;

  @NonNull
  public final FrameLayout mallTabIcon;

  @NonNull
  public final CardView mallTabIconContainer;

  @NonNull
  public final ImageView tabIcon;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private ChatFragmentInputMoreContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout faceContainer, @NonNull LinearLayout faceGroupLayout,
      @NonNull RecyclerView faceGroupList, @NonNull FrameLayout mallTabIcon,
      @NonNull CardView mallTabIconContainer, @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.faceContainer = faceContainer;
    this.faceGroupLayout = faceGroupLayout;
    this.faceGroupList = faceGroupList;
    this.mallTabIcon = mallTabIcon;
    this.mallTabIconContainer = mallTabIconContainer;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentInputMoreContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentInputMoreContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Here parent only
    // supplies layout params, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_fragment_input_more_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentInputMoreContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if faceContainer is found but faceGroupLayout is not, id still holds
      // R.id.faceGroupLayout when the block is left. The four later lookups are then skipped and
      // the message names that id.
      id = R.id.faceContainer;
      FrameLayout faceContainer = ViewBindings.findChildViewById(rootView, id);
      if (faceContainer == null) {
        break missingId;
      }

      id = R.id.faceGroupLayout;
      LinearLayout faceGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceGroupLayout == null) {
        break missingId;
      }

      id = R.id.faceGroupList;
      RecyclerView faceGroupList = ViewBindings.findChildViewById(rootView, id);
      if (faceGroupList == null) {
        break missingId;
      }

      id = R.id.mall_tab_icon;
      FrameLayout mallTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (mallTabIcon == null) {
        break missingId;
      }

      id = R.id.mall_tab_icon_container;
      CardView mallTabIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mallTabIconContainer == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new ChatFragmentInputMoreContainerBinding((RelativeLayout) rootView, faceContainer,
          faceGroupLayout, faceGroupList, mallTabIcon, mallTabIconContainer, tabIcon);
    }
    // Resolves the numeric id to its full resource name so the exception text says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
