/*
 * Binds the itemview_redbox_card layout to typed fields. The layout is a ConstraintLayout root
 * with an avatar frame, a gold amount view, label and tips text views, a red box open button
 * widget, a sender name view and a plain View named sizeView. inflate creates the tree detached
 * and hands the root to bind. bind looks up the seven ids in a fixed order. It returns a binding
 * only if every id is found, and otherwise throws with the resource name of the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.redbox.ViewGoldAmount;
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.widget.RedBoxOpenButtonWidget;

public final class ItemviewRedboxCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KotlinAvatarFrameView avatarIcon;

  @NonNull
  public final ViewGoldAmount goldAmount;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RedBoxOpenButtonWidget redBoxButton;

  /**
   * Typed as a plain View, so any view class with this id binds without a cast failure.
   */
  @NonNull
  public final View sizeView;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final ShineTextView tvSenderName;

  private ItemviewRedboxCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull KotlinAvatarFrameView avatarIcon, @NonNull ViewGoldAmount goldAmount,
      @NonNull AppCompatTextView label, @NonNull RedBoxOpenButtonWidget redBoxButton,
      @NonNull View sizeView, @NonNull AppCompatTextView tips, @NonNull ShineTextView tvSenderName) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.goldAmount = goldAmount;
    this.label = label;
    this.redBoxButton = redBoxButton;
    this.sizeView = sizeView;
    this.tips = tips;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewRedboxCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewRedboxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root while still letting a
    // given parent supply layout params.
    View root = inflater.inflate(R.layout.itemview_redbox_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewRedboxCardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw after it, skipping the constructor.
    missingId: {
      // Order of checks: avatarIcon, goldAmount, label, redBoxButton, sizeView, tips,
      // tvSenderName. If label and tips are both missing, only label is reported.
      id = R.id.avatarIcon;
      KotlinAvatarFrameView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.goldAmount;
      ViewGoldAmount goldAmount = ViewBindings.findChildViewById(rootView, id);
      if (goldAmount == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.redBoxButton;
      RedBoxOpenButtonWidget redBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (redBoxButton == null) {
        break missingId;
      }

      id = R.id.sizeView;
      // This is the one lookup whose assignment cannot fail on type, since every view is a View.
      // It is still null when the id is absent.
      View sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      ShineTextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // Every field is non-null here, matching the @NonNull marking on each field.
      return new ItemviewRedboxCardBinding((ConstraintLayout) rootView, avatarIcon, goldAmount,
          label, redBoxButton, sizeView, tips, tvSenderName);
    }
    // id holds the failed lookup; getResourceName expands it to package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
