/*
 * Binds the world detail screen layout: an input bar, an included title bar, a list, a refresh
 * container and an empty state view. bind finds each one in a fixed order, wraps the included
 * title bar in its own binding as soon as it is found, and passes all five to the private
 * constructor. The first view not found stops the lookup and raises an exception naming its
 * resource id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.world.WorldDetailEmptyView;
import com.fenrivel.android.avatalk.widget.databinding.CommonTitleBarBinding;
import com.fenrivel.android.im.uikit.component.input.InputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for layout resource R.layout.activity_world_detail
 *
 * This is generated from the activity_world_detail.xml file.
 */
public final class ActivityWorldDetailBinding implements ViewBinding {
  /**
   * The root view from activity_world_detail.xml
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view chat_input_layout from activity_world_detail.xml
   */
  @NonNull
  public final InputLayout chatInputLayout;

  /**
   * The view commonTitleBar from activity_world_detail.xml
   */
  @NonNull
  public final CommonTitleBarBinding commonTitleBar;

  /**
   * The view recyclerview from activity_world_detail.xml
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The view smartRefreshLayout from activity_world_detail.xml
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The view worldDetailEmptyView from activity_world_detail.xml
   */
  @NonNull
  public final WorldDetailEmptyView worldDetailEmptyView;

  /**
   * commonTitleBar arrives already wrapped in its own binding, not as a raw view.
   */
  private ActivityWorldDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull InputLayout chatInputLayout, @NonNull CommonTitleBarBinding commonTitleBar,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull WorldDetailEmptyView worldDetailEmptyView) {
    this.rootView = rootView;
    this.chatInputLayout = chatInputLayout;
    this.commonTitleBar = commonTitleBar;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.worldDetailEmptyView = worldDetailEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is a separate step, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_world_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldDetailBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break report the exact view that was missing.
    missingId: {
      id = R.id.chat_input_layout;
      InputLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.commonTitleBar;
      // The title bar is an included layout, so it is found as a plain View.
      View commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }
      // Its binding is made right away, so a failure inside the included layout's own bind
      // surfaces before recyclerview and the later views are checked.
      CommonTitleBarBinding binding_commonTitleBar = CommonTitleBarBinding.bind(commonTitleBar);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Like every other view here, the empty state view is required. If it alone is missing, the
      // four earlier lookups succeed and the error names R.id.worldDetailEmptyView.
      id = R.id.worldDetailEmptyView;
      WorldDetailEmptyView worldDetailEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (worldDetailEmptyView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and a root of another type throws here even after all
      // lookups have passed.
      return new ActivityWorldDetailBinding((RelativeLayout) rootView, chatInputLayout,
          binding_commonTitleBar, recyclerview, smartRefreshLayout, worldDetailEmptyView);
    }
    // Turns the recorded id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
