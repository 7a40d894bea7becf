/*
 * Holds typed references to the views of the dialog_hall_setting layout: a row of menu text views,
 * a follow layout with its icon text, a red-dot view, and the title and top layouts. Both inflate
 * methods produce the root view and pass it to bind. bind looks up the twelve children in order
 * and builds the holder through the private constructor, or throws a NullPointerException naming
 * the first missing id.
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

/**
 * Fields are public and final, assigned once in the constructor, which only bind calls.
 */
public final class DialogHallSettingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuActivity;

  @NonNull
  public final TextView menuComplaint;

  @NonNull
  public final TextView menuFollow;

  @NonNull
  public final LinearLayout menuFollowLayout;

  @NonNull
  public final TextView menuHelp;

  @NonNull
  public final TextView menuKicklist;

  @NonNull
  public final TextView menuLeave;

  @NonNull
  public final TextView menuMin;

  /**
   * Declared as a plain View, so any view class placed under R.id.menu_red_dot satisfies the
   * lookup.
   */
  @NonNull
  public final View menuRedDot;

  /**
   * A RelativeLayout nested under the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final IconfontTextView tvFollow;

  /**
   * Receives the twelve resolved views in bind's order and keeps them as given.
   */
  private DialogHallSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView menuActivity,
      @NonNull TextView menuComplaint, @NonNull TextView menuFollow,
      @NonNull LinearLayout menuFollowLayout, @NonNull TextView menuHelp,
      @NonNull TextView menuKicklist, @NonNull TextView menuLeave, @NonNull TextView menuMin,
      @NonNull View menuRedDot, @NonNull RelativeLayout titleLayout,
      @NonNull LinearLayout topLayout, @NonNull IconfontTextView tvFollow) {
    this.rootView = rootView;
    this.menuActivity = menuActivity;
    this.menuComplaint = menuComplaint;
    this.menuFollow = menuFollow;
    this.menuFollowLayout = menuFollowLayout;
    this.menuHelp = menuHelp;
    this.menuKicklist = menuKicklist;
    this.menuLeave = menuLeave;
    this.menuMin = menuMin;
    this.menuRedDot = menuRedDot;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it; with
   * false the parent only guides layout-param creation during inflation.
   */
  @NonNull
  public static DialogHallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hall_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child of an existing view of this layout; the first lookup that returns null
   * ends the search, and later ids are not checked.
   */
  @NonNull
  public static DialogHallSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.menu_activity;
      TextView menuActivity = ViewBindings.findChildViewById(rootView, id);
      if (menuActivity == null) {
        break missingId;
      }

      id = R.id.menu_complaint;
      TextView menuComplaint = ViewBindings.findChildViewById(rootView, id);
      if (menuComplaint == null) {
        break missingId;
      }

      id = R.id.menu_follow;
      TextView menuFollow = ViewBindings.findChildViewById(rootView, id);
      if (menuFollow == null) {
        break missingId;
      }

      id = R.id.menu_follow_layout;
      LinearLayout menuFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuFollowLayout == null) {
        break missingId;
      }

      id = R.id.menu_help;
      TextView menuHelp = ViewBindings.findChildViewById(rootView, id);
      if (menuHelp == null) {
        break missingId;
      }

      id = R.id.menu_kicklist;
      TextView menuKicklist = ViewBindings.findChildViewById(rootView, id);
      if (menuKicklist == null) {
        break missingId;
      }

      id = R.id.menu_leave;
      TextView menuLeave = ViewBindings.findChildViewById(rootView, id);
      if (menuLeave == null) {
        break missingId;
      }

      id = R.id.menu_min;
      TextView menuMin = ViewBindings.findChildViewById(rootView, id);
      if (menuMin == null) {
        break missingId;
      }

      id = R.id.menu_red_dot;
      View menuRedDot = ViewBindings.findChildViewById(rootView, id);
      if (menuRedDot == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      IconfontTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Built only after all twelve lookups returned views; the cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new DialogHallSettingBinding((RelativeLayout) rootView, menuActivity, menuComplaint,
          menuFollow, menuFollowLayout, menuHelp, menuKicklist, menuLeave, menuMin, menuRedDot,
          titleLayout, topLayout, tvFollow);
    }
    // The resource name of the failed id, for example the entry menu_red_dot, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
