/*
 * Binds the item_user_flags_view layout, a LinearLayout that holds five flag widgets: a level
 * view, a medal icon list, a new-person mark, a noble flag and a VIP view. Both inflate overloads
 * build the layout and forward its root to bind. bind looks each widget up by id under that root
 * and stops at the first one not found, throwing with its resource name. The root LinearLayout is
 * exposed twice, through getRoot() and as userFlagsLayout.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.NewPersonViewMark;
import com.fenrivel.android.avatalk.base.widget.medal.MedalIconList;
import com.fenrivel.android.avatalk.base.widget.noble.NobleFlagView;
import com.fenrivel.android.avatalk.base.widget.viewmark.AllLevelsView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.widget.R;

public final class ItemUserFlagsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AllLevelsView allLevelsView;

  @NonNull
  public final MedalIconList medalIconList;

  @NonNull
  public final NewPersonViewMark newPersonViewMark;

  @NonNull
  public final NobleFlagView noble;

  /**
   * Refers to the same LinearLayout as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final LinearLayout userFlagsLayout;

  @NonNull
  public final VipView vipView;

  private ItemUserFlagsViewBinding(@NonNull LinearLayout rootView,
      @NonNull AllLevelsView allLevelsView, @NonNull MedalIconList medalIconList,
      @NonNull NewPersonViewMark newPersonViewMark, @NonNull NobleFlagView noble,
      @NonNull LinearLayout userFlagsLayout, @NonNull VipView vipView) {
    this.rootView = rootView;
    this.allLevelsView = allLevelsView;
    this.medalIconList = medalIconList;
    this.newPersonViewMark = newPersonViewMark;
    this.noble = noble;
    this.userFlagsLayout = userFlagsLayout;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFlagsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFlagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater turn the root's layout_* attributes
    // into params that fit the parent, while attaching is left to the next step. If attachToParent
    // is true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.item_user_flags_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFlagsViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.allLevelsView;
      AllLevelsView allLevelsView = ViewBindings.findChildViewById(rootView, id);
      if (allLevelsView == null) {
        break missingId;
      }

      id = R.id.medalIconList;
      MedalIconList medalIconList = ViewBindings.findChildViewById(rootView, id);
      if (medalIconList == null) {
        break missingId;
      }

      id = R.id.newPersonViewMark;
      NewPersonViewMark newPersonViewMark = ViewBindings.findChildViewById(rootView, id);
      if (newPersonViewMark == null) {
        break missingId;
      }

      id = R.id.noble;
      NobleFlagView noble = ViewBindings.findChildViewById(rootView, id);
      if (noble == null) {
        break missingId;
      }

      // No lookup is needed because userFlagsLayout is the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout userFlagsLayout = (LinearLayout) rootView;

      id = R.id.vipView;
      VipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      return new ItemUserFlagsViewBinding((LinearLayout) rootView, allLevelsView, medalIconList,
          newPersonViewMark, noble, userFlagsLayout, vipView);
    }
    // id still holds the value from the lookup that failed, so the message carries that view's
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
