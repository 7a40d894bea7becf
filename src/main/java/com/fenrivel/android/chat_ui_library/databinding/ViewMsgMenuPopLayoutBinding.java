/*
 * Binds the view_msg_menu_pop_layout layout, whose ConstraintLayout root holds two
 * IconfontTextView arrows, a RecyclerView for the menu list and a Space. inflate creates the view
 * tree and hands it to bind, which looks up each child by id. The binding is returned only when
 * all four children are present. A missing child makes bind throw, naming the missing id.
 */
package com.fenrivel.android.chat_ui_library.databinding;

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

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.chat_ui_library.R;

public final class ViewMsgMenuPopLayoutBinding implements ViewBinding {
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

  private ViewMsgMenuPopLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewMsgMenuPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgMenuPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root returned is always the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_msg_menu_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgMenuPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id it was looking for.
    // The return inside the block runs only when all four lookups succeed. Lookups run in a fixed
    // order: ArrowLB, then ArrowRB, then popMenuList, then space. If several children are missing,
    // the error names the first of them in that order.
    missingId: {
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

      // Unlike the children, the root is cast without a check, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new ViewMsgMenuPopLayoutBinding((ConstraintLayout) rootView, ArrowLB, ArrowRB,
          popMenuList, space);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows the
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
