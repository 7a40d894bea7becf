/*
 * Binds the post image pager page: a RelativeLayout root containing a nested RelativeLayout,
 * image_layout, and a PhotoView, post_image. inflate builds the tree and passes it to bind, which
 * finds both views among the root's descendants and builds the binding only if both exist.
 * imageLayout is a separate view from the root, so layout changes to it do not affect getRoot.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.fenrivel.android.avatalk.R;

public final class PostPagerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final PhotoView postImage;

  private PostPagerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageLayout, @NonNull PhotoView postImage) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.postImage = postImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For pager pages the parent is usually given with attachToParent false so that the adapter
    // attaches the page itself; attaching here requires a non-null parent.
    View root = inflater.inflate(R.layout.post_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPagerImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The container is looked up before the image, so a missing image_layout is reported even if
    // post_image is also absent.
    missingId: {
      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.post_image;
      PhotoView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      // Created only after both lookups pass; a root that is not a RelativeLayout fails this cast.
      return new PostPagerImageBinding((RelativeLayout) rootView, imageLayout, postImage);
    }
    // Maps the integer ID back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
