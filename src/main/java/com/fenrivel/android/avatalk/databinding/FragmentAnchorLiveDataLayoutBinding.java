/*
 * Holds typed references to every view of the anchor live-data screen so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind looks up each required child by ID in a fixed order and, only when all are
 * found, passes them to the private constructor. The header is an included layout, so it is stored
 * as its own nested binding rather than as a raw view. All fields are final and set once, which
 * ties a binding to the single view tree it was built from.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.MarqueeTextView;
import com.fenrivel.android.avatalk.mvvm.anchor.ui.view.ChartTipView;
import com.fenrivel.android.avatalk.mvvm.anchor.ui.view.MonthItemView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class FragmentAnchorLiveDataLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final AppCompatTextView dataExplain;

  @NonNull
  public final LineChart diamondChart;

  @NonNull
  public final AppCompatTextView diamondChartTitle;

  @NonNull
  public final ChartTipView diamondMarkView;

  @NonNull
  public final AppCompatTextView effectDay;

  @NonNull
  public final AppCompatTextView effectDayValue;

  @NonNull
  public final ConstraintLayout emptyContent;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Holds the included header's own binding rather than a View, so header children are reached
   * through this object's fields.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding headerTitle;

  @NonNull
  public final LinearLayout lastMonthContent;

  @NonNull
  public final MonthItemView lastMonthDay;

  @NonNull
  public final MonthItemView lastMonthDiamond;

  @NonNull
  public final MonthItemView lastMonthLiveTime;

  @NonNull
  public final AppCompatTextView lastMonthTitle;

  @NonNull
  public final LineChart liveTimeChart;

  @NonNull
  public final ChartTipView liveTimeMarkView;

  @NonNull
  public final AppCompatTextView liveTimeTitle;

  @NonNull
  public final MarqueeTextView notice;

  @NonNull
  public final LinearLayout thisMonthContent;

  @NonNull
  public final MonthItemView thisMonthDay;

  @NonNull
  public final MonthItemView thisMonthDiamond;

  @NonNull
  public final MonthItemView thisMonthLiveTime;

  @NonNull
  public final AppCompatTextView thisMonthTitle;

  @NonNull
  public final AppCompatButton toTribe;

  @NonNull
  public final AppCompatTextView topText;

  private FragmentAnchorLiveDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView content, @NonNull AppCompatTextView dataExplain,
      @NonNull LineChart diamondChart, @NonNull AppCompatTextView diamondChartTitle,
      @NonNull ChartTipView diamondMarkView, @NonNull AppCompatTextView effectDay,
      @NonNull AppCompatTextView effectDayValue, @NonNull ConstraintLayout emptyContent,
      @NonNull EmptyView emptyView, @NonNull IncludeHeaderBgWhiteBinding headerTitle,
      @NonNull LinearLayout lastMonthContent, @NonNull MonthItemView lastMonthDay,
      @NonNull MonthItemView lastMonthDiamond, @NonNull MonthItemView lastMonthLiveTime,
      @NonNull AppCompatTextView lastMonthTitle, @NonNull LineChart liveTimeChart,
      @NonNull ChartTipView liveTimeMarkView, @NonNull AppCompatTextView liveTimeTitle,
      @NonNull MarqueeTextView notice, @NonNull LinearLayout thisMonthContent,
      @NonNull MonthItemView thisMonthDay, @NonNull MonthItemView thisMonthDiamond,
      @NonNull MonthItemView thisMonthLiveTime, @NonNull AppCompatTextView thisMonthTitle,
      @NonNull AppCompatButton toTribe, @NonNull AppCompatTextView topText) {
    this.rootView = rootView;
    this.content = content;
    this.dataExplain = dataExplain;
    this.diamondChart = diamondChart;
    this.diamondChartTitle = diamondChartTitle;
    this.diamondMarkView = diamondMarkView;
    this.effectDay = effectDay;
    this.effectDayValue = effectDayValue;
    this.emptyContent = emptyContent;
    this.emptyView = emptyView;
    this.headerTitle = headerTitle;
    this.lastMonthContent = lastMonthContent;
    this.lastMonthDay = lastMonthDay;
    this.lastMonthDiamond = lastMonthDiamond;
    this.lastMonthLiveTime = lastMonthLiveTime;
    this.lastMonthTitle = lastMonthTitle;
    this.liveTimeChart = liveTimeChart;
    this.liveTimeMarkView = liveTimeMarkView;
    this.liveTimeTitle = liveTimeTitle;
    this.notice = notice;
    this.thisMonthContent = thisMonthContent;
    this.thisMonthDay = thisMonthDay;
    this.thisMonthDiamond = thisMonthDiamond;
    this.thisMonthLiveTime = thisMonthLiveTime;
    this.thisMonthTitle = thisMonthTitle;
    this.toTribe = toTribe;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater has no parent to
   * build layout params from, so the root's layout_* attributes are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentAnchorLiveDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorLiveDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and adds the root by hand below, because an inflate call
    // that attaches returns the parent rather than the layout's own root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_anchor_live_data_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root view of this layout; children are searched below rootView, and the root
   * itself is cast rather than looked up.
   */
  @NonNull
  public static FragmentAnchorLiveDataLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a failed lookup the code below the
    // block can name exactly which view was missing.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the constructor call and falling
    // through to the exception after the block.
    missingId: {
      id = R.id.content;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants and
      // returns null when no view has the ID.
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dataExplain;
      AppCompatTextView dataExplain = ViewBindings.findChildViewById(rootView, id);
      if (dataExplain == null) {
        break missingId;
      }

      id = R.id.diamondChart;
      LineChart diamondChart = ViewBindings.findChildViewById(rootView, id);
      if (diamondChart == null) {
        break missingId;
      }

      id = R.id.diamondChartTitle;
      AppCompatTextView diamondChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (diamondChartTitle == null) {
        break missingId;
      }

      id = R.id.diamondMarkView;
      ChartTipView diamondMarkView = ViewBindings.findChildViewById(rootView, id);
      if (diamondMarkView == null) {
        break missingId;
      }

      id = R.id.effectDay;
      AppCompatTextView effectDay = ViewBindings.findChildViewById(rootView, id);
      if (effectDay == null) {
        break missingId;
      }

      id = R.id.effectDayValue;
      AppCompatTextView effectDayValue = ViewBindings.findChildViewById(rootView, id);
      if (effectDayValue == null) {
        break missingId;
      }

      id = R.id.emptyContent;
      ConstraintLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      // The included header is first found as a plain View, whatever its concrete class, and is
      // then handed to its own binding's bind below.
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so the header's binding exists by the
      // time the constructor receives it.
      IncludeHeaderBgWhiteBinding binding_headerTitle = IncludeHeaderBgWhiteBinding.bind(headerTitle);

      id = R.id.lastMonthContent;
      LinearLayout lastMonthContent = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthContent == null) {
        break missingId;
      }

      id = R.id.lastMonthDay;
      MonthItemView lastMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthDay == null) {
        break missingId;
      }

      id = R.id.lastMonthDiamond;
      MonthItemView lastMonthDiamond = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthDiamond == null) {
        break missingId;
      }

      id = R.id.lastMonthLiveTime;
      MonthItemView lastMonthLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthLiveTime == null) {
        break missingId;
      }

      id = R.id.lastMonthTitle;
      AppCompatTextView lastMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthTitle == null) {
        break missingId;
      }

      id = R.id.liveTimeChart;
      LineChart liveTimeChart = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeChart == null) {
        break missingId;
      }

      id = R.id.liveTimeMarkView;
      ChartTipView liveTimeMarkView = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeMarkView == null) {
        break missingId;
      }

      id = R.id.liveTimeTitle;
      AppCompatTextView liveTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeTitle == null) {
        break missingId;
      }

      id = R.id.notice;
      MarqueeTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.thisMonthContent;
      LinearLayout thisMonthContent = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthContent == null) {
        break missingId;
      }

      id = R.id.thisMonthDay;
      MonthItemView thisMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthDay == null) {
        break missingId;
      }

      id = R.id.thisMonthDiamond;
      MonthItemView thisMonthDiamond = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthDiamond == null) {
        break missingId;
      }

      id = R.id.thisMonthLiveTime;
      MonthItemView thisMonthLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthLiveTime == null) {
        break missingId;
      }

      id = R.id.thisMonthTitle;
      AppCompatTextView thisMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthTitle == null) {
        break missingId;
      }

      id = R.id.toTribe;
      AppCompatButton toTribe = ViewBindings.findChildViewById(rootView, id);
      if (toTribe == null) {
        break missingId;
      }

      id = R.id.topText;
      AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out; the cast to ConstraintLayout throws
      // ClassCastException if the root is of another type.
      return new FragmentAnchorLiveDataLayoutBinding((ConstraintLayout) rootView, content,
          dataExplain, diamondChart, diamondChartTitle, diamondMarkView, effectDay, effectDayValue,
          emptyContent, emptyView, binding_headerTitle, lastMonthContent, lastMonthDay,
          lastMonthDiamond, lastMonthLiveTime, lastMonthTitle, liveTimeChart, liveTimeMarkView,
          liveTimeTitle, notice, thisMonthContent, thisMonthDay, thisMonthDiamond, thisMonthLiveTime,
          thisMonthTitle, toTribe, topText);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, if every
    // lookup up to thisMonthTitle succeeds and that one fails, id still equals R.id.thisMonthTitle
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
