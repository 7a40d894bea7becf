/*
 * Binds the chat_new_custom_face_fragment layout, a RelativeLayout root holding a RecyclerView and
 * a ProgressBar. An instance is made by inflate, which builds the layout and delegates to bind, or
 * by bind on an existing root. bind requires both views, checks faceRecyclerView before
 * loading_progress, and throws naming the first absent one.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;

public final class ChatNewCustomFaceFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView faceRecyclerView;

  @NonNull
  public final ProgressBar loadingProgress;

  private ChatNewCustomFaceFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView faceRecyclerView, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.faceRecyclerView = faceRecyclerView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNewCustomFaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNewCustomFaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView attaches the root and
    // parent must not be null.
    View root = inflater.inflate(R.layout.chat_new_custom_face_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNewCustomFaceFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.faceRecyclerView;
      RecyclerView faceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faceRecyclerView == null) {
        break missingId;
      }

      // If faceRecyclerView was found but loading_progress is missing, the break leaves id at
      // R.id.loading_progress, which the exception then reports.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Requires a RelativeLayout root for the cast to succeed.
      return new ChatNewCustomFaceFragmentBinding((RelativeLayout) rootView, faceRecyclerView,
          loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
