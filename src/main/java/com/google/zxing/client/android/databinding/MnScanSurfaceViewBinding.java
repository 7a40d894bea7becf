/*
 * Binds the scan surface layout: under a RelativeLayout root it finds four custom views, a
 * ResizeAbleSurfaceView, a ScanResultPointView, a ViewfinderView2 and a ZoomControllerView, and
 * holds them in final fields. bind can wrap a view that was already inflated, while the inflate
 * methods create the layout first and then call bind. Both paths run the same checks and throw on
 * the first absent child.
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
import com.google.zxing.client.android.view.ResizeAbleSurfaceView;
import com.google.zxing.client.android.view.ScanResultPointView;
import com.google.zxing.client.android.view.ViewfinderView2;
import com.google.zxing.client.android.view.ZoomControllerView;

public final class MnScanSurfaceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResizeAbleSurfaceView previewView;

  @NonNull
  public final ScanResultPointView resultPointView;

  @NonNull
  public final ViewfinderView2 viewfinderView;

  @NonNull
  public final ZoomControllerView zoomControllerView;

  private MnScanSurfaceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ResizeAbleSurfaceView previewView, @NonNull ScanResultPointView resultPointView,
      @NonNull ViewfinderView2 viewfinderView, @NonNull ZoomControllerView zoomControllerView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.resultPointView = resultPointView;
    this.viewfinderView = viewfinderView;
    this.zoomControllerView = zoomControllerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the returned root is free-standing for the
   * caller to place.
   */
  @NonNull
  public static MnScanSurfaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. addView runs only when attachToParent is true, which therefore
   * needs a non-null parent.
   */
  @NonNull
  public static MnScanSurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_scan_surface_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks preview_view, result_point_view, viewfinder_view and zoom_controller_view in that
   * order. If the first two exist but viewfinder_view does not, id is R.id.viewfinder_view at the
   * break and zoom_controller_view is never looked up.
   */
  @NonNull
  public static MnScanSurfaceViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.preview_view;
      // Each lookup result is cast to its declared custom type on assignment, so a view with the
      // right ID but another class throws ClassCastException here instead of the missing-ID error.
      ResizeAbleSurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.result_point_view;
      ScanResultPointView resultPointView = ViewBindings.findChildViewById(rootView, id);
      if (resultPointView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView2 viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      id = R.id.zoom_controller_view;
      ZoomControllerView zoomControllerView = ViewBindings.findChildViewById(rootView, id);
      if (zoomControllerView == null) {
        break missingId;
      }

      // All four lookups have passed here, so only a root that is not a RelativeLayout can still
      // fail, with ClassCastException.
      return new MnScanSurfaceViewBinding((RelativeLayout) rootView, previewView, resultPointView,
          viewfinderView, zoomControllerView);
    }
    // getResourceName gives the ID's resource name for the message. Every missing view is reported
    // the same way, as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
