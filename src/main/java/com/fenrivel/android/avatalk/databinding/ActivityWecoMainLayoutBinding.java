/*
 * Binds the main screen layout: a content frame, a snackbar host, a bottom tab row holding six
 * BottomTabView tabs, two image views and a title text. inflate builds the tree and passes it to
 * bind, which looks up each of the twelve views in a fixed order and then calls the private
 * constructor with all of them. Every view is required. The first one that cannot be found ends
 * the lookup and raises an exception naming its resource id, so later views are never checked.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.BottomTabView;

/**
 * A view binding for layout resource R.layout.activity_weco_main_layout
 *
 * This is generated from the activity_weco_main_layout.xml file.
 */
public final class ActivityWecoMainLayoutBinding implements ViewBinding {
  /**
   * The root view from activity_weco_main_layout.xml
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view layout_content from activity_weco_main_layout.xml
   */
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * The view layout_snackbar from activity_weco_main_layout.xml
   */
  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  /**
   * The view ll_bottom_tab from activity_weco_main_layout.xml
   */
  @NonNull
  public final LinearLayout llBottomTab;

  /**
   * The view tab1 from activity_weco_main_layout.xml
   */
  @NonNull
  public final BottomTabView tab1;

  /**
   * The view tab2 from activity_weco_main_layout.xml
   */
  @NonNull
  public final BottomTabView tab2;

  /**
   * The view tab3 from activity_weco_main_layout.xml
   */
  @NonNull
  public final BottomTabView tab3;

  /**
   * The view tab4 from activity_weco_main_layout.xml
   */
  @NonNull
  public final BottomTabView tab4;

  /**
   * The view tab5 from activity_weco_main_layout.xml
   */
  @NonNull
  public final BottomTabView tab5;

  /**
   * The view tab_dao from activity_weco_main_layout.xml
   */
  @NonNull
  public final BottomTabView tabDao;

  /**
   * The view test_module_01 from activity_weco_main_layout.xml
   */
  @NonNull
  public final ImageView testModule01;

  /**
   * The view test_module_02 from activity_weco_main_layout.xml
   */
  @NonNull
  public final ImageView testModule02;

  /**
   * The view tvTitle from activity_weco_main_layout.xml
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that an instance exists only after bind has found all twelve views. It only stores
   * references and does no checks of its own.
   */
  private ActivityWecoMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull CoordinatorLayout layoutSnackbar,
      @NonNull LinearLayout llBottomTab, @NonNull BottomTabView tab1, @NonNull BottomTabView tab2,
      @NonNull BottomTabView tab3, @NonNull BottomTabView tab4, @NonNull BottomTabView tab5,
      @NonNull BottomTabView tabDao, @NonNull ImageView testModule01,
      @NonNull ImageView testModule02, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutSnackbar = layoutSnackbar;
    this.llBottomTab = llBottomTab;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tabDao = tabDao;
    this.testModule01 = testModule01;
    this.testModule02 = testModule02;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the single view to place on screen for this layout.
    return rootView;
  }

  @NonNull
  public static ActivityWecoMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWecoMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. Attaching is a separate step, so the root is
    // added only on request, and a request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_weco_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWecoMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id naming exactly the view that was
    // missing.
    missingId: {
      id = R.id.layout_content;
      // Searches the root's children, not the root itself.
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackbar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      // The six tabs are checked one by one, tab1 to tab5 and then tab_dao. If tab3 and tvTitle
      // were both missing, the lookup would stop at tab3 and report only tab3.
      id = R.id.tab1;
      BottomTabView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      BottomTabView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      BottomTabView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      BottomTabView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      BottomTabView tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tab_dao;
      BottomTabView tabDao = ViewBindings.findChildViewById(rootView, id);
      if (tabDao == null) {
        break missingId;
      }

      // The two image views are required like the rest, so a layout without them cannot be bound.
      id = R.id.test_module_01;
      ImageView testModule01 = ViewBindings.findChildViewById(rootView, id);
      if (testModule01 == null) {
        break missingId;
      }

      id = R.id.test_module_02;
      ImageView testModule02 = ViewBindings.findChildViewById(rootView, id);
      if (testModule02 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root is cast to RelativeLayout,
      // which throws if the layout root is of another type.
      return new ActivityWecoMainLayoutBinding((RelativeLayout) rootView, layoutContent,
          layoutSnackbar, llBottomTab, tab1, tab2, tab3, tab4, tab5, tabDao, testModule01,
          testModule02, tvTitle);
    }
    // Converts the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
