/*
 * Binds the hall PK layout to typed fields through view binding, without binding expressions.
 * inflate turns R.layout.fragment_hall_pk into a view tree, and bind walks that tree once, looking
 * up each required child by id and storing it in a final field. The root must be a LinearLayout
 * and is exposed through getRoot. Every child field is non-null once an instance exists, because
 * bind throws instead of building a partial object. The class holds nothing beyond these
 * references, so callers use the views directly and may call bind on any view inflated from the
 * same layout.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.PkTopThreeView;
import com.fenrivel.android.avatalk.view.hall.HallPkProgress;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentHallPkBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, the single access point that ViewBinding
   * defines for the top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The blue and red fields come in matching sets (count icon, count text, list, top-three view
   * and its layout), each looked up under its own id.
   */
  @NonNull
  public final ImageView blueCountIcon;

  @NonNull
  public final TextView blueCountText;

  @NonNull
  public final RecyclerView blueRecyclerview;

  /**
   * PkTopThreeView is an app view class; bind requires the view under this id to be of that class.
   */
  @NonNull
  public final PkTopThreeView blueTopThreeView;

  @NonNull
  public final LinearLayout blueTopThreeViewLayout;

  @NonNull
  public final LinearLayout centerPkRule;

  /**
   * A HallPkProgress instance; its layout id is the camelCase hallPkProgress, unlike the
   * snake_case ids of most fields here.
   */
  @NonNull
  public final HallPkProgress hallPkProgress;

  @NonNull
  public final LinearLayout managerPkRule;

  @NonNull
  public final LinearLayout memberPkRule;

  @NonNull
  public final LinearLayout pkBgmBtn;

  @NonNull
  public final ImageView pkBgmIcon;

  @NonNull
  public final LinearLayout pkBlueCountLayout;

  @NonNull
  public final LinearLayout pkClose;

  @NonNull
  public final TextView pkCountDown;

  @NonNull
  public final RelativeLayout pkMicLayout;

  @NonNull
  public final LinearLayout pkOngoingLayout;

  @NonNull
  public final LinearLayout pkRedCountLayout;

  /**
   * A FrameLayout found inside the root, not the root itself; getRoot returns the outer
   * LinearLayout.
   */
  @NonNull
  public final FrameLayout pkRootView;

  /**
   * SVGAImageView fields come from the svgaplayer library; startPkBtn has this type too, so the
   * start control is an SVGA image view and not a Button.
   */
  @NonNull
  public final SVGAImageView pkStartBlowSvga;

  @NonNull
  public final SVGAImageView pkStartSvga;

  @NonNull
  public final RelativeLayout readyStartLayout;

  @NonNull
  public final ImageView redCountIcon;

  @NonNull
  public final TextView redCountText;

  @NonNull
  public final RecyclerView redRecyclerview;

  @NonNull
  public final PkTopThreeView redTopThreeView;

  @NonNull
  public final LinearLayout redTopThreeViewLayout;

  @NonNull
  public final SVGAImageView startPkBtn;

  @NonNull
  public final TextView startPkBtnText;

  @NonNull
  public final TextView startPkWaitText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; each argument is stored in the field of the same name.
   */
  private FragmentHallPkBinding(@NonNull LinearLayout rootView, @NonNull ImageView blueCountIcon,
      @NonNull TextView blueCountText, @NonNull RecyclerView blueRecyclerview,
      @NonNull PkTopThreeView blueTopThreeView, @NonNull LinearLayout blueTopThreeViewLayout,
      @NonNull LinearLayout centerPkRule, @NonNull HallPkProgress hallPkProgress,
      @NonNull LinearLayout managerPkRule, @NonNull LinearLayout memberPkRule,
      @NonNull LinearLayout pkBgmBtn, @NonNull ImageView pkBgmIcon,
      @NonNull LinearLayout pkBlueCountLayout, @NonNull LinearLayout pkClose,
      @NonNull TextView pkCountDown, @NonNull RelativeLayout pkMicLayout,
      @NonNull LinearLayout pkOngoingLayout, @NonNull LinearLayout pkRedCountLayout,
      @NonNull FrameLayout pkRootView, @NonNull SVGAImageView pkStartBlowSvga,
      @NonNull SVGAImageView pkStartSvga, @NonNull RelativeLayout readyStartLayout,
      @NonNull ImageView redCountIcon, @NonNull TextView redCountText,
      @NonNull RecyclerView redRecyclerview, @NonNull PkTopThreeView redTopThreeView,
      @NonNull LinearLayout redTopThreeViewLayout, @NonNull SVGAImageView startPkBtn,
      @NonNull TextView startPkBtnText, @NonNull TextView startPkWaitText) {
    this.rootView = rootView;
    this.blueCountIcon = blueCountIcon;
    this.blueCountText = blueCountText;
    this.blueRecyclerview = blueRecyclerview;
    this.blueTopThreeView = blueTopThreeView;
    this.blueTopThreeViewLayout = blueTopThreeViewLayout;
    this.centerPkRule = centerPkRule;
    this.hallPkProgress = hallPkProgress;
    this.managerPkRule = managerPkRule;
    this.memberPkRule = memberPkRule;
    this.pkBgmBtn = pkBgmBtn;
    this.pkBgmIcon = pkBgmIcon;
    this.pkBlueCountLayout = pkBlueCountLayout;
    this.pkClose = pkClose;
    this.pkCountDown = pkCountDown;
    this.pkMicLayout = pkMicLayout;
    this.pkOngoingLayout = pkOngoingLayout;
    this.pkRedCountLayout = pkRedCountLayout;
    this.pkRootView = pkRootView;
    this.pkStartBlowSvga = pkStartBlowSvga;
    this.pkStartSvga = pkStartSvga;
    this.readyStartLayout = readyStartLayout;
    this.redCountIcon = redCountIcon;
    this.redCountText = redCountText;
    this.redRecyclerview = redRecyclerview;
    this.redTopThreeView = redTopThreeView;
    this.redTopThreeViewLayout = redTopThreeViewLayout;
    this.startPkBtn = startPkBtn;
    this.startPkBtnText = startPkBtnText;
    this.startPkWaitText = startPkWaitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHallPkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs,
    // while passing parent still lets the inflater build layout params for it. Attaching is then
    // done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hall_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallPkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.blue_count_icon;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is cast to the declared type, so a view of another class under this id
      // fails with a ClassCastException and not with the missing-view error below.
      ImageView blueCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (blueCountIcon == null) {
        break missingId;
      }

      id = R.id.blue_count_text;
      TextView blueCountText = ViewBindings.findChildViewById(rootView, id);
      if (blueCountText == null) {
        break missingId;
      }

      id = R.id.blue_recyclerview;
      RecyclerView blueRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (blueRecyclerview == null) {
        break missingId;
      }

      id = R.id.blue_top_three_view;
      PkTopThreeView blueTopThreeView = ViewBindings.findChildViewById(rootView, id);
      if (blueTopThreeView == null) {
        break missingId;
      }

      id = R.id.blue_top_three_view_layout;
      LinearLayout blueTopThreeViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (blueTopThreeViewLayout == null) {
        break missingId;
      }

      id = R.id.center_pk_rule;
      LinearLayout centerPkRule = ViewBindings.findChildViewById(rootView, id);
      if (centerPkRule == null) {
        break missingId;
      }

      // The R field name follows the layout id exactly as written, camelCase here, so both must
      // change together.
      id = R.id.hallPkProgress;
      HallPkProgress hallPkProgress = ViewBindings.findChildViewById(rootView, id);
      if (hallPkProgress == null) {
        break missingId;
      }

      id = R.id.manager_pk_rule;
      LinearLayout managerPkRule = ViewBindings.findChildViewById(rootView, id);
      if (managerPkRule == null) {
        break missingId;
      }

      id = R.id.member_pk_rule;
      LinearLayout memberPkRule = ViewBindings.findChildViewById(rootView, id);
      if (memberPkRule == null) {
        break missingId;
      }

      id = R.id.pk_bgm_btn;
      LinearLayout pkBgmBtn = ViewBindings.findChildViewById(rootView, id);
      if (pkBgmBtn == null) {
        break missingId;
      }

      id = R.id.pk_bgm_icon;
      ImageView pkBgmIcon = ViewBindings.findChildViewById(rootView, id);
      if (pkBgmIcon == null) {
        break missingId;
      }

      id = R.id.pk_blue_count_layout;
      LinearLayout pkBlueCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkBlueCountLayout == null) {
        break missingId;
      }

      id = R.id.pk_close;
      LinearLayout pkClose = ViewBindings.findChildViewById(rootView, id);
      if (pkClose == null) {
        break missingId;
      }

      id = R.id.pk_count_down;
      TextView pkCountDown = ViewBindings.findChildViewById(rootView, id);
      if (pkCountDown == null) {
        break missingId;
      }

      id = R.id.pk_mic_layout;
      RelativeLayout pkMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkMicLayout == null) {
        break missingId;
      }

      id = R.id.pk_ongoing_layout;
      LinearLayout pkOngoingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkOngoingLayout == null) {
        break missingId;
      }

      id = R.id.pk_red_count_layout;
      LinearLayout pkRedCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkRedCountLayout == null) {
        break missingId;
      }

      // Found as a descendant of rootView; a FrameLayout nested in the outer LinearLayout.
      id = R.id.pk_root_view;
      FrameLayout pkRootView = ViewBindings.findChildViewById(rootView, id);
      if (pkRootView == null) {
        break missingId;
      }

      // This id and pkStartSvga are also camelCase in the layout.
      id = R.id.pkStartBlowSvga;
      SVGAImageView pkStartBlowSvga = ViewBindings.findChildViewById(rootView, id);
      if (pkStartBlowSvga == null) {
        break missingId;
      }

      id = R.id.pkStartSvga;
      SVGAImageView pkStartSvga = ViewBindings.findChildViewById(rootView, id);
      if (pkStartSvga == null) {
        break missingId;
      }

      id = R.id.ready_start_layout;
      RelativeLayout readyStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyStartLayout == null) {
        break missingId;
      }

      id = R.id.red_count_icon;
      ImageView redCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (redCountIcon == null) {
        break missingId;
      }

      id = R.id.red_count_text;
      TextView redCountText = ViewBindings.findChildViewById(rootView, id);
      if (redCountText == null) {
        break missingId;
      }

      id = R.id.red_recyclerview;
      RecyclerView redRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (redRecyclerview == null) {
        break missingId;
      }

      id = R.id.red_top_three_view;
      PkTopThreeView redTopThreeView = ViewBindings.findChildViewById(rootView, id);
      if (redTopThreeView == null) {
        break missingId;
      }

      id = R.id.red_top_three_view_layout;
      LinearLayout redTopThreeViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (redTopThreeViewLayout == null) {
        break missingId;
      }

      // Looked up as SVGAImageView, so the layout must declare that class for this id.
      id = R.id.start_pk_btn;
      SVGAImageView startPkBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPkBtn == null) {
        break missingId;
      }

      id = R.id.start_pk_btn_text;
      TextView startPkBtnText = ViewBindings.findChildViewById(rootView, id);
      if (startPkBtnText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every child was found.
      id = R.id.start_pk_wait_text;
      TextView startPkWaitText = ViewBindings.findChildViewById(rootView, id);
      if (startPkWaitText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root throws a
      // ClassCastException here, even though every lookup succeeded.
      return new FragmentHallPkBinding((LinearLayout) rootView, blueCountIcon, blueCountText,
          blueRecyclerview, blueTopThreeView, blueTopThreeViewLayout, centerPkRule,
          hallPkProgress, managerPkRule, memberPkRule, pkBgmBtn, pkBgmIcon, pkBlueCountLayout,
          pkClose, pkCountDown, pkMicLayout, pkOngoingLayout, pkRedCountLayout, pkRootView,
          pkStartBlowSvga, pkStartSvga, readyStartLayout, redCountIcon, redCountText,
          redRecyclerview, redTopThreeView, redTopThreeViewLayout, startPkBtn, startPkBtnText,
          startPkWaitText);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, an absent
    // pk_close gives a message ending in id/pk_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
