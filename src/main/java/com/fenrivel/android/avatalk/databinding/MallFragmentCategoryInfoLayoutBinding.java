/*
 * Inflates the category info fragment layout and wraps its root with five children: a back icon, a
 * category RecyclerView, a pageBg image, a SmartRefreshLayout and a title text view. Each inflate
 * call passes the inflated root to bind. bind checks the children in that order and throws
 * NullPointerException naming the first one absent, so a returned binding holds all five.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final, so an instance is a fixed holder and all changing state lives in the views
 * themselves.
 */
public final class MallFragmentCategoryInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final AppCompatImageView pageBg;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView title;

  private MallFragmentCategoryInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView back, @NonNull RecyclerView categoryList,
      @NonNull AppCompatImageView pageBg, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.categoryList = categoryList;
    this.pageBg = pageBg;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, already typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static MallFragmentCategoryInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallFragmentCategoryInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true, so bind runs on
    // the new view rather than on the parent.
    View root = inflater.inflate(R.layout.mall_fragment_category_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallFragmentCategoryInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if pageBg is absent, back and categoryList are found first, id becomes
    // R.id.pageBg, and the break skips smartRefreshLayout and title.
    missingId: {
      id = R.id.back;
      IconfontTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.pageBg;
      AppCompatImageView pageBg = ViewBindings.findChildViewById(rootView, id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MallFragmentCategoryInfoLayoutBinding((ConstraintLayout) rootView, back,
          categoryList, pageBg, smartRefreshLayout, title);
    }
    // getResourceName turns the numeric id into its package-qualified name, which the message
    // appends after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
