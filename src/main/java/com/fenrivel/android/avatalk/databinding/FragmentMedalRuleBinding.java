/*
 * Gives typed access to the views of the fragment_medal_rule layout: a content text view alongside
 * the title bar views. The inflate overloads create the tree and delegate to bind, which requires
 * six child ids and a ConstraintLayout root. The first id not found stops the search and is
 * reported in the thrown exception. Nothing here changes after construction.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentMedalRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final IconfontTextView iconBack;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleHolder;

  @NonNull
  public final TextView titleText;

  private FragmentMedalRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull AppCompatTextView content, @NonNull IconfontTextView iconBack,
      @NonNull ConstraintLayout titleBar, @NonNull View titleHolder, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.content = content;
    this.iconBack = iconBack;
    this.titleBar = titleBar;
    this.titleHolder = titleHolder;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so placing the returned root is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the inflater returns the inflated root rather than the
    // parent. When attachToParent is true, the root is added to parent by hand, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_medal_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // Checked second, after bg_image. If both bg_image and content are absent, the message names
      // only bg_image, because lookups stop at the first failure.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // This unchecked cast throws ClassCastException when the root passed to bind is not a
      // ConstraintLayout.
      return new FragmentMedalRuleBinding((ConstraintLayout) rootView, bgImage, content, iconBack,
          titleBar, titleHolder, titleText);
    }
    // Only reached through a break, and id then holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
