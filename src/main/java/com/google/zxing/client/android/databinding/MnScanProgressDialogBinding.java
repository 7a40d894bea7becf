/*
 * Binds the progress dialog layout: a RelativeLayout root, also exposed as btnDialogBg, and one
 * MProgressWheel found by ID. Both inflate methods end in bind, which throws if the wheel is
 * absent.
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
import com.google.zxing.client.android.utils.MProgressWheel;

public final class MnScanProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnDialogBg;

  @NonNull
  public final MProgressWheel progressWheel;

  private MnScanProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnDialogBg, @NonNull MProgressWheel progressWheel) {
    this.rootView = rootView;
    this.btnDialogBg = btnDialogBg;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnScanProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added with addView,
   * so that case needs a non-null parent.
   */
  @NonNull
  public static MnScanProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_scan_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnScanProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // btnDialogBg and rootView are the same object. The root is cast rather than looked up, so a
      // root of another type fails with ClassCastException before the wheel lookup runs.
      RelativeLayout btnDialogBg = (RelativeLayout) rootView;

      id = R.id.progress_wheel;
      MProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same view, so it cannot fail at this point.
      return new MnScanProgressDialogBinding((RelativeLayout) rootView, btnDialogBg, progressWheel);
    }
    // Only reached when progress_wheel is missing, which makes it the one ID this message can
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
