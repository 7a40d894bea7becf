/*
 * Holds typed references to the views of the activity_debug_tools_page layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind, which resolves
 * twelve ids in order and hands them to the private constructor. titleBar is an included header,
 * so bind wraps its view in an IncludeHeaderBgWhiteBinding and stores that nested binding instead
 * of the view. The first missing id in lookup order ends bind with a NullPointerException naming
 * it, so a returned binding has every field set.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ToggleView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class ActivityDebugToolsPageBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appEnv;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ConstraintLayout appInfo;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final Spinner hostSwitch;

  @NonNull
  public final LinearLayout llHostSwitch;

  @NonNull
  public final LinearLayout staticsLog;

  @NonNull
  public final ToggleView staticsToggle;

  @NonNull
  public final LinearLayout sysLog;

  @NonNull
  public final ToggleView sysLogToggle;

  /**
   * A nested binding for the included header, reached through its own fields rather than as a
   * single View.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding titleBar;

  @NonNull
  public final View topMargin;

  /**
   * Private so that instances come only from bind once every view has been found.
   */
  private ActivityDebugToolsPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appEnv, @NonNull ImageView appIcon,
      @NonNull ConstraintLayout appInfo, @NonNull AppCompatTextView appVersion,
      @NonNull Spinner hostSwitch, @NonNull LinearLayout llHostSwitch,
      @NonNull LinearLayout staticsLog, @NonNull ToggleView staticsToggle,
      @NonNull LinearLayout sysLog, @NonNull ToggleView sysLogToggle,
      @NonNull IncludeHeaderBgWhiteBinding titleBar, @NonNull View topMargin) {
    this.rootView = rootView;
    this.appEnv = appEnv;
    this.appIcon = appIcon;
    this.appInfo = appInfo;
    this.appVersion = appVersion;
    this.hostSwitch = hostSwitch;
    this.llHostSwitch = llHostSwitch;
    this.staticsLog = staticsLog;
    this.staticsToggle = staticsToggle;
    this.sysLog = sysLog;
    this.sysLogToggle = sysLogToggle;
    this.titleBar = titleBar;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static ActivityDebugToolsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugToolsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent; the parent only
    // lends layout params. Attaching is done by hand, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_debug_tools_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. The final cast to LinearLayout throws ClassCastException if the
   * root is another class, even though every lookup passed.
   */
  @NonNull
  public static ActivityDebugToolsPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appEnv;
      AppCompatTextView appEnv = ViewBindings.findChildViewById(rootView, id);
      if (appEnv == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appInfo;
      ConstraintLayout appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.appVersion;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.host_switch;
      Spinner hostSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hostSwitch == null) {
        break missingId;
      }

      id = R.id.ll_host_switch;
      LinearLayout llHostSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llHostSwitch == null) {
        break missingId;
      }

      id = R.id.staticsLog;
      LinearLayout staticsLog = ViewBindings.findChildViewById(rootView, id);
      if (staticsLog == null) {
        break missingId;
      }

      id = R.id.staticsToggle;
      ToggleView staticsToggle = ViewBindings.findChildViewById(rootView, id);
      if (staticsToggle == null) {
        break missingId;
      }

      id = R.id.sysLog;
      LinearLayout sysLog = ViewBindings.findChildViewById(rootView, id);
      if (sysLog == null) {
        break missingId;
      }

      id = R.id.sysLogToggle;
      ToggleView sysLogToggle = ViewBindings.findChildViewById(rootView, id);
      if (sysLogToggle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Kept as a plain View because it is passed straight to the nested binding rather than
      // stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Exceptions from this nested bind propagate directly rather than through the missingId
      // path, and topMargin is then never looked up.
      IncludeHeaderBgWhiteBinding binding_titleBar = IncludeHeaderBgWhiteBinding.bind(titleBar);

      id = R.id.topMargin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      return new ActivityDebugToolsPageBinding((LinearLayout) rootView, appEnv, appIcon, appInfo,
          appVersion, hostSwitch, llHostSwitch, staticsLog, staticsToggle, sysLog, sysLogToggle,
          binding_titleBar, topMargin);
    }
    // The message carries the resource name of the first absent view, for example the entry for
    // topMargin if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
