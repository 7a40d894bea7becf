/*
 * Holds typed references to 17 named child views of the fragment_pk_tie layout, whose root is a
 * RelativeLayout, using plain ViewBinding with no observers. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks each view up by id in a fixed order and builds the
 * binding only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first id it could not find. All fields are final and set once in the private constructor.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentPkTieBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view bind was called with, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blueDiamondCount;

  @NonNull
  public final ImageView blueTypeIcon;

  @NonNull
  public final View centerVsView;

  @NonNull
  public final RecyclerView gridLeft;

  @NonNull
  public final RecyclerView gridRight;

  @NonNull
  public final IconfontTextView icClose;

  @NonNull
  public final LinearLayout pkResultDiamondLayout;

  @NonNull
  public final RelativeLayout pkResultStageLayout;

  @NonNull
  public final RelativeLayout pkStartLayout;

  @NonNull
  public final TextView redDiamondCount;

  @NonNull
  public final ImageView redTypeIcon;

  @NonNull
  public final LinearLayout resultBlueLayout;

  @NonNull
  public final LinearLayout resultRedLayout;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final SVGAImageView tvPkStart;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final SVGAImageView wingSvga;

  private FragmentPkTieBinding(@NonNull RelativeLayout rootView, @NonNull TextView blueDiamondCount,
      @NonNull ImageView blueTypeIcon, @NonNull View centerVsView, @NonNull RecyclerView gridLeft,
      @NonNull RecyclerView gridRight, @NonNull IconfontTextView icClose,
      @NonNull LinearLayout pkResultDiamondLayout, @NonNull RelativeLayout pkResultStageLayout,
      @NonNull RelativeLayout pkStartLayout, @NonNull TextView redDiamondCount,
      @NonNull ImageView redTypeIcon, @NonNull LinearLayout resultBlueLayout,
      @NonNull LinearLayout resultRedLayout, @NonNull TextView tvBottomTips,
      @NonNull SVGAImageView tvPkStart, @NonNull TextView tvTopTips,
      @NonNull SVGAImageView wingSvga) {
    this.rootView = rootView;
    this.blueDiamondCount = blueDiamondCount;
    this.blueTypeIcon = blueTypeIcon;
    this.centerVsView = centerVsView;
    this.gridLeft = gridLeft;
    this.gridRight = gridRight;
    this.icClose = icClose;
    this.pkResultDiamondLayout = pkResultDiamondLayout;
    this.pkResultStageLayout = pkResultStageLayout;
    this.pkStartLayout = pkStartLayout;
    this.redDiamondCount = redDiamondCount;
    this.redTypeIcon = redTypeIcon;
    this.resultBlueLayout = resultBlueLayout;
    this.resultRedLayout = resultRedLayout;
    this.tvBottomTips = tvBottomTips;
    this.tvPkStart = tvPkStart;
    this.tvTopTips = tvTopTips;
    this.wingSvga = wingSvga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkTieBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkTieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root rather than
    // parent; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_pk_tie, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkTieBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest, e.g. blue_diamond_count rather than wingSvga.
      id = R.id.blue_diamond_count;
      // The generic lookup is cast to the declared type, so a view of the wrong class at this id
      // throws ClassCastException instead of reaching the missing-view path.
      TextView blueDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (blueDiamondCount == null) {
        break missingId;
      }

      id = R.id.blue_type_icon;
      ImageView blueTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (blueTypeIcon == null) {
        break missingId;
      }

      id = R.id.center_vs_view;
      View centerVsView = ViewBindings.findChildViewById(rootView, id);
      if (centerVsView == null) {
        break missingId;
      }

      id = R.id.gridLeft;
      RecyclerView gridLeft = ViewBindings.findChildViewById(rootView, id);
      if (gridLeft == null) {
        break missingId;
      }

      id = R.id.gridRight;
      RecyclerView gridRight = ViewBindings.findChildViewById(rootView, id);
      if (gridRight == null) {
        break missingId;
      }

      id = R.id.icClose;
      IconfontTextView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.pk_result_diamond_layout;
      LinearLayout pkResultDiamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkResultDiamondLayout == null) {
        break missingId;
      }

      id = R.id.pk_result_stage_layout;
      RelativeLayout pkResultStageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkResultStageLayout == null) {
        break missingId;
      }

      id = R.id.pk_start_layout;
      RelativeLayout pkStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkStartLayout == null) {
        break missingId;
      }

      id = R.id.red_diamond_count;
      TextView redDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (redDiamondCount == null) {
        break missingId;
      }

      id = R.id.red_type_icon;
      ImageView redTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (redTypeIcon == null) {
        break missingId;
      }

      id = R.id.result_blue_layout;
      LinearLayout resultBlueLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultBlueLayout == null) {
        break missingId;
      }

      id = R.id.result_red_layout;
      LinearLayout resultRedLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultRedLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_pk_start;
      SVGAImageView tvPkStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPkStart == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.wingSvga;
      SVGAImageView wingSvga = ViewBindings.findChildViewById(rootView, id);
      if (wingSvga == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed; the cast requires the passed root to be a
      // RelativeLayout.
      return new FragmentPkTieBinding((RelativeLayout) rootView, blueDiamondCount, blueTypeIcon,
          centerVsView, gridLeft, gridRight, icClose, pkResultDiamondLayout, pkResultStageLayout,
          pkStartLayout, redDiamondCount, redTypeIcon, resultBlueLayout, resultRedLayout,
          tvBottomTips, tvPkStart, tvTopTips, wingSvga);
    }
    // id holds the lookup that returned null, and getResourceName turns it into its full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
