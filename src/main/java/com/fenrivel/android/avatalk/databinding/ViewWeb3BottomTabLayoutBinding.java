/*
 * View binding for a bottom-tab layout under a RelativeLayout root: an icon, a selection image, a
 * tab-name text and an UnreadViewWeb3 flag. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks the four children up by id and throws a NullPointerException naming
 * the first missing one.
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
import com.fenrivel.android.avatalk.base.widget.UnreadViewWeb3;

public final class ViewWeb3BottomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconTab;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final UnreadViewWeb3 unreadFlag;

  /**
   * Called only from bind, after all four lookups have succeeded.
   */
  private ViewWeb3BottomTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconTab, @NonNull ImageView selectImage,
      @NonNull TextView tabName, @NonNull UnreadViewWeb3 unreadFlag) {
    this.rootView = rootView;
    this.iconTab = iconTab;
    this.selectImage = selectImage;
    this.tabName = tabName;
    this.unreadFlag = unreadFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeb3BottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeb3BottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the addView below is the only attach step. If attachToParent is true
    // and parent is null, it throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_web3_bottom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeb3BottomTabLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one throws with its resource name.
    int id;
    // The lookups run iconTab, selectImage, tabName, unread_flag in that order. The first null
    // breaks out with id left at that view's id.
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

      id = R.id.unread_flag;
      UnreadViewWeb3 unreadFlag = ViewBindings.findChildViewById(rootView, id);
      if (unreadFlag == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ViewWeb3BottomTabLayoutBinding((RelativeLayout) rootView, iconTab, selectImage,
          tabName, unreadFlag);
    }
    // Converts the failing integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
