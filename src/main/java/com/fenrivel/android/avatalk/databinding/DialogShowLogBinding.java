/*
 * Wraps the dialog_show_log layout as a LinearLayout root with one AppCompatButton and two
 * TextView children. inflate builds the tree and passes it to bind. bind checks btn_clean,
 * tv_build and tv_show_log in that order and throws a NullPointerException naming the first one
 * missing.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogShowLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under btn_clean must be an AppCompatButton or a subclass. A view of another class
   * under that id gives a ClassCastException in bind rather than the missing-id message.
   */
  @NonNull
  public final AppCompatButton btnClean;

  @NonNull
  public final TextView tvBuild;

  @NonNull
  public final TextView tvShowLog;

  /**
   * Private; only bind creates instances, after all three views are found.
   */
  private DialogShowLogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnClean,
      @NonNull TextView tvBuild, @NonNull TextView tvShowLog) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.tvBuild = tvBuild;
    this.tvShowLog = tvShowLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_show_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_clean;
      AppCompatButton btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.tv_build;
      TextView tvBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvBuild == null) {
        break missingId;
      }

      id = R.id.tv_show_log;
      TextView tvShowLog = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLog == null) {
        break missingId;
      }

      // The cast requires the root of dialog_show_log to be a LinearLayout.
      return new DialogShowLogBinding((LinearLayout) rootView, btnClean, tvBuild, tvShowLog);
    }
    // Example: if only tv_show_log is missing, the block exits after two successful lookups with
    // id equal to R.id.tv_show_log, and the message ends with package:id/tv_show_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
