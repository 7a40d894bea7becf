/*
 * Holds typed references to the views of the fragment_topic_search layout, so callers reach them
 * without repeated lookups. Callers get an instance either from inflate, which inflates the layout
 * and hands the root to bind, or by calling bind on a root that is already inflated. bind looks up
 * each required child by ID in a fixed order and builds the object only when every one is found.
 * The first ID that is not found stops the search and throws an exception naming it. All fields
 * are final and set once in the private constructor, so an instance never changes after creation.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.SearchBar;

public final class FragmentTopicSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activitySearchLayout;

  @NonNull
  public final TextView chatRoom;

  @NonNull
  public final LinearLayout defaultTopicLayout;

  @NonNull
  public final RecyclerView defaultTopicList;

  @NonNull
  public final TextView gameRoom;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView itemTopicName;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout tabContent;

  @NonNull
  public final MotionLayout tabMotionLayout;

  @NonNull
  public final SearchBar titleSearchBar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind, which has already checked that every view it passes
   * in is non-null.
   */
  private FragmentTopicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activitySearchLayout, @NonNull TextView chatRoom,
      @NonNull LinearLayout defaultTopicLayout, @NonNull RecyclerView defaultTopicList,
      @NonNull TextView gameRoom, @NonNull View indicator, @NonNull TextView itemTopicName,
      @NonNull View line, @NonNull ConstraintLayout tabContent,
      @NonNull MotionLayout tabMotionLayout, @NonNull SearchBar titleSearchBar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.activitySearchLayout = activitySearchLayout;
    this.chatRoom = chatRoom;
    this.defaultTopicLayout = defaultTopicLayout;
    this.defaultTopicList = defaultTopicList;
    this.gameRoom = gameRoom;
    this.indicator = indicator;
    this.itemTopicName = itemTopicName;
    this.line = line;
    this.tabContent = tabContent;
    this.tabMotionLayout = tabMotionLayout;
    this.titleSearchBar = titleSearchBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. This way the returned
    // view is the inflated layout itself and not the parent, which is what bind needs to cast and
    // search.
    View root = inflater.inflate(R.layout.fragment_topic_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup and keeps its value when the labeled block is left by break, so
    // the code after the block can name the view that was missing.
    int id;
    missingId: {
      id = R.id.activity_search_layout;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view with
      // the ID is found.
      RelativeLayout activitySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLayout == null) {
        break missingId;
      }

      id = R.id.chatRoom;
      TextView chatRoom = ViewBindings.findChildViewById(rootView, id);
      if (chatRoom == null) {
        break missingId;
      }

      id = R.id.default_topic_layout;
      LinearLayout defaultTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultTopicLayout == null) {
        break missingId;
      }

      id = R.id.default_topic_list;
      RecyclerView defaultTopicList = ViewBindings.findChildViewById(rootView, id);
      if (defaultTopicList == null) {
        break missingId;
      }

      id = R.id.gameRoom;
      TextView gameRoom = ViewBindings.findChildViewById(rootView, id);
      if (gameRoom == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.item_topic_name;
      TextView itemTopicName = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tabContent;
      ConstraintLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.tabMotionLayout;
      MotionLayout tabMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMotionLayout == null) {
        break missingId;
      }

      id = R.id.title_search_bar;
      SearchBar titleSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentTopicSearchBinding((LinearLayout) rootView, activitySearchLayout, chatRoom,
          defaultTopicLayout, defaultTopicList, gameRoom, indicator, itemTopicName, line,
          tabContent, tabMotionLayout, titleSearchBar, viewPager2);
    }
    // Example: if the gameRoom view is absent, id still holds R.id.gameRoom when the block breaks.
    // getResourceName turns it into a package:type/name string, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception, never as a null field on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
