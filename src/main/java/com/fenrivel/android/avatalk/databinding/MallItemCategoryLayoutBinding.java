/*
 * Wraps the mall_item_category_layout layout. inflate builds the view tree and passes it to bind,
 * which finds categoryIcon and categoryName in that order and returns a holder of typed
 * references. The root ConstraintLayout is reused as categoryItem instead of being searched for.
 * The first required view that is missing stops the search and is named in the thrown exception.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class MallItemCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView categoryIcon;

  /**
   * The same object as the root; it is never found by id.
   */
  @NonNull
  public final ConstraintLayout categoryItem;

  @NonNull
  public final AppCompatTextView categoryName;

  private MallItemCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView categoryIcon, @NonNull ConstraintLayout categoryItem,
      @NonNull AppCompatTextView categoryName) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryItem = categoryItem;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to resolve LayoutParams and never attaches there. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.mall_item_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCategoryLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.categoryIcon;
      // findChildViewById looks below the root, which is why the root itself is taken by cast
      // further down.
      AppCompatImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException.
      ConstraintLayout categoryItem = (ConstraintLayout) rootView;

      id = R.id.categoryName;
      // Checked only after categoryIcon is found. If categoryIcon is present but this view is not,
      // id is left at R.id.categoryName and the message names that resource.
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      return new MallItemCategoryLayoutBinding((ConstraintLayout) rootView, categoryIcon,
          categoryItem, categoryName);
    }
    // Reached only through a break; id holds whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
