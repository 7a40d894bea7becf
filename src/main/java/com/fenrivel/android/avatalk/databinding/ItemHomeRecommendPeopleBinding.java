/*
 * Binds the item_home_recommend_people layout. Its LinearLayout root holds eight required views:
 * four TextViews (age, name, summary, vip), three ImageViews (image, online, sex) and a
 * RelativeLayout background. bind finds them one ID at a time in the listed order, keeping the
 * current ID in id so the first missing view can be named in a NullPointerException. inflate
 * builds the tree, adds it to the parent only when asked and calls bind, so callers get either a
 * full binding or an exception, never one with null fields.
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

public final class ItemHomeRecommendPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Age is a TextView, so it holds text, not a number; any formatting is up to the caller.
   */
  @NonNull
  public final TextView itemHomeRecommendPeopleAge;

  @NonNull
  public final RelativeLayout itemHomeRecommendPeopleBackground;

  @NonNull
  public final ImageView itemHomeRecommendPeopleImage;

  @NonNull
  public final TextView itemHomeRecommendPeopleName;

  /**
   * online and sex are ImageViews, so their state is shown through image APIs rather than text.
   */
  @NonNull
  public final ImageView itemHomeRecommendPeopleOnline;

  @NonNull
  public final ImageView itemHomeRecommendPeopleSex;

  @NonNull
  public final TextView itemHomeRecommendPeopleSummary;

  /**
   * vip is a TextView, so its state is shown as text rather than as an image.
   */
  @NonNull
  public final TextView itemHomeRecommendPeopleVip;

  /**
   * Parameters follow the field order, which is also the lookup order in bind.
   */
  private ItemHomeRecommendPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHomeRecommendPeopleAge,
      @NonNull RelativeLayout itemHomeRecommendPeopleBackground,
      @NonNull ImageView itemHomeRecommendPeopleImage,
      @NonNull TextView itemHomeRecommendPeopleName,
      @NonNull ImageView itemHomeRecommendPeopleOnline,
      @NonNull ImageView itemHomeRecommendPeopleSex,
      @NonNull TextView itemHomeRecommendPeopleSummary,
      @NonNull TextView itemHomeRecommendPeopleVip) {
    // Each reference is final, so a binding keeps pointing at the same views for its whole life.
    this.rootView = rootView;
    this.itemHomeRecommendPeopleAge = itemHomeRecommendPeopleAge;
    this.itemHomeRecommendPeopleBackground = itemHomeRecommendPeopleBackground;
    this.itemHomeRecommendPeopleImage = itemHomeRecommendPeopleImage;
    this.itemHomeRecommendPeopleName = itemHomeRecommendPeopleName;
    this.itemHomeRecommendPeopleOnline = itemHomeRecommendPeopleOnline;
    this.itemHomeRecommendPeopleSex = itemHomeRecommendPeopleSex;
    this.itemHomeRecommendPeopleSummary = itemHomeRecommendPeopleSummary;
    this.itemHomeRecommendPeopleVip = itemHomeRecommendPeopleVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; false keeps the returned view the item
    // root.
    View root = inflater.inflate(R.layout.item_home_recommend_people, parent, false);
    if (attachToParent) {
      // Manual attachment after inflation means bind below always receives the item root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendPeopleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Eight lookups run here, each a descendant search from the root. This happens once per
      // binding, so later field access costs nothing.
      id = R.id.item_home_recommend_people_age;
      TextView itemHomeRecommendPeopleAge = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPeopleAge == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_people_background;
      // The declared type drives the cast: a view with this ID that is not a RelativeLayout throws
      // ClassCastException here, before the null check.
      RelativeLayout itemHomeRecommendPeopleBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPeopleBackground == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_people_image;
      // The image lookup, like each one, overwrites id before searching, so a break reports this
      // ID and not an earlier one.
      ImageView itemHomeRecommendPeopleImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPeopleImage == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_people_name;
      TextView itemHomeRecommendPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPeopleName == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_people_online;
      ImageView itemHomeRecommendPeopleOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPeopleOnline == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_people_sex;
      ImageView itemHomeRecommendPeopleSex = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPeopleSex == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_people_summary;
      TextView itemHomeRecommendPeopleSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPeopleSummary == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_people_vip;
      // vip is checked last; reaching the constructor means all eight views were found.
      TextView itemHomeRecommendPeopleVip = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeRecommendPeopleVip == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly, since four of them share
      // the TextView type and a swap would still compile.
      return new ItemHomeRecommendPeopleBinding((LinearLayout) rootView, itemHomeRecommendPeopleAge,
          itemHomeRecommendPeopleBackground, itemHomeRecommendPeopleImage,
          itemHomeRecommendPeopleName, itemHomeRecommendPeopleOnline, itemHomeRecommendPeopleSex,
          itemHomeRecommendPeopleSummary, itemHomeRecommendPeopleVip);
    }
    // id holds the lookup that failed, so the message names that view, for example
    // com.fenrivel.android.avatalk:id/item_home_recommend_people_vip.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare no throws clause and a missing view
    // surfaces at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
