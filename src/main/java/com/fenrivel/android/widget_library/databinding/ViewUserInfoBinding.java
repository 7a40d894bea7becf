/*
 * Binds the view_user_info layout to a holder of six typed child views plus its ConstraintLayout
 * root. The inflate overloads create the layout and pass its root to bind. bind finds each child
 * by id in a fixed order and builds the holder only if all six are present. Several children are
 * custom widgets from the same library, so the layout's declared classes must match these field
 * types. A missing child raises a NullPointerException that names its resource.
 */
package com.fenrivel.android.widget_library.databinding;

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

import com.fenrivel.android.widget_library.AvatarFrameView;
import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.SexAgeTagView;
import com.fenrivel.android.widget_library.StrokeTextView;

/**
 * Only bind can create instances, so every field holds a found view.
 */
public final class ViewUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from some of their ids: ivAvatar is found under iv_avatar, and likewise
   * ivLevel, tvLevel and tvUserName use underscore ids.
   */
  @NonNull
  public final AvatarFrameView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  /**
   * A SexAgeTagView; its own contents are separate from this holder, which keeps only the tag view
   * itself.
   */
  @NonNull
  public final SexAgeTagView sexTag;

  /**
   * A StrokeTextView, so the layout must declare that class under the tv_level id.
   */
  @NonNull
  public final StrokeTextView tvLevel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView vipTag;

  private ViewUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView ivAvatar, @NonNull ImageView ivLevel,
      @NonNull SexAgeTagView sexTag, @NonNull StrokeTextView tvLevel,
      @NonNull TextView tvUserName, @NonNull ImageView vipTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.sexTag = sexTag;
    this.tvLevel = tvLevel;
    this.tvUserName = tvUserName;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given; the root is then added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view.
    missingId: {
      id = R.id.iv_avatar;
      AvatarFrameView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      // Lookups use the ids as declared in the layout, mixing camelCase and underscore names;
      // renaming an id in the layout requires the matching change here.
      id = R.id.sexTag;
      SexAgeTagView sexTag = ViewBindings.findChildViewById(rootView, id);
      if (sexTag == null) {
        break missingId;
      }

      id = R.id.tv_level;
      StrokeTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vipTag;
      ImageView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ViewUserInfoBinding((ConstraintLayout) rootView, ivAvatar, ivLevel, sexTag,
          tvLevel, tvUserName, vipTag);
    }
    // Example: if the first four lookups succeed and tv_user_name is absent, the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
