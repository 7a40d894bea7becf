/*
 * Gives typed access to the views of the item_feed_child_comments layout, a LinearLayout root with
 * one CircleImageView and three TextViews. inflate inflates the layout and hands its root to bind.
 * bind requires all four views and throws, naming the first one absent, so an instance never holds
 * a null view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedChildCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivChildCommHeader;

  @NonNull
  public final TextView tvChildCommContent;

  @NonNull
  public final TextView tvChildCommName;

  @NonNull
  public final TextView tvChildCommTime;

  /**
   * Private; bind is the only path that creates instances, after all four lookups succeed.
   */
  private ItemFeedChildCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivChildCommHeader, @NonNull TextView tvChildCommContent,
      @NonNull TextView tvChildCommName, @NonNull TextView tvChildCommTime) {
    this.rootView = rootView;
    this.ivChildCommHeader = ivChildCommHeader;
    this.tvChildCommContent = tvChildCommContent;
    this.tvChildCommName = tvChildCommName;
    this.tvChildCommTime = tvChildCommTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedChildCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedChildCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent; the parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_feed_child_comments, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedChildCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_child_comm_header;
      // The result is assigned to CircleImageView from the de.hdodenhof library. If the view with
      // this id has another class, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      CircleImageView ivChildCommHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivChildCommHeader == null) {
        break missingId;
      }

      id = R.id.tv_child_comm_content;
      TextView tvChildCommContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCommContent == null) {
        break missingId;
      }

      id = R.id.tv_child_comm_name;
      TextView tvChildCommName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCommName == null) {
        break missingId;
      }

      id = R.id.tv_child_comm_time;
      TextView tvChildCommTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCommTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemFeedChildCommentsBinding((LinearLayout) rootView, ivChildCommHeader,
          tvChildCommContent, tvChildCommName, tvChildCommTime);
    }
    // The resource name, not the numeric id, goes into the message, so the error names the absent
    // view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
