/*
 * Binds the image_activity layout: a RelativeLayout root holding an included header, an
 * EmojiIndicatorView and a ViewPager. The header is found as a plain view and wrapped in its own
 * TopViewLayoutBinding, so its children are reached through the header field rather than directly.
 * inflate creates the root and defers to bind, which resolves the children in order.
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
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.im.uikit.component.face.ui.EmojiIndicatorView;

public final class ImageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding for the included header layout, not a view; header.getRoot() gives
   * the header view itself.
   */
  @NonNull
  public final TopViewLayoutBinding header;

  @NonNull
  public final EmojiIndicatorView indicator;

  @NonNull
  public final ViewPager pager;

  private ImageActivityBinding(@NonNull RelativeLayout rootView, @NonNull TopViewLayoutBinding header,
      @NonNull EmojiIndicatorView indicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.header = header;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from TopViewLayoutBinding.bind propagates out of this method before
      // indicator and pager are looked up.
      TopViewLayoutBinding binding_header = TopViewLayoutBinding.bind(header);

      id = R.id.indicator;
      EmojiIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The header goes in as its binding and the other two as views, with the root cast to
      // RelativeLayout.
      return new ImageActivityBinding((RelativeLayout) rootView, binding_header, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
