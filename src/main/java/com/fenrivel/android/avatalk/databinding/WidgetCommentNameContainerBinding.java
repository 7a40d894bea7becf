/*
 * Holds typed references to the root LinearLayout and its five required children: a reply icon,
 * two name text views and two VIP views. Both inflate variants create the layout without attaching
 * it and then pass it to bind. bind looks up each child by id in a fixed order, and the first id
 * it cannot find stops it with a NullPointerException that names that resource.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;

public final class WidgetCommentNameContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView iconReply;

  @NonNull
  public final ShineTextView tvCommentName1;

  @NonNull
  public final ShineTextView tvCommentName2;

  @NonNull
  public final VipView vipView01;

  @NonNull
  public final VipView vipView02;

  private WidgetCommentNameContainerBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView iconReply, @NonNull ShineTextView tvCommentName1,
      @NonNull ShineTextView tvCommentName2, @NonNull VipView vipView01,
      @NonNull VipView vipView02) {
    this.rootView = rootView;
    this.iconReply = iconReply;
    this.tvCommentName1 = tvCommentName1;
    this.tvCommentName2 = tvCommentName2;
    this.vipView01 = vipView01;
    this.vipView02 = vipView02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommentNameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCommentNameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout's own root rather than
    // the parent, which bind needs. The parent is then added to by hand, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_comment_name_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCommentNameContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; reaching the return means all five were found.
    missingId: {
      id = R.id.iconReply;
      IconfontTextView iconReply = ViewBindings.findChildViewById(rootView, id);
      if (iconReply == null) {
        break missingId;
      }

      id = R.id.tvCommentName1;
      ShineTextView tvCommentName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName1 == null) {
        break missingId;
      }

      id = R.id.tvCommentName2;
      ShineTextView tvCommentName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName2 == null) {
        break missingId;
      }

      id = R.id.vipView_01;
      VipView vipView01 = ViewBindings.findChildViewById(rootView, id);
      if (vipView01 == null) {
        break missingId;
      }

      id = R.id.vipView_02;
      VipView vipView02 = ViewBindings.findChildViewById(rootView, id);
      if (vipView02 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new WidgetCommentNameContainerBinding((LinearLayout) rootView, iconReply,
          tvCommentName1, tvCommentName2, vipView01, vipView02);
    }
    // getResourceName turns the numeric id into its resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
