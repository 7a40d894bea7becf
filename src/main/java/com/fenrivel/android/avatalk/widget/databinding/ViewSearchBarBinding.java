/*
 * Binds the view_search_bar layout, whose root is a LinearLayout, to its edit field, search icon,
 * inner search LinearLayout and cancel text. Both inflate overloads inflate the layout and hand
 * the root to bind. bind resolves the four children by ID in a fixed order and constructs the
 * binding only if none is absent. If one is absent, it throws a NullPointerException naming that
 * child's resource.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.ClearEditText;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.widget.R;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText searchEdittext;

  @NonNull
  public final IconfontTextView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; bind is the sole caller and has already checked every argument for null.
   */
  private ViewSearchBarBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText searchEdittext, @NonNull IconfontTextView searchIcon,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.searchEdittext = searchEdittext;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching on its own; attaching happens just below when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.search_edittext;
      ClearEditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_icon;
      IconfontTextView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // searchLayout is a child found by ID and is a separate view from rootView, even though both
      // are LinearLayouts.
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewSearchBarBinding((LinearLayout) rootView, searchEdittext, searchIcon,
          searchLayout, tvCancel);
    }
    // id holds the ID of the lookup that failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
