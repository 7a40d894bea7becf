/*
 * Wraps the fragment_pk_win layout: inflate creates the view tree and hands its root to bind,
 * which looks up twelve required child views by id below that root and passes them to the private
 * constructor, where they are kept in final fields. Callers then use those fields without further
 * lookups. Every public field is non-null, because bind builds an instance only after each lookup
 * has succeeded; otherwise it throws, naming the first id that was missing. The layout root must
 * be a RelativeLayout, since bind casts to that type.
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

public final class FragmentPkWinBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView diamondCount;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final IconfontTextView icClose;

  @NonNull
  public final RelativeLayout pkResultDiamondLayout;

  @NonNull
  public final RelativeLayout pkResultStageLayout;

  @NonNull
  public final RelativeLayout pkStartLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView tvBottomTips;

  /**
   * Typed as SVGAImageView, so the view with id tv_pk_start must be one; with another type the
   * assignment in bind throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final SVGAImageView tvPkStart;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final SVGAImageView wingSvga;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views already checked
   * to be non-null.
   */
  private FragmentPkWinBinding(@NonNull RelativeLayout rootView, @NonNull TextView diamondCount,
      @NonNull RecyclerView grid, @NonNull IconfontTextView icClose,
      @NonNull RelativeLayout pkResultDiamondLayout, @NonNull RelativeLayout pkResultStageLayout,
      @NonNull RelativeLayout pkStartLayout, @NonNull LinearLayout resultLayout,
      @NonNull TextView tvBottomTips, @NonNull SVGAImageView tvPkStart, @NonNull TextView tvTopTips,
      @NonNull ImageView typeIcon, @NonNull SVGAImageView wingSvga) {
    this.rootView = rootView;
    this.diamondCount = diamondCount;
    this.grid = grid;
    this.icClose = icClose;
    this.pkResultDiamondLayout = pkResultDiamondLayout;
    this.pkResultStageLayout = pkResultStageLayout;
    this.pkStartLayout = pkStartLayout;
    this.resultLayout = resultLayout;
    this.tvBottomTips = tvBottomTips;
    this.tvPkStart = tvPkStart;
    this.tvTopTips = tvTopTips;
    this.typeIcon = typeIcon;
    this.wingSvga = wingSvga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params, and the inflater returns this
    // layout's root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_pk_win, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkWinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id in the variable. The
    // order fixes which id gets reported: if grid and wingSvga are both absent, the message names
    // grid.
    missingId: {
      id = R.id.diamond_count;
      TextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.icClose;
      IconfontTextView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.pk_result_diamond_layout;
      RelativeLayout pkResultDiamondLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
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

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.wingSvga;
      SVGAImageView wingSvga = ViewBindings.findChildViewById(rootView, id);
      if (wingSvga == null) {
        break missingId;
      }

      // Reached only after all twelve lookups pass; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new FragmentPkWinBinding((RelativeLayout) rootView, diamondCount, grid, icClose,
          pkResultDiamondLayout, pkResultStageLayout, pkStartLayout, resultLayout, tvBottomTips,
          tvPkStart, tvTopTips, typeIcon, wingSvga);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
