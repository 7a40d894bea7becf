/*
 * Binds the fragment_medal_rule_h5 layout, exposing its title bar views together with a WebView
 * and the CardView that holds it. Inflation goes through bind, which walks seven required ids in a
 * fixed order. It stops at the first missing id and turns it into an exception message; otherwise
 * it passes every found view to the private constructor. The root must itself be a
 * ConstraintLayout, since bind casts it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentMedalRuleH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final IconfontTextView iconBack;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleHolder;

  @NonNull
  public final TextView titleText;

  /**
   * webview and webviewContainer are each found by id anywhere in the tree, so bind does not check
   * that the WebView sits inside the CardView.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final CardView webviewContainer;

  private FragmentMedalRuleH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull IconfontTextView iconBack,
      @NonNull ConstraintLayout titleBar, @NonNull View titleHolder, @NonNull TextView titleText,
      @NonNull WebView webview, @NonNull CardView webviewContainer) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.iconBack = iconBack;
    this.titleBar = titleBar;
    this.titleHolder = titleHolder;
    this.titleText = titleText;
    this.webview = webview;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalRuleH5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, and the view is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalRuleH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false yields the new root itself. addView then
    // attaches it only when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_medal_rule_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalRuleH5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iconBack;
      IconfontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleHolder;
      View titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The webview and webviewContainer lookups come last, so if title views are also absent, the
      // message names one of those instead.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webviewContainer;
      CardView webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new FragmentMedalRuleH5Binding((ConstraintLayout) rootView, bgImage, iconBack,
          titleBar, titleHolder, titleText, webview, webviewContainer);
    }
    // Builds text such as "Missing required view with ID: package:id/webview" from the id left by
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
