/*
 * Wraps the views of the popup_long_click_message layout so callers reach them through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. It either builds the holder or throws, naming the first
 * id it could not find. The root and its four children are fixed once at construction and nothing
 * here changes them later.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class PopupLongClickMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView ArrowLB;

  @NonNull
  public final IconfontTextView ArrowRB;

  @NonNull
  public final RecyclerView popMenuList;

  @NonNull
  public final Space space;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private PopupLongClickMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView ArrowLB, @NonNull IconfontTextView ArrowRB,
      @NonNull RecyclerView popMenuList, @NonNull Space space) {
    this.rootView = rootView;
    this.ArrowLB = ArrowLB;
    this.ArrowRB = ArrowRB;
    this.popMenuList = popMenuList;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLongClickMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLongClickMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the root's
    // layout params from it; attaching, if asked for, is done by hand next. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_long_click_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLongClickMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run ArrowLB, ArrowRB, popMenuList, then space, so if both arrows are absent the
      // exception names Arrow_LB.
      id = R.id.Arrow_LB;
      IconfontTextView ArrowLB = ViewBindings.findChildViewById(rootView, id);
      if (ArrowLB == null) {
        break missingId;
      }

      id = R.id.Arrow_RB;
      IconfontTextView ArrowRB = ViewBindings.findChildViewById(rootView, id);
      if (ArrowRB == null) {
        break missingId;
      }

      id = R.id.pop_menu_list;
      RecyclerView popMenuList = ViewBindings.findChildViewById(rootView, id);
      if (popMenuList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PopupLongClickMessageBinding((ConstraintLayout) rootView, ArrowLB, ArrowRB,
          popMenuList, space);
    }
    // Reached only through a break, so id still holds the missing view's id, which is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
