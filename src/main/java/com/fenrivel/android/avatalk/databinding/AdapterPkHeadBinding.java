/*
 * Holds the views of a PK header entry in a LinearLayout root. These are an avatar frame, a name
 * in a ShineTextView, a type icon, a diamond count inside its own layout and an on-sofa marker
 * inside another. bind looks up all seven children in declaration order, and the first one absent
 * ends the lookup with an exception naming its resource. Only when every lookup succeeds is the
 * holder built. The inflate overloads create the layout and pass the result to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class AdapterPkHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatar;

  @NonNull
  public final IconfontTextView itemOnSofaTv;

  @NonNull
  public final LinearLayout onSofaLayout;

  @NonNull
  public final TextView pkDiamondCount;

  @NonNull
  public final LinearLayout pkDiamondLayout;

  @NonNull
  public final ImageView pkTypeIcon;

  @NonNull
  public final ShineTextView tvName;

  private AdapterPkHeadBinding(@NonNull LinearLayout rootView, @NonNull AvatarFrameView avatar,
      @NonNull IconfontTextView itemOnSofaTv, @NonNull LinearLayout onSofaLayout,
      @NonNull TextView pkDiamondCount, @NonNull LinearLayout pkDiamondLayout,
      @NonNull ImageView pkTypeIcon, @NonNull ShineTextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.itemOnSofaTv = itemOnSofaTv;
    this.onSofaLayout = onSofaLayout;
    this.pkDiamondCount = pkDiamondCount;
    this.pkDiamondLayout = pkDiamondLayout;
    this.pkTypeIcon = pkTypeIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPkHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPkHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the LinearLayout root is returned. When attachToParent
    // is true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.adapter_pk_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPkHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the error branch names the right view. For instance, if
    // pk_diamond_layout is absent, avatar through pk_diamond_count were found and id is
    // R.id.pk_diamond_layout.
    missingId: {
      id = R.id.avatar;
      AvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_on_sofa_tv;
      IconfontTextView itemOnSofaTv = ViewBindings.findChildViewById(rootView, id);
      if (itemOnSofaTv == null) {
        break missingId;
      }

      id = R.id.on_sofa_layout;
      LinearLayout onSofaLayout = ViewBindings.findChildViewById(rootView, id);
      if (onSofaLayout == null) {
        break missingId;
      }

      id = R.id.pk_diamond_count;
      TextView pkDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (pkDiamondCount == null) {
        break missingId;
      }

      id = R.id.pk_diamond_layout;
      LinearLayout pkDiamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkDiamondLayout == null) {
        break missingId;
      }

      id = R.id.pk_type_icon;
      ImageView pkTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pkTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root view.
      return new AdapterPkHeadBinding((LinearLayout) rootView, avatar, itemOnSofaTv, onSofaLayout,
          pkDiamondCount, pkDiamondLayout, pkTypeIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
