/*
 * Binds the web view screen layout, whose RelativeLayout root also serves as rootContainer. bind
 * therefore looks up only the swipe container and throws, naming the missing id, when that view is
 * absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/**
 * A view binding for layout resource R.layout.activity_webview
 *
 * This is generated from the activity_webview.xml file.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * The root view from activity_webview.xml
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view root_container from activity_webview.xml
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * The view swipe_container from activity_webview.xml
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params, then added only when attachToParent is
    // true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootContainer is the root itself, cast directly. If the root is not a RelativeLayout, the
      // cast fails before any id check.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The id is set before searching so that, after a break, the error below can name it.
      id = R.id.swipe_container;
      // Searches the root's children; a null result means the layout has no swipe_container.
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root and rootContainer arguments are the same object.
      return new ActivityWebviewBinding((RelativeLayout) rootView, rootContainer, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
