/*
 * Holds typed references to the views of a gift record row: a RelativeLayout root with title,
 * description, time and source texts, a gift image and a LinearLayout container. inflate creates
 * the layout and passes its root to bind. bind looks up the six children by id in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. Callers fill the row
 * through the public fields and show it through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemGiftRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemFromScene;

  @NonNull
  public final ImageView itemGiftView;

  @NonNull
  public final LinearLayout itemRecord;

  @NonNull
  public final TextView itemRecordDesc;

  @NonNull
  public final TextView itemRecordTime;

  @NonNull
  public final TextView itemRecordTitle;

  private ItemGiftRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemFromScene,
      @NonNull ImageView itemGiftView, @NonNull LinearLayout itemRecord,
      @NonNull TextView itemRecordDesc, @NonNull TextView itemRecordTime,
      @NonNull TextView itemRecordTitle) {
    this.rootView = rootView;
    this.itemFromScene = itemFromScene;
    this.itemGiftView = itemGiftView;
    this.itemRecord = itemRecord;
    this.itemRecordDesc = itemRecordDesc;
    this.itemRecordTime = itemRecordTime;
    this.itemRecordTitle = itemRecordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView runs only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftRecordBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, which after a break is the first missing view's id.
    int id;
    missingId: {
      // The lookups stop at the first null result, so only the first absent view is reported.
      id = R.id.item_from_scene;
      TextView itemFromScene = ViewBindings.findChildViewById(rootView, id);
      if (itemFromScene == null) {
        break missingId;
      }

      id = R.id.item_gift_view;
      ImageView itemGiftView = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftView == null) {
        break missingId;
      }

      id = R.id.item_record;
      LinearLayout itemRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemRecord == null) {
        break missingId;
      }

      id = R.id.item_record_desc;
      TextView itemRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordDesc == null) {
        break missingId;
      }

      id = R.id.item_record_time;
      TextView itemRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordTime == null) {
        break missingId;
      }

      id = R.id.item_record_title;
      TextView itemRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemGiftRecordBinding((RelativeLayout) rootView, itemFromScene, itemGiftView,
          itemRecord, itemRecordDesc, itemRecordTime, itemRecordTitle);
    }
    // Converts the missing id to its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
