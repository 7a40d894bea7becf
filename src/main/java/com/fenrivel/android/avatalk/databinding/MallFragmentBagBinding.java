/*
 * Inflates the bag fragment layout and exposes its root plus five children: the bag RecyclerView,
 * an emptyContent ConstraintLayout, an EmptyView, a SmartRefreshLayout and a toMall text view.
 * Both inflate overloads end in bind, which resolves each child by id. If any child is absent,
 * bind throws NullPointerException with that id's resource name.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MallFragmentBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bagList;

  @NonNull
  public final ConstraintLayout emptyContent;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView toMall;

  private MallFragmentBagBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bagList,
      @NonNull ConstraintLayout emptyContent, @NonNull EmptyView emptyView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView toMall) {
    this.rootView = rootView;
    this.bagList = bagList;
    this.emptyContent = emptyContent;
    this.emptyView = emptyView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toMall = toMall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallFragmentBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached view whose root
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallFragmentBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_fragment_bag, parent, false);
    // attachToParent requires a non-null parent, and the view is added after the parent's existing
    // children once inflation is done.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallFragmentBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bagList;
      // The search runs below rootView, so a bagList id placed on the root element itself is not
      // found and bind throws.
      RecyclerView bagList = ViewBindings.findChildViewById(rootView, id);
      if (bagList == null) {
        break missingId;
      }

      id = R.id.emptyContent;
      ConstraintLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toMall;
      AppCompatTextView toMall = ViewBindings.findChildViewById(rootView, id);
      if (toMall == null) {
        break missingId;
      }

      // The fields are final and set only here, so each binding stays tied to the views found at
      // bind time.
      return new MallFragmentBagBinding((ConstraintLayout) rootView, bagList, emptyContent,
          emptyView, smartRefreshLayout, toMall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers that handle an absent view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
