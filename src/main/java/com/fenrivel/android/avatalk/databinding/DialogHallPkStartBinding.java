/*
 * Wraps the views of the dialog_hall_pk_start layout in one object whose public final fields give
 * typed access to its buttons, texts, images and inner layouts. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated view to bind, and
 * both paths end in bind. bind resolves every child by its R.id in a fixed order and hands all of
 * them to the private constructor, so a returned object has every field set. If any child is
 * absent, no object is made and a NullPointerException names the first id that was not found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

/**
 * An instance does not change once built: each view reference is assigned once in the constructor,
 * and bind below is the only caller of that constructor.
 */
public final class DialogHallPkStartBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot; bind casts the given view to
   * RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled from the view whose id matches its name as written in bind, for
   * example btnModel1v1 from R.id.btn_model_1v1 and giftContent from R.id.giftContent.
   */
  @NonNull
  public final AppCompatButton btnModel1v1;

  @NonNull
  public final AppCompatButton btnModel2v2;

  @NonNull
  public final AppCompatButton btnModel4v4;

  /**
   * Typed as IconfontTextView, so the view under R.id.cancel must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView giftContent;

  @NonNull
  public final LinearLayout giftPkLayout;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView line01;

  @NonNull
  public final TextView line02;

  @NonNull
  public final LinearLayout llMode1V1;

  @NonNull
  public final LinearLayout llMode2V2;

  @NonNull
  public final LinearLayout llMode4V4;

  @NonNull
  public final LinearLayout modelSwitchLayout;

  @NonNull
  public final LinearLayout pkLightBg01;

  @NonNull
  public final LinearLayout pkLightBg02;

  @NonNull
  public final ImageView pkVs01;

  @NonNull
  public final ImageView pkVs02;

  @NonNull
  public final TextView popularityContent;

  @NonNull
  public final LinearLayout popularityPkLayout;

  @NonNull
  public final TextView popularityTitle;

  @NonNull
  public final AppCompatButton startPkBtn;

  /**
   * Stores the resolved views in the order bind passes them, without checks; bind returns before
   * reaching this call if any lookup gave null.
   */
  private DialogHallPkStartBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnModel1v1, @NonNull AppCompatButton btnModel2v2,
      @NonNull AppCompatButton btnModel4v4, @NonNull IconfontTextView cancel,
      @NonNull TextView dialogTitle, @NonNull TextView giftContent,
      @NonNull LinearLayout giftPkLayout, @NonNull TextView giftTitle, @NonNull TextView line01,
      @NonNull TextView line02, @NonNull LinearLayout llMode1V1, @NonNull LinearLayout llMode2V2,
      @NonNull LinearLayout llMode4V4, @NonNull LinearLayout modelSwitchLayout,
      @NonNull LinearLayout pkLightBg01, @NonNull LinearLayout pkLightBg02,
      @NonNull ImageView pkVs01, @NonNull ImageView pkVs02, @NonNull TextView popularityContent,
      @NonNull LinearLayout popularityPkLayout, @NonNull TextView popularityTitle,
      @NonNull AppCompatButton startPkBtn) {
    this.rootView = rootView;
    this.btnModel1v1 = btnModel1v1;
    this.btnModel2v2 = btnModel2v2;
    this.btnModel4v4 = btnModel4v4;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.giftContent = giftContent;
    this.giftPkLayout = giftPkLayout;
    this.giftTitle = giftTitle;
    this.line01 = line01;
    this.line02 = line02;
    this.llMode1V1 = llMode1V1;
    this.llMode2V2 = llMode2V2;
    this.llMode4V4 = llMode4V4;
    this.modelSwitchLayout = modelSwitchLayout;
    this.pkLightBg01 = pkLightBg01;
    this.pkLightBg02 = pkLightBg02;
    this.pkVs01 = pkVs01;
    this.pkVs02 = pkVs02;
    this.popularityContent = popularityContent;
    this.popularityPkLayout = popularityPkLayout;
    this.popularityTitle = popularityTitle;
    this.startPkBtn = startPkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallPkStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; attachToParent set to true
   * needs a non-null parent, because parent.addView is then called on it directly.
   */
  @NonNull
  public static DialogHallPkStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, while a given parent still supplies the container type for the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_hall_pk_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view that already holds this layout. Lookups run in field order, so if
   * both dialog_title and start_pk_btn are missing, only dialog_title is reported.
   */
  @NonNull
  public static DialogHallPkStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error code, with
    // id still holding the id that was not found.
    missingId: {
      id = R.id.btn_model_1v1;
      AppCompatButton btnModel1v1 = ViewBindings.findChildViewById(rootView, id);
      if (btnModel1v1 == null) {
        break missingId;
      }

      id = R.id.btn_model_2v2;
      AppCompatButton btnModel2v2 = ViewBindings.findChildViewById(rootView, id);
      if (btnModel2v2 == null) {
        break missingId;
      }

      id = R.id.btn_model_4v4;
      AppCompatButton btnModel4v4 = ViewBindings.findChildViewById(rootView, id);
      if (btnModel4v4 == null) {
        break missingId;
      }

      id = R.id.cancel;
      IconfontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.giftContent;
      TextView giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.gift_pk_layout;
      LinearLayout giftPkLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftPkLayout == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.line_01;
      TextView line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line_02;
      TextView line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.llMode1V1;
      LinearLayout llMode1V1 = ViewBindings.findChildViewById(rootView, id);
      if (llMode1V1 == null) {
        break missingId;
      }

      id = R.id.llMode2V2;
      LinearLayout llMode2V2 = ViewBindings.findChildViewById(rootView, id);
      if (llMode2V2 == null) {
        break missingId;
      }

      id = R.id.llMode4V4;
      LinearLayout llMode4V4 = ViewBindings.findChildViewById(rootView, id);
      if (llMode4V4 == null) {
        break missingId;
      }

      id = R.id.model_switch_layout;
      LinearLayout modelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.pk_light_bg_01;
      LinearLayout pkLightBg01 = ViewBindings.findChildViewById(rootView, id);
      if (pkLightBg01 == null) {
        break missingId;
      }

      id = R.id.pk_light_bg_02;
      LinearLayout pkLightBg02 = ViewBindings.findChildViewById(rootView, id);
      if (pkLightBg02 == null) {
        break missingId;
      }

      id = R.id.pk_vs_01;
      ImageView pkVs01 = ViewBindings.findChildViewById(rootView, id);
      if (pkVs01 == null) {
        break missingId;
      }

      id = R.id.pk_vs_02;
      ImageView pkVs02 = ViewBindings.findChildViewById(rootView, id);
      if (pkVs02 == null) {
        break missingId;
      }

      id = R.id.popularityContent;
      TextView popularityContent = ViewBindings.findChildViewById(rootView, id);
      if (popularityContent == null) {
        break missingId;
      }

      id = R.id.popularity_pk_layout;
      LinearLayout popularityPkLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularityPkLayout == null) {
        break missingId;
      }

      id = R.id.popularityTitle;
      TextView popularityTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularityTitle == null) {
        break missingId;
      }

      id = R.id.start_pk_btn;
      AppCompatButton startPkBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPkBtn == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new DialogHallPkStartBinding((RelativeLayout) rootView, btnModel1v1, btnModel2v2,
          btnModel4v4, cancel, dialogTitle, giftContent, giftPkLayout, giftTitle, line01, line02,
          llMode1V1, llMode2V2, llMode4V4, modelSwitchLayout, pkLightBg01, pkLightBg02, pkVs01,
          pkVs02, popularityContent, popularityPkLayout, popularityTitle, startPkBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // start_pk_btn gives a message ending in id/start_pk_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without a required view fails when bound, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
