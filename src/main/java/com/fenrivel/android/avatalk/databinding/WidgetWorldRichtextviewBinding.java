/*
 * Binds widget_world_richtextview: a RelativeLayout root holding a "more" TextView, a RichEditor
 * from jp.wasabeef.richeditor and the FrameLayout that contains it. inflate builds or reuses the
 * tree through bind. bind resolves the three ids in order and constructs the holder only when all
 * of them exist. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

import jp.wasabeef.richeditor.RichEditor;

/** A view binding for a widget_world_richtextview layout. */
public final class WidgetWorldRichtextviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvMore;

  /**
   * Typed as RichEditor, so the view with id webview must be that class.
   */
  public final RichEditor webview;

  /**
   * The field name is camelCase, but its resource id is webview_container.
   */
  public final FrameLayout webviewContainer;

  private WidgetWorldRichtextviewBinding(RelativeLayout rootView, TextView tvMore, RichEditor webview,
      FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.webview = webview;
    this.webviewContainer = webviewContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldRichtextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldRichtextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout parameters; the root is attached just
    // below when requested, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.widget_world_richtextview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldRichtextviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is tvMore, webview, webviewContainer. A break carries the most recently
    // assigned id.
    missingId: {
      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.webview;
      RichEditor webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A failure here would be reported as "com.fenrivel.android.avatalk:id/webview_container",
      // the snake_case id name rather than the field name.
      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      return new WidgetWorldRichtextviewBinding((RelativeLayout) rootView, tvMore, webview,
          webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
