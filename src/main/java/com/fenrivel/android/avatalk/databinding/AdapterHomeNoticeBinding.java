/*
 * Binds the home notice row: an ImageView, a LinearLayout, a MarqueeView and an IconfontTextView
 * inside a RelativeLayout root. Each inflate overload inflates adapter_home_notice and passes the
 * root to bind, which fetches the four children by id and stores them with the root in a final
 * holder. A missing child aborts binding with a NullPointerException naming that id, so a layout
 * that drops or renames one fails at bind time rather than on first use.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.marqueeview.MarqueeView;

public final class AdapterHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final IconfontTextView tvGo;

  private AdapterHomeNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutMore, @NonNull MarqueeView marqueeView,
      @NonNull IconfontTextView tvGo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutMore = layoutMore;
    this.marqueeView = marqueeView;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root. When attachToParent is true, the
    // row is then added to parent by hand.
    View root = inflater.inflate(R.layout.adapter_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // records which lookup failed; for example, if ivIcon and layoutMore resolve but marqueeView
    // does not, the message names marqueeView.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.tvGo;
      IconfontTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. All four children are known to be non-null at this
      // point.
      return new AdapterHomeNoticeBinding((RelativeLayout) rootView, ivIcon, layoutMore, marqueeView,
          tvGo);
    }
    // id here is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
