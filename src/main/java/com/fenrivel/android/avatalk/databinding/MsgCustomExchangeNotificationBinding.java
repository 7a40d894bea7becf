/*
 * Binds the msg_custom_exchange_notification layout, a LinearLayout root with five children: an
 * IconfontTextView and four TextViews for content, record, time and title. inflate creates the
 * view tree and hands its root to bind. bind finds each child by ID and stores every reference in
 * a final field, so callers write to the views without further lookups. If any child is missing,
 * bind throws a NullPointerException naming it and builds no binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class MsgCustomExchangeNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView itemGoldArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRecoed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private MsgCustomExchangeNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView itemGoldArrow, @NonNull TextView tvContent,
      @NonNull TextView tvRecoed, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemGoldArrow = itemGoldArrow;
    this.tvContent = tvContent;
    this.tvRecoed = tvRecoed;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomExchangeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment; callers that need container layout
    // params use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomExchangeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the inflated layout itself; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.msg_custom_exchange_notification, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomExchangeNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in order: item_gold_arrow, tv_content, tv_recoed, tv_time, tv_title. Each null
    // result breaks out of the block with id holding that ID. For example, if tv_recoed and
    // tv_time are both absent, the exception names tv_recoed, since it is checked first.
    missingId: {
      id = R.id.item_gold_arrow;
      IconfontTextView itemGoldArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemGoldArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_recoed;
      TextView tvRecoed = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new MsgCustomExchangeNotificationBinding((LinearLayout) rootView, itemGoldArrow,
          tvContent, tvRecoed, tvTime, tvTitle);
    }
    // Builds the message from the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
