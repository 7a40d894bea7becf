/*
 * Wraps the scan action menu layout, a FrameLayout root with seven named children: four
 * LinearLayouts, a RelativeLayout, an ImageView and a TextView, each kept in a final field. Both
 * inflate methods inflate the layout and hand the root to bind. Callers holding an existing view
 * can call bind directly. bind resolves every child once and throws if one is absent, so a built
 * instance always has all eight references set.
 */
package com.google.zxing.client.android.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.client.android.R;

public final class MnScanActionMenuBinding implements ViewBinding {
  /**
   * The inflated layout itself. It stays private and is reached only through getRoot, while the
   * children are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final LinearLayout btnPhoto;

  @NonNull
  public final LinearLayout btnScanLight;

  @NonNull
  public final ImageView ivScanLight;

  @NonNull
  public final LinearLayout llCustomView;

  @NonNull
  public final RelativeLayout rlDefaultMenu;

  @NonNull
  public final TextView tvScanLight;

  private MnScanActionMenuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnClose,
      @NonNull LinearLayout btnPhoto, @NonNull LinearLayout btnScanLight,
      @NonNull ImageView ivScanLight, @NonNull LinearLayout llCustomView,
      @NonNull RelativeLayout rlDefaultMenu, @NonNull TextView tvScanLight) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPhoto = btnPhoto;
    this.btnScanLight = btnScanLight;
    this.ivScanLight = ivScanLight;
    this.llCustomView = llCustomView;
    this.rlDefaultMenu = rlDefaultMenu;
    this.tvScanLight = tvScanLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The root comes back with no
   * parent, for the caller to place.
   */
  @NonNull
  public static MnScanActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added with addView afterwards only
   * when attachToParent is true. That path calls a method on parent, so attachToParent true needs
   * a non-null parent.
   */
  @NonNull
  public static MnScanActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_scan_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stores each ID in id before its lookup. The first
   * lookup that returns null breaks out of the labeled block with id still naming that view, and
   * later lookups never run. For example, if btn_close is found but btn_photo is not, id holds
   * R.id.btn_photo at the break and the message names that resource.
   */
  @NonNull
  public static MnScanActionMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_close;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      LinearLayout btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_scan_light;
      LinearLayout btnScanLight = ViewBindings.findChildViewById(rootView, id);
      if (btnScanLight == null) {
        break missingId;
      }

      id = R.id.iv_scan_light;
      ImageView ivScanLight = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLight == null) {
        break missingId;
      }

      id = R.id.ll_custom_view;
      LinearLayout llCustomView = ViewBindings.findChildViewById(rootView, id);
      if (llCustomView == null) {
        break missingId;
      }

      id = R.id.rl_default_menu;
      RelativeLayout rlDefaultMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultMenu == null) {
        break missingId;
      }

      id = R.id.tv_scan_light;
      TextView tvScanLight = ViewBindings.findChildViewById(rootView, id);
      if (tvScanLight == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout root is a
      // FrameLayout, so any other root type throws ClassCastException here.
      return new MnScanActionMenuBinding((FrameLayout) rootView, btnClose, btnPhoto, btnScanLight,
          ivScanLight, llCustomView, rlDefaultMenu, tvScanLight);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its resource name for the
    // message, and the failure surfaces as NullPointerException instead of a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
