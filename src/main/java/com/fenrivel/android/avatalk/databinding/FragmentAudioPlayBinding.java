/*
 * Binds a screen whose root is the project's CustomConstraintLayout, holding an AppBarLayout, a
 * CollapsingToolbarLayout, a RecyclerView, a SmartRefreshLayout, an included layout and many
 * smaller views. bind looks up nineteen children by id, reuses the root itself as fragmentRoot,
 * and hands the included layout to LayoutMotionAudioPlayBinding.bind. The outer object therefore
 * owns a nested binding rather than a raw view. The inflate methods feed their inflated root into
 * bind. A returned object has every field non-null, and any absent required view ends the call
 * with an exception instead.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.constraintlayout.CustomConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAudioPlayBinding implements ViewBinding {
  /**
   * rootView and fragmentRoot hold the same CustomConstraintLayout object. The root is typed as
   * the custom class, so getRoot returns it without a cast.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView audioRv;

  @NonNull
  public final CollapsingToolbarLayout collapsingll;

  /**
   * Not found by lookup: bind assigns the root itself here, so anything done through fragmentRoot
   * is done to getRoot().
   */
  @NonNull
  public final CustomConstraintLayout fragmentRoot;

  @NonNull
  public final AppCompatImageView iconPlayerNum;

  @NonNull
  public final IconfontTextView ivBack;

  @NonNull
  public final ImageView ivCoverBg;

  /**
   * Typed as plain View, so bind accepts any view class at R.id.ivCoverForground. Callers need a
   * cast to use anything beyond View methods.
   */
  @NonNull
  public final View ivCoverForground;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Holds a whole nested binding for the included layout, not a view. The included layout's own
   * views are reached through that binding's fields.
   */
  @NonNull
  public final LayoutMotionAudioPlayBinding montionInclude;

  @NonNull
  public final ConstraintLayout payTipCl;

  /**
   * A ConstraintLayout Group draws nothing itself. It references other views so their visibility
   * can be set together.
   */
  @NonNull
  public final Group playCountGroup;

  @NonNull
  public final LinearLayoutCompat priceGroup;

  @NonNull
  public final AppCompatTextView priceNum;

  /**
   * Also a plain View, so any view class is accepted at R.id.shadeAppBarBottom.
   */
  @NonNull
  public final View shadeAppBarBottom;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvAudioListNum;

  @NonNull
  public final TextView tvPlayList;

  @NonNull
  public final TextView tvPlayerNum;

  private FragmentAudioPlayBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView audioRv,
      @NonNull CollapsingToolbarLayout collapsingll, @NonNull CustomConstraintLayout fragmentRoot,
      @NonNull AppCompatImageView iconPlayerNum, @NonNull IconfontTextView ivBack,
      @NonNull ImageView ivCoverBg, @NonNull View ivCoverForground,
      @NonNull AppCompatImageView ivShare, @NonNull LayoutMotionAudioPlayBinding montionInclude,
      @NonNull ConstraintLayout payTipCl, @NonNull Group playCountGroup,
      @NonNull LinearLayoutCompat priceGroup, @NonNull AppCompatTextView priceNum,
      @NonNull View shadeAppBarBottom, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvAudioListNum,
      @NonNull TextView tvPlayList, @NonNull TextView tvPlayerNum) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.audioRv = audioRv;
    this.collapsingll = collapsingll;
    this.fragmentRoot = fragmentRoot;
    this.iconPlayerNum = iconPlayerNum;
    this.ivBack = ivBack;
    this.ivCoverBg = ivCoverBg;
    this.ivCoverForground = ivCoverForground;
    this.ivShare = ivShare;
    this.montionInclude = montionInclude;
    this.payTipCl = payTipCl;
    this.playCountGroup = playCountGroup;
    this.priceGroup = priceGroup;
    this.priceNum = priceNum;
    this.shadeAppBarBottom = shadeAppBarBottom;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvAudioListNum = tvAudioListNum;
    this.tvPlayList = tvPlayList;
    this.tvPlayerNum = tvPlayerNum;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. parent must be non-null when
    // attachToParent is true, and addView then attaches the root with the LayoutParams built from
    // parent.
    View root = inflater.inflate(R.layout.fragment_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, with two steps that differ: the root is cast into fragmentRoot
   * after the third lookup, and the included layout is bound as soon as it is found. A root that
   * is not a CustomConstraintLayout passes the first three checks and then throws
   * ClassCastException at that cast.
   */
  @NonNull
  public static FragmentAudioPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.audioRv;
      RecyclerView audioRv = ViewBindings.findChildViewById(rootView, id);
      if (audioRv == null) {
        break missingId;
      }

      id = R.id.collapsingll;
      CollapsingToolbarLayout collapsingll = ViewBindings.findChildViewById(rootView, id);
      if (collapsingll == null) {
        break missingId;
      }

      // This cast needs no lookup. The same cast is repeated at the constructor call, so both
      // fields end up as the one root object.
      CustomConstraintLayout fragmentRoot = (CustomConstraintLayout) rootView;

      id = R.id.iconPlayerNum;
      AppCompatImageView iconPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerNum == null) {
        break missingId;
      }

      id = R.id.ivBack;
      IconfontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoverBg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.ivCoverForground;
      View ivCoverForground = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverForground == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.montionInclude;
      View montionInclude = ViewBindings.findChildViewById(rootView, id);
      if (montionInclude == null) {
        break missingId;
      }
      // Any failure inside LayoutMotionAudioPlayBinding.bind surfaces here, before payTipCl and
      // the later ids are looked up. It does not go through this method's error path below.
      LayoutMotionAudioPlayBinding binding_montionInclude = LayoutMotionAudioPlayBinding.bind(montionInclude);

      id = R.id.payTipCl;
      ConstraintLayout payTipCl = ViewBindings.findChildViewById(rootView, id);
      if (payTipCl == null) {
        break missingId;
      }

      id = R.id.playCountGroup;
      Group playCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (playCountGroup == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      LinearLayoutCompat priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.priceNum;
      AppCompatTextView priceNum = ViewBindings.findChildViewById(rootView, id);
      if (priceNum == null) {
        break missingId;
      }

      id = R.id.shadeAppBarBottom;
      View shadeAppBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadeAppBarBottom == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAudioListNum;
      TextView tvAudioListNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioListNum == null) {
        break missingId;
      }

      id = R.id.tvPlayList;
      TextView tvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayList == null) {
        break missingId;
      }

      id = R.id.tvPlayerNum;
      TextView tvPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNum == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups and the nested bind succeed. Arguments follow the
      // field order, with binding_montionInclude in the montionInclude slot.
      return new FragmentAudioPlayBinding((CustomConstraintLayout) rootView, appBarLayout, audioRv,
          collapsingll, fragmentRoot, iconPlayerNum, ivBack, ivCoverBg, ivCoverForground, ivShare,
          binding_montionInclude, payTipCl, playCountGroup, priceGroup, priceNum, shadeAppBarBottom,
          smartRefreshLayout, titleBar, tvAudioListNum, tvPlayList, tvPlayerNum);
    }
    // id holds the last id assigned, which is the one whose lookup failed. For example, if only
    // tvPlayerNum is absent, the message ends in ":id/tvPlayerNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
