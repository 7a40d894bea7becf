/*
 * Holds typed references to the views of the fragment_medal_rank layout so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind searches for eight required child ids in a fixed order and creates the instance only when
 * all are found; otherwise it throws with the name of the first absent id. Every field is set once
 * by the private constructor and never reassigned.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.medal.ui.view.RankTabHeader;

public final class FragmentMedalRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final IconfontTextView iconBack;

  @NonNull
  public final IconfontTextView iconQuestion;

  @NonNull
  public final RankTabHeader rankTabHeader;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleHolder;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentMedalRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull IconfontTextView iconBack, @NonNull IconfontTextView iconQuestion,
      @NonNull RankTabHeader rankTabHeader, @NonNull ConstraintLayout titleBar,
      @NonNull View titleHolder, @NonNull TextView titleText, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.iconBack = iconBack;
    this.iconQuestion = iconQuestion;
    this.rankTabHeader = rankTabHeader;
    this.titleBar = titleBar;
    this.titleHolder = titleHolder;
    this.titleText = titleText;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere,
    // so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for it. Attaching by hand
    // keeps the inflated root as the return value, since inflating with attach set to true would
    // return the parent instead. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_medal_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before looking it up, so a break leaves behind the id that failed.
      // For example, if only viewpager is absent, the first seven lookups pass and id ends as
      // R.id.viewpager.
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iconBack;
      IconfontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_question;
      IconfontTextView iconQuestion = ViewBindings.findChildViewById(rootView, id);
      if (iconQuestion == null) {
        break missingId;
      }

      id = R.id.rankTabHeader;
      RankTabHeader rankTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (rankTabHeader == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleHolder;
      View titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentMedalRankBinding((ConstraintLayout) rootView, bgImage, iconBack,
          iconQuestion, rankTabHeader, titleBar, titleHolder, titleText, viewpager);
    }
    // Turns the numeric id into a readable name of the form package:id/viewpager for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
