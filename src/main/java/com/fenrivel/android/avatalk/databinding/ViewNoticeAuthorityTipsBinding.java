/*
 * Binds a ConstraintLayout-rooted layout holding a TextView under bt_enable, an IconfontTextView
 * under close, a message TextView and an ImageView, so callers reach them as typed fields. Both
 * inflate methods end in bind. bind looks the four children up in a fixed order and either returns
 * a complete binding or throws a NullPointerException naming the first id not found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

/**
 * A view binding for the view_notice_authority_tips.xml layout.
 */
public final class ViewNoticeAuthorityTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btEnable;

  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView noticeIcon;

  /**
   * Only bind calls this, after all four lookups have succeeded, so no field is ever null.
   */
  private ViewNoticeAuthorityTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btEnable, @NonNull IconfontTextView close, @NonNull TextView message,
      @NonNull ImageView noticeIcon) {
    this.rootView = rootView;
    this.btEnable = btEnable;
    this.close = close;
    this.message = message;
    this.noticeIcon = noticeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeAuthorityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeAuthorityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, the call fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_notice_authority_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeAuthorityTipsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is bt_enable, close, message, notice_icon. If both message and notice_icon
    // are missing, only message is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.bt_enable;
      TextView btEnable = ViewBindings.findChildViewById(rootView, id);
      if (btEnable == null) {
        break missingId;
      }

      id = R.id.close;
      IconfontTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a missing child is reported before a wrong
      // root type could raise ClassCastException.
      return new ViewNoticeAuthorityTipsBinding((ConstraintLayout) rootView, btEnable, close,
          message, noticeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
