/*
 * Binds audiocall_item_user_layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own, so the parent itself serves as the binding's root.
 * inflate attaches the layout to the parent and then calls bind on that parent, which collects
 * five child views in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;

public final class AudiocallItemUserLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flShade;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final ShineTextView tvName;

  private AudiocallItemUserLayoutBinding(@NonNull View rootView, @NonNull FrameLayout flShade,
      @NonNull ImageView imgHead, @NonNull ContentLoadingProgressBar loadingView,
      @NonNull ProgressBar pbAudio, @NonNull ShineTextView tvName) {
    this.rootView = rootView;
    this.flShade = flShade;
    this.imgHead = imgHead;
    this.loadingView = loadingView;
    this.pbAudio = pbAudio;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists, and it requires a parent: a null one is rejected with a
   * NullPointerException carrying the message "parent" before anything is inflated.
   */
  @NonNull
  public static AudiocallItemUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent here and the returned view is not needed.
    inflater.inflate(R.layout.audiocall_item_user_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AudiocallItemUserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_shade;
      FrameLayout flShade = ViewBindings.findChildViewById(rootView, id);
      if (flShade == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pb_audio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View can serve as the root as long as all five ids are
      // found beneath it.
      return new AudiocallItemUserLayoutBinding(rootView, flShade, imgHead, loadingView, pbAudio,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
