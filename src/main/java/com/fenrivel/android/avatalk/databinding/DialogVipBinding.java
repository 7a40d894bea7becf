/*
 * Binds the views of the dialog_vip layout to typed fields. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up nine required child views by id and hands them,
 * with the RelativeLayout root, to the private constructor. The first missing id stops binding
 * with a NullPointerException that names that resource, so every field of a returned binding is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogVipBinding implements ViewBinding {
  /**
   * The root of the inflated layout is private and reached only through getRoot, which returns it
   * typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final IconfontTextView imgClose;

  @NonNull
  public final TextView indexGuidePrice;

  @NonNull
  public final TextView indexGuideText;

  @NonNull
  public final TextView indexGuideTitle;

  /**
   * Typed as the SVGA player's SVGAImageView rather than a plain ImageView, so callers can use its
   * playback methods without a cast.
   */
  @NonNull
  public final SVGAImageView subscribeBtn;

  @NonNull
  public final RelativeLayout subscribeBtnLayout;

  @NonNull
  public final ImageView vipBg;

  @NonNull
  public final RelativeLayout vipLayout;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private DialogVipBinding(@NonNull RelativeLayout rootView, @NonNull View emptyLayout,
      @NonNull IconfontTextView imgClose, @NonNull TextView indexGuidePrice,
      @NonNull TextView indexGuideText, @NonNull TextView indexGuideTitle,
      @NonNull SVGAImageView subscribeBtn, @NonNull RelativeLayout subscribeBtnLayout,
      @NonNull ImageView vipBg, @NonNull RelativeLayout vipLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imgClose = imgClose;
    this.indexGuidePrice = indexGuidePrice;
    this.indexGuideText = indexGuideText;
    this.indexGuideTitle = indexGuideTitle;
    this.subscribeBtn = subscribeBtn;
    this.subscribeBtnLayout = subscribeBtnLayout;
    this.vipBg = vipBg;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens by hand below. Passing the
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. The root must be a RelativeLayout, or the cast at
   * construction throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was not
    // found. For example, if empty_layout is present but img_close is absent, id is R.id.img_close
    // when the block exits.
    missingId: {
      id = R.id.empty_layout;
      // findChildViewById searches only the descendants of rootView. Its result is assigned to the
      // declared type by an unchecked generic cast, so a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      IconfontTextView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.index_guide_price;
      TextView indexGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (indexGuidePrice == null) {
        break missingId;
      }

      id = R.id.index_guide_text;
      TextView indexGuideText = ViewBindings.findChildViewById(rootView, id);
      if (indexGuideText == null) {
        break missingId;
      }

      id = R.id.index_guide_title;
      TextView indexGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexGuideTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      SVGAImageView subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_btn_layout;
      RelativeLayout subscribeBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtnLayout == null) {
        break missingId;
      }

      id = R.id.vip_bg;
      ImageView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RelativeLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new DialogVipBinding((RelativeLayout) rootView, emptyLayout, imgClose, indexGuidePrice,
          indexGuideText, indexGuideTitle, subscribeBtn, subscribeBtnLayout, vipBg, vipLayout);
    }
    // getResourceName returns the full package:type/entry form, which the exception message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
