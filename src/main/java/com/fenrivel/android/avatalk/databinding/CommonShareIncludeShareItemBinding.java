/*
 * Binds the share-item row layout to typed fields. inflate builds the view tree from
 * R.layout.common_share_include_share_item and hands it to bind. bind looks up the six
 * LinearLayout entries by id and passes them to the private constructor. Each field is final and
 * set once, so a binding object holds all six views or is never created.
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

import com.fenrivel.android.avatalk.R;

public final class CommonShareIncludeShareItemBinding implements ViewBinding {
  /**
   * The same view object that bind received, kept under its LinearLayout type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCopyLink;

  @NonNull
  public final LinearLayout itemShareFacebook;

  @NonNull
  public final LinearLayout itemShareFriends;

  @NonNull
  public final LinearLayout itemShareMore;

  @NonNull
  public final LinearLayout itemShareSnapchat;

  @NonNull
  public final LinearLayout itemShareWorld;

  private CommonShareIncludeShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCopyLink, @NonNull LinearLayout itemShareFacebook,
      @NonNull LinearLayout itemShareFriends, @NonNull LinearLayout itemShareMore,
      @NonNull LinearLayout itemShareSnapchat, @NonNull LinearLayout itemShareWorld) {
    this.rootView = rootView;
    this.itemCopyLink = itemCopyLink;
    this.itemShareFacebook = itemShareFacebook;
    this.itemShareFriends = itemShareFriends;
    this.itemShareMore = itemShareMore;
    this.itemShareSnapchat = itemShareSnapchat;
    this.itemShareWorld = itemShareWorld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShareIncludeShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShareIncludeShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still used to build layout params, and attaching is done by hand below. Callers that pass
    // true must also pass a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.common_share_include_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static CommonShareIncludeShareItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so on a break id names the first view that
    // was not found and the later lookups are skipped. Example: if item_copy_link and
    // item_share_facebook are found but item_share_friends is not, the block exits with id set to
    // R.id.item_share_friends.
    missingId: {
      id = R.id.item_copy_link;
      LinearLayout itemCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (itemCopyLink == null) {
        break missingId;
      }

      id = R.id.item_share_facebook;
      LinearLayout itemShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (itemShareFacebook == null) {
        break missingId;
      }

      id = R.id.item_share_friends;
      LinearLayout itemShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (itemShareFriends == null) {
        break missingId;
      }

      id = R.id.item_share_more;
      LinearLayout itemShareMore = ViewBindings.findChildViewById(rootView, id);
      if (itemShareMore == null) {
        break missingId;
      }

      id = R.id.item_share_snapchat;
      LinearLayout itemShareSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (itemShareSnapchat == null) {
        break missingId;
      }

      id = R.id.item_share_world;
      LinearLayout itemShareWorld = ViewBindings.findChildViewById(rootView, id);
      if (itemShareWorld == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommonShareIncludeShareItemBinding((LinearLayout) rootView, itemCopyLink,
          itemShareFacebook, itemShareFriends, itemShareMore, itemShareSnapchat, itemShareWorld);
    }
    // Reached only through a break. getResourceName turns the numeric id into text of the form
    // <package>:id/item_share_friends, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
