/*
 * Binds the zoom controller layout. Under one FrameLayout root it holds two parallel sets of
 * controls: a plain set of two ImageViews, a LinearLayout and a SeekBar, and a set whose names end
 * in Vertical, with matching ImageViews and LinearLayout and a VerticalSeekBar. bind requires all
 * eight children, so every binding carries both sets together. Callers either inflate the layout
 * or pass an existing root. Either way bind runs the lookups, and the private constructor stores
 * the nine references.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.client.android.R;
import com.google.zxing.client.android.view.VerticalSeekBar;

public final class MnScanZoomControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScanZoomIn;

  @NonNull
  public final ImageView ivScanZoomInVertical;

  @NonNull
  public final ImageView ivScanZoomOut;

  @NonNull
  public final ImageView ivScanZoomOutVertical;

  @NonNull
  public final LinearLayout llRoomController;

  @NonNull
  public final LinearLayout llRoomControllerVertical;

  /**
   * Typed as the platform SeekBar, while its counterpart seekBarZoomVertical uses VerticalSeekBar.
   * Each lookup below casts to the declared type of its field.
   */
  @NonNull
  public final SeekBar seekBarZoom;

  @NonNull
  public final VerticalSeekBar seekBarZoomVertical;

  private MnScanZoomControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivScanZoomIn, @NonNull ImageView ivScanZoomInVertical,
      @NonNull ImageView ivScanZoomOut, @NonNull ImageView ivScanZoomOutVertical,
      @NonNull LinearLayout llRoomController, @NonNull LinearLayout llRoomControllerVertical,
      @NonNull SeekBar seekBarZoom, @NonNull VerticalSeekBar seekBarZoomVertical) {
    this.rootView = rootView;
    this.ivScanZoomIn = ivScanZoomIn;
    this.ivScanZoomInVertical = ivScanZoomInVertical;
    this.ivScanZoomOut = ivScanZoomOut;
    this.ivScanZoomOutVertical = ivScanZoomOutVertical;
    this.llRoomController = llRoomController;
    this.llRoomControllerVertical = llRoomControllerVertical;
    this.seekBarZoom = seekBarZoom;
    this.seekBarZoomVertical = seekBarZoomVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and attachToParent false.
   */
  @NonNull
  public static MnScanZoomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root with addView only when attachToParent is true. That
   * path calls a method on parent, so parent must be non-null then.
   */
  @NonNull
  public static MnScanZoomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_scan_zoom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in field order: the zoom-in and zoom-out ImageViews for both sets, then the
   * two LinearLayouts, then the two seek bars. Each assigns id first, so a break leaves id on the
   * failing view. If every view but seek_bar_zoom_vertical is present, the message names
   * seek_bar_zoom_vertical after seven successful lookups.
   */
  @NonNull
  public static MnScanZoomControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_scan_zoom_in;
      ImageView ivScanZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivScanZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_scan_zoom_in_vertical;
      ImageView ivScanZoomInVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivScanZoomInVertical == null) {
        break missingId;
      }

      id = R.id.iv_scan_zoom_out;
      ImageView ivScanZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivScanZoomOut == null) {
        break missingId;
      }

      id = R.id.iv_scan_zoom_out_vertical;
      ImageView ivScanZoomOutVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivScanZoomOutVertical == null) {
        break missingId;
      }

      id = R.id.ll_room_controller;
      LinearLayout llRoomController = ViewBindings.findChildViewById(rootView, id);
      if (llRoomController == null) {
        break missingId;
      }

      id = R.id.ll_room_controller_vertical;
      LinearLayout llRoomControllerVertical = ViewBindings.findChildViewById(rootView, id);
      if (llRoomControllerVertical == null) {
        break missingId;
      }

      id = R.id.seek_bar_zoom;
      SeekBar seekBarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = R.id.seek_bar_zoom_vertical;
      // The declared type is VerticalSeekBar, so a view with this ID of any other class throws
      // ClassCastException at this assignment, not the missing-ID error.
      VerticalSeekBar seekBarZoomVertical = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoomVertical == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so the FrameLayout cast of the root is the
      // last point where bind can fail.
      return new MnScanZoomControllerBinding((FrameLayout) rootView, ivScanZoomIn,
          ivScanZoomInVertical, ivScanZoomOut, ivScanZoomOutVertical, llRoomController,
          llRoomControllerVertical, seekBarZoom, seekBarZoomVertical);
    }
    // Runs only through a break from the block above, so id names a view whose lookup returned
    // null, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
