/*
 * Binds a layout rooted in a ScrollView to an EditText, a RecyclerView and three TextViews.
 * Creation takes one path: inflate without attaching, add the root to the parent when requested,
 * then bind. bind looks up the five ids in order and creates the binding only when every one is
 * found. Otherwise it throws, naming the first id that was missing.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ActivityFeedPhotoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edPublish;

  @NonNull
  public final RecyclerView photoGridView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPublish;

  /**
   * Private; bind is the only caller, and it passes references it has already checked for null.
   */
  private ActivityFeedPhotoBinding(@NonNull ScrollView rootView, @NonNull EditText edPublish,
      @NonNull RecyclerView photoGridView, @NonNull TextView tvCancel, @NonNull TextView tvPrivacy,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.edPublish = edPublish;
    this.photoGridView = photoGridView;
    this.tvCancel = tvCancel;
    this.tvPrivacy = tvPrivacy;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the ScrollView itself. The manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedPhotoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ed_publish;
      // ed_publish is looked up first, so it is the id reported whenever it is missing, even if
      // other views are missing too.
      EditText edPublish = ViewBindings.findChildViewById(rootView, id);
      if (edPublish == null) {
        break missingId;
      }

      id = R.id.photo_grid_view;
      RecyclerView photoGridView = ViewBindings.findChildViewById(rootView, id);
      if (photoGridView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // The root is cast to ScrollView; the five views were found among its descendants, not
      // checked against the root itself.
      return new ActivityFeedPhotoBinding((ScrollView) rootView, edPublish, photoGridView, tvCancel,
          tvPrivacy, tvPublish);
    }
    // Resolves the id left in id to its resource name for the message. An incompatible class under
    // a found id would instead have thrown ClassCastException at its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
