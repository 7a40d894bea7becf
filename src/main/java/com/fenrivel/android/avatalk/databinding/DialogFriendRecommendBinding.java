/*
 * Binds the friend-recommendation dialog layout to typed fields: the root LinearLayout, a
 * recycler, a close image and a greeting button. Both inflate overloads end in bind, which looks
 * up each child by id and either builds the binding or throws an exception that names the first
 * view it could not find. A binding object therefore exists only when all three views were found.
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

public final class DialogFriendRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView friendRecommendRecycler;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatButton sayHiBtn;

  private DialogFriendRecommendBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DialogFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, and false stops it
    // from attaching. Attaching is done by hand just below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_friend_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block lands on the throw with id still set to the lookup that failed.
    // The return inside the block is reached only when all three lookups succeed.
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

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new DialogFriendRecommendBinding((LinearLayout) rootView, friendRecommendRecycler,
          imgClose, sayHiBtn);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/img_close
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
