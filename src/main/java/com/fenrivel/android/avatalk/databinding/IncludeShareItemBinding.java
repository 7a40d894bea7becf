/*
 * Binds the include_share_item layout, a LinearLayout root holding five LinearLayout share
 * entries, into one object with a final field per entry. inflate builds the view tree and
 * delegates to bind. bind fetches each entry by id and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find.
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

public final class IncludeShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemShareFacebook;

  @NonNull
  public final LinearLayout itemShareFriends;

  @NonNull
  public final LinearLayout itemShareMore;

  @NonNull
  public final LinearLayout itemShareSnapchat;

  @NonNull
  public final LinearLayout itemShareTwitter;

  private IncludeShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemShareFacebook, @NonNull LinearLayout itemShareFriends,
      @NonNull LinearLayout itemShareMore, @NonNull LinearLayout itemShareSnapchat,
      @NonNull LinearLayout itemShareTwitter) {
    this.rootView = rootView;
    this.itemShareFacebook = itemShareFacebook;
    this.itemShareFriends = itemShareFriends;
    this.itemShareMore = itemShareMore;
    this.itemShareSnapchat = itemShareSnapchat;
    this.itemShareTwitter = itemShareTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind expects.
    // Attachment, if requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups go facebook, friends, more, snapchat, twitter, and a break leaves id at the first of
    // these that returned null.
    missingId: {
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

      id = R.id.item_share_twitter;
      LinearLayout itemShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (itemShareTwitter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new IncludeShareItemBinding((LinearLayout) rootView, itemShareFacebook,
          itemShareFriends, itemShareMore, itemShareSnapchat, itemShareTwitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
