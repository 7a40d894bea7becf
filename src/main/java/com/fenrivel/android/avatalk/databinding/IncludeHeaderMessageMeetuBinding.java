/*
 * Binds the include_header_message_meetu layout: a LinearLayout root with a Lottie animation view,
 * a line view, a RelativeLayout and a RecyclerView. bind resolves the four children in declared
 * order, treats the root itself as titleBar, and returns a binding only when all are found;
 * otherwise it throws, naming the first missing id. Both inflate overloads end in bind, so they
 * share these checks.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.android.avatalk.R;

public final class IncludeHeaderMessageMeetuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivWheelOut;

  /**
   * This is typed only as View, so any widget carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout meetuLayout;

  @NonNull
  public final RecyclerView pkMemberRecycler;

  /**
   * This is the same instance as rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout titleBar;

  private IncludeHeaderMessageMeetuBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivWheelOut, @NonNull View line,
      @NonNull RelativeLayout meetuLayout, @NonNull RecyclerView pkMemberRecycler,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.ivWheelOut = ivWheelOut;
    this.line = line;
    this.meetuLayout = meetuLayout;
    this.pkMemberRecycler = pkMemberRecycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderMessageMeetuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderMessageMeetuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_header_message_meetu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderMessageMeetuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups stop at the first null. If ivWheelOut is present and line is missing, the
      // error names line and the later views are never searched.
      id = R.id.ivWheelOut;
      LottieAnimationView ivWheelOut = ViewBindings.findChildViewById(rootView, id);
      if (ivWheelOut == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.meetu_layout;
      RelativeLayout meetuLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetuLayout == null) {
        break missingId;
      }

      id = R.id.pk_member_recycler;
      RecyclerView pkMemberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pkMemberRecycler == null) {
        break missingId;
      }

      // titleBar is taken from the root by cast, so it is never missing. A root that is not a
      // LinearLayout throws a ClassCastException here instead.
      LinearLayout titleBar = (LinearLayout) rootView;

      return new IncludeHeaderMessageMeetuBinding((LinearLayout) rootView, ivWheelOut, line,
          meetuLayout, pkMemberRecycler, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
