/*
 * Binds the item_home_recommend_parties layout. Its LinearLayout root holds two plain Views, end
 * and start, a RelativeLayout background, and three TextViews for name, time and title. bind looks
 * up the six children one by one, and the first absent one aborts with a NullPointerException
 * naming its ID. Both inflate overloads build the tree and go through bind, so a binding is only
 * created when all six views are present.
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

public final class ItemHomeRecommendPartiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * end and start are typed only as View, so anything beyond the View API needs a cast at the call
   * site.
   */
  @NonNull
  public final View end;

  @NonNull
  public final RelativeLayout itemHomeRecommendPartiesBackground;

  @NonNull
  public final TextView itemHomeRecommendPartiesName;

  @NonNull
  public final TextView itemHomeRecommendPartiesTime;

  @NonNull
  public final TextView itemHomeRecommendPartiesTitle;

  @NonNull
  public final View start;

  /**
   * All six views are required and stored in final fields, so none is null once construction
   * finishes.
   */
  private ItemHomeRecommendPartiesBinding(@NonNull LinearLayout rootView, @NonNull View end,
      @NonNull RelativeLayout itemHomeRecommendPartiesBackground,
      @NonNull TextView itemHomeRecommendPartiesName,
      @NonNull TextView itemHomeRecommendPartiesTime,
      @NonNull TextView itemHomeRecommendPartiesTitle, @NonNull View start) {
    this.rootView = rootView;
    this.end = end;
    this.itemHomeRecommendPartiesBackground = itemHomeRecommendPartiesBackground;
    this.itemHomeRecommendPartiesName = itemHomeRecommendPartiesName;
    this.itemHomeRecommendPartiesTime = itemHomeRecommendPartiesTime;
    this.itemHomeRecommendPartiesTitle = itemHomeRecommendPartiesTitle;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendPartiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendPartiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the returned root is the item itself; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_home_recommend_parties, parent, false);
    if (attachToParent) {
      // Adding the view here rather than in the inflater keeps root pointing at the item for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendPartiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.end;
      // Each lookup reassigns id first, so a break leaves id on the view that failed. For example,
      // if only the time text is missing, the message names item_home_recommend_parties_time.
      View end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_parties_background;
      // The declared type drives the cast: a view with this ID that is not a RelativeLayout throws
      // ClassCastException here instead of reaching the null check.
      RelativeLayout itemHomeRecommendPartiesBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPartiesBackground == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_parties_name;
      TextView itemHomeRecommendPartiesName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPartiesName == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_parties_time;
      TextView itemHomeRecommendPartiesTime = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPartiesTime == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_parties_title;
      TextView itemHomeRecommendPartiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPartiesTitle == null) {
        break missingId;
      }

      id = R.id.start;
      // start is looked up last, after the other five have been found.
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order: end, background, name, time,
      // title, start.
      return new ItemHomeRecommendPartiesBinding((LinearLayout) rootView, end,
          itemHomeRecommendPartiesBackground, itemHomeRecommendPartiesName,
          itemHomeRecommendPartiesTime, itemHomeRecommendPartiesTitle, start);
    }
    // Reached only through break missingId, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
