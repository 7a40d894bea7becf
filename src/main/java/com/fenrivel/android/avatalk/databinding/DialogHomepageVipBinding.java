/*
 * Wraps the dialog_homepage_vip layout so callers reach its recycler, close image and button
 * through typed fields instead of repeated ID lookups. Both inflate overloads build the view tree
 * and pass it to bind, which resolves the three children and is the only place an instance is
 * created. bind can also be called on a tree inflated elsewhere. Apart from these final view
 * references, an instance holds no state.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogHomepageVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView friendRecommendRecycler;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatButton sayHiBtn;

  private DialogHomepageVipBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView friendRecommendRecycler, @NonNull ImageView imgClose,
      @NonNull AppCompatButton sayHiBtn) {
    this.rootView = rootView;
    this.friendRecommendRecycler = friendRecommendRecycler;
    this.imgClose = imgClose;
    this.sayHiBtn = sayHiBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomepageVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomepageVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater derive layout params
    // from parent without adding the view, so the single addView below is the only attach.
    View root = inflater.inflate(R.layout.dialog_homepage_vip, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomepageVipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.friend_recommend_recycler;
      RecyclerView friendRecommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (friendRecommendRecycler == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.say_hi_btn;
      AppCompatButton sayHiBtn = ViewBindings.findChildViewById(rootView, id);
      if (sayHiBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogHomepageVipBinding((LinearLayout) rootView, friendRecommendRecycler,
          imgClose, sayHiBtn);
    }
    // Reached only through a break, so id holds the lookup that failed. If the recycler is found
    // but img_close is not, the message ends in the img_close resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
