/*
 * Binds the web3 web view layout. Its RelativeLayout root is also exposed as rootContainer, and
 * the swipe container is the one child that must be found; otherwise bind throws and names the
 * missing id.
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
 * A view binding for layout resource R.layout.activity_webview_web3
 *
 * This is generated from the activity_webview_web3.xml file.
 */
public final class ActivityWebviewWeb3Binding implements ViewBinding {
  /**
   * The root view from activity_webview_web3.xml
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view root_container from activity_webview_web3.xml
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * The view swipe_container from activity_webview_web3.xml
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityWebviewWeb3Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityWebviewWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. The root joins the parent by addView
    // only when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview_web3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewWeb3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootContainer needs no lookup because it is the root view itself. A root of another type
      // fails this cast with a ClassCastException rather than the missing-id error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.swipe_container;
      // Searches the root's children; null means the swipe_container view is absent, and control
      // jumps to the error.
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as rootContainer.
      return new ActivityWebviewWeb3Binding((RelativeLayout) rootView, rootContainer,
          swipeContainer);
    }
    // Resolves the id recorded before the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
