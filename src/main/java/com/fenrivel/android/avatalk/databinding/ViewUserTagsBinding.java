/*
 * View binding for a tags section: a TagFlowLayout, a count text and a title text under a
 * LinearLayout root. inflate passes the root to bind, which looks each view up by id and throws a
 * NullPointerException naming the first one that is absent.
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
import com.fenrivel.android.avatalk.view.flowLayout.TagFlowLayout;

public final class ViewUserTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout TagsLayout;

  @NonNull
  public final TextView tagNum;

  @NonNull
  public final TextView tagTitle;

  private ViewUserTagsBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout TagsLayout,
      @NonNull TextView tagNum, @NonNull TextView tagTitle) {
    this.rootView = rootView;
    this.TagsLayout = TagsLayout;
    this.tagNum = tagNum;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, and added by addView next. If
    // parent is null, that call throws.
    View root = inflater.inflate(R.layout.view_user_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserTagsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one throws with its resource name.
    int id;
    // A failed lookup breaks out of this block with id set to the id that was not found.
    missingId: {
      id = R.id.TagsLayout;
      TagFlowLayout TagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (TagsLayout == null) {
        break missingId;
      }

      id = R.id.tagNum;
      TextView tagNum = ViewBindings.findChildViewById(rootView, id);
      if (tagNum == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else the cast throws ClassCastException.
      return new ViewUserTagsBinding((LinearLayout) rootView, TagsLayout, tagNum, tagTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
