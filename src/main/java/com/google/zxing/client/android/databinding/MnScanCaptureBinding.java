/*
 * Binds the capture layout: a RelativeLayout root holding a ScanActionMenuView, a plain View and a
 * ScanSurfaceView, each found by ID in bind and stored in a final field. Both inflate methods
 * inflate the layout and delegate to bind. bind throws if any of the three children is absent, so
 * a returned binding never has a missing view.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.client.android.R;
import com.google.zxing.client.android.view.ScanActionMenuView;
import com.google.zxing.client.android.view.ScanSurfaceView;

public final class MnScanCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScanActionMenuView actionMenuView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ScanSurfaceView scanSurfaceView;

  private MnScanCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ScanActionMenuView actionMenuView, @NonNull View fakeStatusBar,
      @NonNull ScanSurfaceView scanSurfaceView) {
    this.rootView = rootView;
    this.actionMenuView = actionMenuView;
    this.fakeStatusBar = fakeStatusBar;
    this.scanSurfaceView = scanSurfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnScanCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and added afterwards with addView, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static MnScanCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_scan_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order action_menu_view, fakeStatusBar, scan_surface_view, and id is set
   * before each. When one fails, the message names that first missing view and the later ones are
   * not checked.
   */
  @NonNull
  public static MnScanCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_menu_view;
      // findChildViewById returns its result cast to the declared type. A view with this ID but
      // another class throws ClassCastException at this assignment instead of the missing-ID
      // error.
      ScanActionMenuView actionMenuView = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuView == null) {
        break missingId;
      }

      id = R.id.fakeStatusBar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.scan_surface_view;
      ScanSurfaceView scanSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (scanSurfaceView == null) {
        break missingId;
      }

      // All three lookups have passed here, so only a root that is not a RelativeLayout can still
      // fail, with ClassCastException.
      return new MnScanCaptureBinding((RelativeLayout) rootView, actionMenuView, fakeStatusBar,
          scanSurfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
