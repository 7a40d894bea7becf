/*
 * Wraps the views of the widget_world_textview_background layout in typed fields so callers reach
 * them without doing their own lookups. Both inflate overloads build the view tree, attach it if
 * asked, and pass the new root to bind. bind checks five required children by id in a fixed order
 * and fails on the first one that is absent. The root given to bind must be a RelativeLayout,
 * because bind casts it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class WidgetWorldTextviewBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final SVGAImageView svgaBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvTranslate;

  private WidgetWorldTextviewBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull RelativeLayout layoutContainer,
      @NonNull SVGAImageView svgaBg, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.layoutContainer = layoutContainer;
    this.svgaBg = svgaBg;
    this.tvContent = tvContent;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldTextviewBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_* attributes and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldTextviewBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root instead of
    // the parent, which is the view bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.widget_world_textview_background, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldTextviewBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this block lets the code after it name
    // the exact child that was missing.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.svgaBg;
      SVGAImageView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new WidgetWorldTextviewBackgroundBinding((RelativeLayout) rootView, ivBackground,
          layoutContainer, svgaBg, tvContent, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
