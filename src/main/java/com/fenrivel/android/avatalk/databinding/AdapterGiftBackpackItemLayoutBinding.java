/*
 * Binds a gift backpack item to its icon, name, count and expiry texts, a lock icon and a covering
 * view used over a locked item. Both inflate overloads pass the inflated root to bind, which finds
 * the six ids in order and throws on the first absent one using its resource name. When all are
 * found, the root is cast to ConstraintLayout and stored with the six views. Each public field is
 * therefore non-null for the life of the instance.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class AdapterGiftBackpackItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView giftExpireTime;

  @NonNull
  public final ShapeableImageView giftIcon;

  @NonNull
  public final AppCompatTextView giftName;

  @NonNull
  public final AppCompatTextView giftNum;

  @NonNull
  public final IconfontTextView lock;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout puts under this id.
   */
  @NonNull
  public final View lockCover;

  private AdapterGiftBackpackItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView giftExpireTime, @NonNull ShapeableImageView giftIcon,
      @NonNull AppCompatTextView giftName, @NonNull AppCompatTextView giftNum,
      @NonNull IconfontTextView lock, @NonNull View lockCover) {
    this.rootView = rootView;
    this.giftExpireTime = giftExpireTime;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftNum = giftNum;
    this.lock = lock;
    this.lockCover = lockCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGiftBackpackItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGiftBackpackItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item root rather than parent;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_gift_backpack_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGiftBackpackItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block means the view for the current id was not found; id is set
    // before each lookup so the error names it.
    missingId: {
      id = R.id.giftExpireTime;
      AppCompatTextView giftExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (giftExpireTime == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ShapeableImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftName;
      AppCompatTextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftNum;
      AppCompatTextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.lock;
      IconfontTextView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lockCover;
      // Last lookup; since it is typed View, only a missing id fails here, not a different widget
      // class.
      View lockCover = ViewBindings.findChildViewById(rootView, id);
      if (lockCover == null) {
        break missingId;
      }

      // All six views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new AdapterGiftBackpackItemLayoutBinding((ConstraintLayout) rootView, giftExpireTime,
          giftIcon, giftName, giftNum, lock, lockCover);
    }
    // The order of lookups decides which id is named when several are absent, starting with
    // giftExpireTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
