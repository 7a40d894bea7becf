/*
 * Collects the views of the item_marquee layout: a RelativeLayout root, an inner LinearLayout, a
 * divider view, and text views for notice content and date-time. The two inflate methods create
 * the tree and delegate to bind, which can also wrap a view inflated elsewhere. bind checks the
 * four children in declaration order and throws on the first absent one. A layout missing several
 * of them therefore reports only the earliest in that order.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemMarqueeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View itemSplitLine;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeDatetime;

  private ItemMarqueeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull View itemSplitLine, @NonNull TextView noticeContent,
      @NonNull TextView noticeDatetime) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemSplitLine = itemSplitLine;
    this.noticeContent = noticeContent;
    this.noticeDatetime = noticeDatetime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always sees the bare root; attachment, if asked for, is the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarqueeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_split_line;
      View itemSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (itemSplitLine == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_datetime;
      TextView noticeDatetime = ViewBindings.findChildViewById(rootView, id);
      if (noticeDatetime == null) {
        break missingId;
      }

      // The root is cast directly; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new ItemMarqueeBinding((RelativeLayout) rootView, itemLayout, itemSplitLine,
          noticeContent, noticeDatetime);
    }
    // Example: with item_layout and item_split_line present but notice_content absent, id was last
    // set to R.id.notice_content, so that name appears in the message even if notice_datetime is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
