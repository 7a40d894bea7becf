/*
 * Binds the item_select_friends_header layout, a ConstraintLayout root with one required text view
 * for the friend count. inflate builds the view and passes it to bind, which finds that child or
 * throws, naming its resource.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemSelectFriendsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFriendsNum;

  private ItemSelectFriendsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFriendsNum) {
    this.rootView = rootView;
    this.tvFriendsNum = tvFriendsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is attached below. So attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_select_friends_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFriendsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, id is always tv_friends_num when the break is taken. A missing count
    // view therefore gives a NullPointerException naming that resource.
    missingId: {
      id = R.id.tv_friends_num;
      TextView tvFriendsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsNum == null) {
        break missingId;
      }

      return new ItemSelectFriendsHeaderBinding((ConstraintLayout) rootView, tvFriendsNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
