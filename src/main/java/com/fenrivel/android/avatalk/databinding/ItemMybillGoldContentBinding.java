/*
 * View binding for item_mybill_gold_content. inflate loads the layout detached, adds it to the
 * parent if asked, and passes the root to bind. bind looks up five required child views by id and
 * wraps them together with the root LinearLayout. A lookup stops at the first absent id and throws
 * with that id's resource name, so the layout and this class must keep the same ids.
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
import com.fenrivel.android.avatalk.base.widget.ShineTextView;

public final class ItemMybillGoldContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCreatedTime;

  @NonNull
  public final TextView itemNum;

  @NonNull
  public final TextView itemSurplus;

  @NonNull
  public final TextView itemTimeMonth;

  @NonNull
  public final ShineTextView itemTitle;

  private ItemMybillGoldContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCreatedTime, @NonNull TextView itemNum, @NonNull TextView itemSurplus,
      @NonNull TextView itemTimeMonth, @NonNull ShineTextView itemTitle) {
    this.rootView = rootView;
    this.itemCreatedTime = itemCreatedTime;
    this.itemNum = itemNum;
    this.itemSurplus = itemSurplus;
    this.itemTimeMonth = itemTimeMonth;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMybillGoldContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root, and no parent layout params are applied to
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMybillGoldContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards ensures bind gets the layout root, not
    // the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.item_mybill_gold_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMybillGoldContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the id that was not found.
    missingId: {
      id = R.id.item_created_time;
      TextView itemCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatedTime == null) {
        break missingId;
      }

      id = R.id.item_num;
      TextView itemNum = ViewBindings.findChildViewById(rootView, id);
      if (itemNum == null) {
        break missingId;
      }

      id = R.id.item_surplus;
      TextView itemSurplus = ViewBindings.findChildViewById(rootView, id);
      if (itemSurplus == null) {
        break missingId;
      }

      id = R.id.item_time_month;
      TextView itemTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeMonth == null) {
        break missingId;
      }

      id = R.id.item_title;
      ShineTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ItemMybillGoldContentBinding((LinearLayout) rootView, itemCreatedTime, itemNum,
          itemSurplus, itemTimeMonth, itemTitle);
    }
    // getResourceName turns the numeric id into its resource name, so a missing item_num is
    // reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
