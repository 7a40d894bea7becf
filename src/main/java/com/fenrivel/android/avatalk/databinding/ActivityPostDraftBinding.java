/*
 * Holds typed references to the views of the post-draft screen layout: two action buttons, a
 * divider, an empty-state view, a header include, a list and a refresh container. A binding comes
 * from inflate, which inflates R.layout.activity_post_draft and passes its root to bind, or from
 * calling bind directly on a view that is already inflated. bind looks up each child by id in a
 * fixed order. It either builds the binding from all of them or throws, naming the first id it
 * could not find. The fields are final and are set once in the private constructor.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btDelete;

  @NonNull
  public final AppCompatButton btSelectall;

  @NonNull
  public final View divider;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Binding of the included header layout rather than a raw view; the header's own child views are
   * reached through it.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityPostDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btDelete, @NonNull AppCompatButton btSelectall,
      @NonNull View divider, @NonNull EmptyView emptyView,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btSelectall = btSelectall;
    this.divider = divider;
    this.emptyView = emptyView;
    this.header = header;
    this.list = list;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than the parent, which
    // is what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_post_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDraftBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup. When a lookup returns null and the block is left
    // early, id still names the missing view and the later lookups are skipped.
    missingId: {
      id = R.id.bt_delete;
      AppCompatButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_selectall;
      AppCompatButton btSelectall = ViewBindings.findChildViewById(rootView, id);
      if (btSelectall == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view found above is wrapped in its own binding before the remaining lookups
      // run.
      IncludeHeaderBgWhiteBinding headerBinding = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityPostDraftBinding((ConstraintLayout) rootView, btDelete, btSelectall,
          divider, emptyView, headerBinding, list, smartRefreshLayout);
    }
    // getResourceName turns the stored id into its full resource name, so a missing list view, for
    // example, gives a message ending in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
