/*
 * Gives typed access to the child views of the fragment_tribe_rank_layout layout, whose root must
 * be a ConstraintLayout. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up each required child by resource ID in a fixed order, then hands all of them to the
 * private constructor in one call. Every field is therefore set once and is non-null for the life
 * of the object. If the layout lacks any listed ID, bind throws instead of returning a partly
 * filled binding.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.tribe.ui.view.RadiusCardView;
import com.fenrivel.android.avatalk.mvvm.tribe.ui.view.TribeRankTitle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The field list, the constructor parameters, the lookups in bind and the constructor call there
 * are tied by position and type only, so editing the layout means keeping all four in matching
 * order.
 */
public final class FragmentTribeRankLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as the ViewBinding contract defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final RadiusCardView cardList;

  @NonNull
  public final AppCompatTextView emptyRankTip;

  @NonNull
  public final ConstraintLayout firstContent;

  @NonNull
  public final AppCompatImageView firstDiamondIcon;

  @NonNull
  public final AppCompatTextView firstTribeDiamond;

  @NonNull
  public final ShapeableImageView firstTribeIcon;

  @NonNull
  public final AppCompatTextView firstTribeName;

  @NonNull
  public final AppCompatImageView iconDiamond;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final AppCompatTextView mineDiamondNum;

  @NonNull
  public final AppCompatTextView mineRankNum;

  @NonNull
  public final ShapeableImageView mineTribeIcon;

  @NonNull
  public final ConstraintLayout mineTribeInfo;

  @NonNull
  public final AppCompatTextView mineTribeName;

  @NonNull
  public final AppCompatImageView rankFirstFrame;

  @NonNull
  public final ShapeableImageView rankListBg;

  @NonNull
  public final RecyclerView rankListView;

  @NonNull
  public final AppCompatImageView rankSecondFrame;

  @NonNull
  public final TribeRankTitle rankTab;

  @NonNull
  public final AppCompatImageView rankThirdFrame;

  @NonNull
  public final AppCompatImageView secondDiamondIcon;

  @NonNull
  public final AppCompatTextView secondTribeDiamond;

  @NonNull
  public final ShapeableImageView secondTribeIcon;

  @NonNull
  public final AppCompatTextView secondTribeName;

  /**
   * Declared as the androidx.legacy Space class, so the view under this ID in the layout must be
   * of that class for bind to succeed.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatImageView thirdDiamondIcon;

  @NonNull
  public final AppCompatTextView thirdTribeDiamond;

  @NonNull
  public final ShapeableImageView thirdTribeIcon;

  @NonNull
  public final AppCompatTextView thirdTribeName;

  @NonNull
  public final IconfontTextView tip;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final AppCompatImageView topRankBg;

  /**
   * Held as a plain View, so anything beyond the View API needs a cast by the caller.
   */
  @NonNull
  public final View viewTop1;

  @NonNull
  public final View viewTop2;

  @NonNull
  public final View viewTop3;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null; arguments are matched by position, not by name.
   */
  private FragmentTribeRankLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView back, @NonNull RadiusCardView cardList,
      @NonNull AppCompatTextView emptyRankTip, @NonNull ConstraintLayout firstContent,
      @NonNull AppCompatImageView firstDiamondIcon, @NonNull AppCompatTextView firstTribeDiamond,
      @NonNull ShapeableImageView firstTribeIcon, @NonNull AppCompatTextView firstTribeName,
      @NonNull AppCompatImageView iconDiamond, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull AppCompatTextView mineDiamondNum, @NonNull AppCompatTextView mineRankNum,
      @NonNull ShapeableImageView mineTribeIcon, @NonNull ConstraintLayout mineTribeInfo,
      @NonNull AppCompatTextView mineTribeName, @NonNull AppCompatImageView rankFirstFrame,
      @NonNull ShapeableImageView rankListBg, @NonNull RecyclerView rankListView,
      @NonNull AppCompatImageView rankSecondFrame, @NonNull TribeRankTitle rankTab,
      @NonNull AppCompatImageView rankThirdFrame, @NonNull AppCompatImageView secondDiamondIcon,
      @NonNull AppCompatTextView secondTribeDiamond, @NonNull ShapeableImageView secondTribeIcon,
      @NonNull AppCompatTextView secondTribeName, @NonNull Space space,
      @NonNull AppCompatImageView thirdDiamondIcon, @NonNull AppCompatTextView thirdTribeDiamond,
      @NonNull ShapeableImageView thirdTribeIcon, @NonNull AppCompatTextView thirdTribeName,
      @NonNull IconfontTextView tip, @NonNull AppCompatImageView topBg,
      @NonNull AppCompatImageView topRankBg, @NonNull View viewTop1, @NonNull View viewTop2,
      @NonNull View viewTop3) {
    // Each assignment stores a reference only; the views stay owned by the hierarchy under
    // rootView.
    this.rootView = rootView;
    this.back = back;
    this.cardList = cardList;
    this.emptyRankTip = emptyRankTip;
    this.firstContent = firstContent;
    this.firstDiamondIcon = firstDiamondIcon;
    this.firstTribeDiamond = firstTribeDiamond;
    this.firstTribeIcon = firstTribeIcon;
    this.firstTribeName = firstTribeName;
    this.iconDiamond = iconDiamond;
    this.layoutRefresh = layoutRefresh;
    this.mineDiamondNum = mineDiamondNum;
    this.mineRankNum = mineRankNum;
    this.mineTribeIcon = mineTribeIcon;
    this.mineTribeInfo = mineTribeInfo;
    this.mineTribeName = mineTribeName;
    this.rankFirstFrame = rankFirstFrame;
    this.rankListBg = rankListBg;
    this.rankListView = rankListView;
    this.rankSecondFrame = rankSecondFrame;
    this.rankTab = rankTab;
    this.rankThirdFrame = rankThirdFrame;
    this.secondDiamondIcon = secondDiamondIcon;
    this.secondTribeDiamond = secondTribeDiamond;
    this.secondTribeIcon = secondTribeIcon;
    this.secondTribeName = secondTribeName;
    this.space = space;
    this.thirdDiamondIcon = thirdDiamondIcon;
    this.thirdTribeDiamond = thirdTribeDiamond;
    this.thirdTribeIcon = thirdTribeIcon;
    this.thirdTribeName = thirdTribeName;
    this.tip = tip;
    this.topBg = topBg;
    this.topRankBg = topRankBg;
    this.viewTop1 = viewTop1;
    this.viewTop2 = viewTop2;
    this.viewTop3 = viewTop3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentTribeRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML are not turned into
    // LayoutParams here; the view gets parameters only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTribeRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is still passed, so the root's layout
    // attributes become LayoutParams of the parent's type, and the addView below does the
    // attaching. With attachToParent true and parent null, that addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tribe_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required ID is missing from the new tree, bind throws, so inflate never returns a
    // binding with absent views.
    return bind(root);
  }

  @NonNull
  public static FragmentTribeRankLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by ID.
    int id;
    // The labelled block lets each failed lookup jump past the return to the error path below,
    // with id still holding the last ID tried.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.back;
      // The lookup is generic and its result is cast to the declared local type, so a view of
      // another class under this ID fails with a ClassCastException rather than a break.
      IconfontTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardList;
      // Lookups run in the order of the field list, and only the first missing ID is reported; for
      // example, with both cardList and tip absent, the message names cardList.
      RadiusCardView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.emptyRankTip;
      AppCompatTextView emptyRankTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyRankTip == null) {
        break missingId;
      }

      id = R.id.firstContent;
      ConstraintLayout firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.firstDiamondIcon;
      AppCompatImageView firstDiamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstDiamondIcon == null) {
        break missingId;
      }

      id = R.id.firstTribeDiamond;
      AppCompatTextView firstTribeDiamond = ViewBindings.findChildViewById(rootView, id);
      if (firstTribeDiamond == null) {
        break missingId;
      }

      id = R.id.firstTribeIcon;
      ShapeableImageView firstTribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstTribeIcon == null) {
        break missingId;
      }

      id = R.id.firstTribeName;
      AppCompatTextView firstTribeName = ViewBindings.findChildViewById(rootView, id);
      if (firstTribeName == null) {
        break missingId;
      }

      id = R.id.iconDiamond;
      AppCompatImageView iconDiamond = ViewBindings.findChildViewById(rootView, id);
      if (iconDiamond == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.mineDiamondNum;
      AppCompatTextView mineDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (mineDiamondNum == null) {
        break missingId;
      }

      id = R.id.mineRankNum;
      AppCompatTextView mineRankNum = ViewBindings.findChildViewById(rootView, id);
      if (mineRankNum == null) {
        break missingId;
      }

      id = R.id.mineTribeIcon;
      ShapeableImageView mineTribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineTribeIcon == null) {
        break missingId;
      }

      id = R.id.mineTribeInfo;
      ConstraintLayout mineTribeInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineTribeInfo == null) {
        break missingId;
      }

      id = R.id.mineTribeName;
      AppCompatTextView mineTribeName = ViewBindings.findChildViewById(rootView, id);
      if (mineTribeName == null) {
        break missingId;
      }

      id = R.id.rankFirstFrame;
      AppCompatImageView rankFirstFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankFirstFrame == null) {
        break missingId;
      }

      id = R.id.rankListBg;
      ShapeableImageView rankListBg = ViewBindings.findChildViewById(rootView, id);
      if (rankListBg == null) {
        break missingId;
      }

      id = R.id.rankListView;
      RecyclerView rankListView = ViewBindings.findChildViewById(rootView, id);
      if (rankListView == null) {
        break missingId;
      }

      id = R.id.rankSecondFrame;
      AppCompatImageView rankSecondFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankSecondFrame == null) {
        break missingId;
      }

      id = R.id.rankTab;
      TribeRankTitle rankTab = ViewBindings.findChildViewById(rootView, id);
      if (rankTab == null) {
        break missingId;
      }

      id = R.id.rankThirdFrame;
      AppCompatImageView rankThirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankThirdFrame == null) {
        break missingId;
      }

      id = R.id.secondDiamondIcon;
      AppCompatImageView secondDiamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondDiamondIcon == null) {
        break missingId;
      }

      id = R.id.secondTribeDiamond;
      AppCompatTextView secondTribeDiamond = ViewBindings.findChildViewById(rootView, id);
      if (secondTribeDiamond == null) {
        break missingId;
      }

      id = R.id.secondTribeIcon;
      ShapeableImageView secondTribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondTribeIcon == null) {
        break missingId;
      }

      id = R.id.secondTribeName;
      AppCompatTextView secondTribeName = ViewBindings.findChildViewById(rootView, id);
      if (secondTribeName == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.thirdDiamondIcon;
      AppCompatImageView thirdDiamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdDiamondIcon == null) {
        break missingId;
      }

      id = R.id.thirdTribeDiamond;
      AppCompatTextView thirdTribeDiamond = ViewBindings.findChildViewById(rootView, id);
      if (thirdTribeDiamond == null) {
        break missingId;
      }

      id = R.id.thirdTribeIcon;
      ShapeableImageView thirdTribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdTribeIcon == null) {
        break missingId;
      }

      id = R.id.thirdTribeName;
      AppCompatTextView thirdTribeName = ViewBindings.findChildViewById(rootView, id);
      if (thirdTribeName == null) {
        break missingId;
      }

      id = R.id.tip;
      IconfontTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.topBg;
      AppCompatImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topRankBg;
      AppCompatImageView topRankBg = ViewBindings.findChildViewById(rootView, id);
      if (topRankBg == null) {
        break missingId;
      }

      id = R.id.viewTop1;
      View viewTop1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop1 == null) {
        break missingId;
      }

      id = R.id.viewTop2;
      View viewTop2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop2 == null) {
        break missingId;
      }

      id = R.id.viewTop3;
      View viewTop3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop3 == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a view passed to bind that is not a
      // ConstraintLayout throws a ClassCastException here even when every child was found.
      return new FragmentTribeRankLayoutBinding((ConstraintLayout) rootView, back, cardList,
          emptyRankTip, firstContent, firstDiamondIcon, firstTribeDiamond, firstTribeIcon,
          firstTribeName, iconDiamond, layoutRefresh, mineDiamondNum, mineRankNum, mineTribeIcon,
          mineTribeInfo, mineTribeName, rankFirstFrame, rankListBg, rankListView, rankSecondFrame,
          rankTab, rankThirdFrame, secondDiamondIcon, secondTribeDiamond, secondTribeIcon,
          secondTribeName, space, thirdDiamondIcon, thirdTribeDiamond, thirdTribeIcon,
          thirdTribeName, tip, topBg, topRankBg, viewTop1, viewTop2, viewTop3);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing tip gives a name ending in id/tip and a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure propagates to whichever inflate or bind call started it; there is no fallback to
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
