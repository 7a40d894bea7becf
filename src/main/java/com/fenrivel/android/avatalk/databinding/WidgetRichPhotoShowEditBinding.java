/*
 * Wraps the view tree of R.layout.widget_rich_photo_show_edit in typed final references, so
 * callers reach its children without repeated lookups. Either inflate overload builds the tree and
 * hands it to bind. Bind takes the root itself as coverContainer, finds seven descendants by id,
 * and then either returns a fully populated binding or throws. Because the constructor is private,
 * every instance has passed each check in bind, so no field is null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class WidgetRichPhotoShowEditBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind sets this and coverContainer from the same object, so
   * both fields refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coverContainer;

  @NonNull
  public final ConstraintLayout coverSingle;

  @NonNull
  public final ConstraintLayout coverTripleContainer;

  @NonNull
  public final IconfontTextView deleteSingle;

  @NonNull
  public final IconfontTextView iconAddsingle;

  @NonNull
  public final AppCompatTextView imgIllegalSingleTip;

  @NonNull
  public final ImageView ivPhotoSingle;

  @NonNull
  public final RecyclerView tripleCoverList;

  private WidgetRichPhotoShowEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coverContainer, @NonNull ConstraintLayout coverSingle,
      @NonNull ConstraintLayout coverTripleContainer, @NonNull IconfontTextView deleteSingle,
      @NonNull IconfontTextView iconAddsingle, @NonNull AppCompatTextView imgIllegalSingleTip,
      @NonNull ImageView ivPhotoSingle, @NonNull RecyclerView tripleCoverList) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.coverSingle = coverSingle;
    this.coverTripleContainer = coverTripleContainer;
    this.deleteSingle = deleteSingle;
    this.iconAddsingle = iconAddsingle;
    this.imgIllegalSingleTip = imgIllegalSingleTip;
    this.ivPhotoSingle = ivPhotoSingle;
    this.tripleCoverList = tripleCoverList;
  }

  /**
   * Returns the root with its concrete type, narrowing the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams from the root's layout_ attributes, so
   * whoever adds the view later must supply them.
   */
  @NonNull
  public static WidgetRichPhotoShowEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching LayoutParams; attaching is done
   * by addView below, so attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static WidgetRichPhotoShowEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_rich_photo_show_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException
   * naming the first id, in the order below, that has no matching descendant.
   */
  @NonNull
  public static WidgetRichPhotoShowEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The block ends in a return, so the code after it runs only through a break, and every break
    // assigns id first, which keeps id definitely assigned there.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every child exists.
      ConstraintLayout coverContainer = (ConstraintLayout) rootView;

      // findChildViewById searches below rootView, and its generic result is cast on assignment,
      // so a view with this id but another type throws ClassCastException instead of being
      // reported missing.
      ConstraintLayout coverSingle = ViewBindings.findChildViewById(rootView, R.id.cover_single);
      if (coverSingle == null) {
        id = R.id.cover_single;
        break missingId;
      }

      ConstraintLayout coverTripleContainer = ViewBindings.findChildViewById(rootView, R.id.cover_triple_container);
      if (coverTripleContainer == null) {
        id = R.id.cover_triple_container;
        break missingId;
      }

      IconfontTextView deleteSingle = ViewBindings.findChildViewById(rootView, R.id.delete_single);
      if (deleteSingle == null) {
        id = R.id.delete_single;
        break missingId;
      }

      IconfontTextView iconAddsingle = ViewBindings.findChildViewById(rootView, R.id.iconAddsingle);
      if (iconAddsingle == null) {
        id = R.id.iconAddsingle;
        break missingId;
      }

      AppCompatTextView imgIllegalSingleTip = ViewBindings.findChildViewById(rootView, R.id.imgIllegalSingleTip);
      if (imgIllegalSingleTip == null) {
        id = R.id.imgIllegalSingleTip;
        break missingId;
      }

      ImageView ivPhotoSingle = ViewBindings.findChildViewById(rootView, R.id.iv_photo_single);
      if (ivPhotoSingle == null) {
        id = R.id.iv_photo_single;
        break missingId;
      }

      RecyclerView tripleCoverList = ViewBindings.findChildViewById(rootView, R.id.triple_cover_list);
      if (tripleCoverList == null) {
        id = R.id.triple_cover_list;
        break missingId;
      }

      return new WidgetRichPhotoShowEditBinding((ConstraintLayout) rootView, coverContainer,
          coverSingle, coverTripleContainer, deleteSingle, iconAddsingle, imgIllegalSingleTip,
          ivPhotoSingle, tripleCoverList);
    }
    // getResourceName yields the full package:type/entry name; for example, if only
    // iv_photo_single is absent, the five earlier lookups succeed, id holds R.id.iv_photo_single,
    // and the message ends in id/iv_photo_single.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
