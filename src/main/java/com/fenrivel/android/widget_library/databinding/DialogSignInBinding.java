/*
 * Binds the dialog_sign_in layout: a ConstraintLayout root plus seven required children, including
 * two plain Views, two ImageViews, a TextView, a RecyclerView and a GradientTextView. inflate
 * creates the tree without attaching it, optionally adds it to the parent, then calls bind. bind
 * resolves each id in a fixed order and either returns a fully populated, immutable binding or
 * throws for the first id it cannot find.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.GradientTextView;
import com.fenrivel.android.widget_library.R;

/**
 * Every field is final and set once by the private constructor, and bind is its only caller.
 */
public final class DialogSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no subclass API for bg unless they cast it themselves.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final View full;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvContent;

  /**
   * Despite its prefix this field is a RecyclerView, because the view found under tv_gifts is
   * assigned to that type.
   */
  @NonNull
  public final RecyclerView tvGifts;

  @NonNull
  public final GradientTextView tvTitle;

  private DialogSignInBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View full, @NonNull ImageView ivClose, @NonNull ImageView ivVip,
      @NonNull TextView tvContent, @NonNull RecyclerView tvGifts, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.full = full;
    this.ivClose = ivClose;
    this.ivVip = ivVip;
    this.tvContent = tvContent;
    this.tvGifts = tvGifts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, while attaching is handled separately below.
    // With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      // Each lookup searches only the root's descendants; a match on the root's own id would not
      // count.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.full;
      View full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gifts;
      // Assigning to RecyclerView throws ClassCastException if the view under tv_gifts has another
      // type.
      RecyclerView tvGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvGifts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogSignInBinding((ConstraintLayout) rootView, bg, full, ivClose, ivVip,
          tvContent, tvGifts, tvTitle);
    }
    // getResourceName turns the failing id into a readable name. For example, a missing iv_vip
    // gives a message ending in package:id/iv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
