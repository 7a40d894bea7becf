/*
 * Binds the feed detail page layout to typed references for its root ConstraintLayout and thirteen
 * child views. Both inflate overloads inflate the layout, attach it to the parent only when asked,
 * and pass the root to bind. bind looks up each id in a fixed order and calls the private
 * constructor only after every lookup succeeds, so a binding exists only when every listed view
 * was found with a compatible type. The fields are final, so the references stay fixed for the
 * life of the binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.world.ui.view.FeedDetailTabLayout;
import com.fenrivel.android.avatalk.mvvm.world.ui.view.feedview.FeedView;
import com.fenrivel.android.avatalk.view.world.WorldCardHeader;
import com.fenrivel.android.avatalk.view.world.WorldDetailEmptyView;
import com.fenrivel.android.im.uikit.component.input.InputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFeedDetailPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout detailContent;

  @NonNull
  public final WorldDetailEmptyView detailEmptyView;

  @NonNull
  public final FeedView feedContent;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final InputLayout inputLayout;

  @NonNull
  public final IconfontTextView more;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final FeedDetailTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WorldCardHeader worldCardHeader;

  /**
   * Private so that instances come only from bind, after every reference there has passed its null
   * check.
   */
  private ActivityFeedDetailPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView back, @NonNull View bottomView,
      @NonNull LinearLayout detailContent, @NonNull WorldDetailEmptyView detailEmptyView,
      @NonNull FeedView feedContent, @NonNull ConstraintLayout header,
      @NonNull InputLayout inputLayout, @NonNull IconfontTextView more,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull FeedDetailTabLayout tabLayout,
      @NonNull AppCompatTextView title, @NonNull ViewPager2 viewPager,
      @NonNull WorldCardHeader worldCardHeader) {
    this.rootView = rootView;
    this.back = back;
    this.bottomView = bottomView;
    this.detailContent = detailContent;
    this.detailEmptyView = detailEmptyView;
    this.feedContent = feedContent;
    this.header = header;
    this.inputLayout = inputLayout;
    this.more = more;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
    this.worldCardHeader = worldCardHeader;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent supplies layout parameters for the
   * root at inflation time.
   */
  @NonNull
  public static ActivityFeedDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root instead of parent,
    // while a given parent still supplies the LayoutParams. Attaching is done by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout root, whether or not it was attached.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, whose generic result is cast to the
   * declared type on assignment. A view of an incompatible class under a listed id therefore fails
   * with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ActivityFeedDetailPageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Ids are checked in the listed order, and id keeps the last one tried, so only the first
    // missing view is reported. If both R.id.more and R.id.title are absent, the block breaks at
    // more and the message names more.
    missingId: {
      id = R.id.back;
      IconfontTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.detailContent;
      LinearLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.detailEmptyView;
      WorldDetailEmptyView detailEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (detailEmptyView == null) {
        break missingId;
      }

      id = R.id.feedContent;
      FeedView feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      InputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.more;
      IconfontTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FeedDetailTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.worldCardHeader;
      WorldCardHeader worldCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (worldCardHeader == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityFeedDetailPageBinding((ConstraintLayout) rootView, back, bottomView,
          detailContent, detailEmptyView, feedContent, header, inputLayout, more, smartRefreshLayout,
          tabLayout, title, viewPager, worldCardHeader);
    }
    // getResourceName turns the failing id into its full resource name, of the form
    // package:id/name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
