package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.widget_library.StrokeTextView2;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds view_bubble: background animation, bubble image, icon and count.
 */
public final class ViewBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView bgAnim;

  @NonNull
  public final ImageView bubble;

  @NonNull
  public final ImageView bubbleIcon;

  @NonNull
  public final StrokeTextView2 count;

  private ViewBubbleBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView bgAnim,
      @NonNull ImageView bubble, @NonNull ImageView bubbleIcon, @NonNull StrokeTextView2 count) {
    this.rootView = rootView;
    this.bgAnim = bgAnim;
    this.bubble = bubble;
    this.bubbleIcon = bubbleIcon;
    this.count = count;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgAnim;
      SVGAImageView bgAnim = ViewBindings.findChildViewById(rootView, id);
      if (bgAnim == null) {
        break missingId;
      }

      id = R.id.bubble;
      ImageView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bubbleIcon;
      ImageView bubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIcon == null) {
        break missingId;
      }

      id = R.id.count;
      StrokeTextView2 count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      return new ViewBubbleBinding((FrameLayout) rootView, bgAnim, bubble, bubbleIcon, count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
