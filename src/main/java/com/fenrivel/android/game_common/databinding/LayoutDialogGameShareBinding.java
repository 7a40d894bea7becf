/*
 * Gives typed access to the layout_dialog_game_share layout: a LinearLayoutCompat root with a
 * closeIv ImageView and two RecyclerViews, shareChannelList and userList. inflate creates the
 * tree, optionally adds it to a parent, and passes it to bind, which requires all three children
 * and otherwise throws naming the missing one.
 */
package com.fenrivel.android.game_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_common.R;

public final class LayoutDialogGameShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView shareChannelList;

  @NonNull
  public final RecyclerView userList;

  private LayoutDialogGameShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView shareChannelList,
      @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.shareChannelList = shareChannelList;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGameShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, not parent, which is what bind must
    // receive; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_dialog_game_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGameShareBinding bind(@NonNull View rootView) {
    int id;
    // Checks run closeIv, shareChannelList, then userList; if, say, closeIv is found but
    // shareChannelList is not, id holds R.id.shareChannelList when the break reaches the throw.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.shareChannelList;
      RecyclerView shareChannelList = ViewBindings.findChildViewById(rootView, id);
      if (shareChannelList == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a view of another type throws
      // ClassCastException here.
      return new LayoutDialogGameShareBinding((LinearLayoutCompat) rootView, closeIv, shareChannelList,
          userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
