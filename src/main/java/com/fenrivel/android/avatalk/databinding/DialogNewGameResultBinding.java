/*
 * Wraps the dialog_new_game_result layout: a RelativeLayout root with a background image, a member
 * list and a title. inflate creates the view tree unattached, optionally adds it to the parent,
 * and hands it to bind, which looks up the three children in a fixed order and throws on the first
 * one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogNewGameResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView title;

  /**
   * Private and storing the views as given; bind is the only caller and the only place they are
   * checked for null.
   */
  private DialogNewGameResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull RecyclerView memberList, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.memberList = memberList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGameResultBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // Lookups run iv_bg, member_list, title; if several are missing, only the first in that order
    // is named.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new DialogNewGameResultBinding((RelativeLayout) rootView, ivBg, memberList, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
