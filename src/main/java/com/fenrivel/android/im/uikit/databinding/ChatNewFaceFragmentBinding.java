/*
 * Wraps the chat_new_face_fragment layout, a RelativeLayout root with a CardView, an
 * IconfontTextView and a RecyclerView, as one object with a public field per view. inflate creates
 * the tree and hands it to bind. bind resolves cv_delete, delete_ic and faceRecyclerView in that
 * order and throws on the first that is missing, so a returned binding has all three set.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.R;

public final class ChatNewFaceFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDelete;

  @NonNull
  public final IconfontTextView deleteIc;

  @NonNull
  public final RecyclerView faceRecyclerView;

  /**
   * Private constructor; bind supplies arguments only after every lookup has succeeded.
   */
  private ChatNewFaceFragmentBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvDelete,
      @NonNull IconfontTextView deleteIc, @NonNull RecyclerView faceRecyclerView) {
    this.rootView = rootView;
    this.cvDelete = cvDelete;
    this.deleteIc = deleteIc;
    this.faceRecyclerView = faceRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNewFaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNewFaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so on request and fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.chat_new_face_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNewFaceFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_delete;
      CardView cvDelete = ViewBindings.findChildViewById(rootView, id);
      if (cvDelete == null) {
        break missingId;
      }

      // Example: a tree that has cv_delete but lacks delete_ic stops here with id set to
      // R.id.delete_ic, and faceRecyclerView is not searched.
      id = R.id.delete_ic;
      IconfontTextView deleteIc = ViewBindings.findChildViewById(rootView, id);
      if (deleteIc == null) {
        break missingId;
      }

      id = R.id.faceRecyclerView;
      RecyclerView faceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faceRecyclerView == null) {
        break missingId;
      }

      // The root type must be RelativeLayout or the cast throws ClassCastException.
      return new ChatNewFaceFragmentBinding((RelativeLayout) rootView, cvDelete, deleteIc,
          faceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
