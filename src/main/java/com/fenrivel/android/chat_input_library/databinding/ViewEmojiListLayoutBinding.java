package com.fenrivel.android.chat_input_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.chat_input_library.R;

/**
 * Binds view_emoji_list_layout: the emoji grid and the delete key.
 */
public final class ViewEmojiListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emojiDelete;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  private ViewEmojiListLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView emojiDelete,
      @NonNull RecyclerView emojiRecyclerView) {
    this.rootView = rootView;
    this.emojiDelete = emojiDelete;
    this.emojiRecyclerView = emojiRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmojiListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmojiListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_emoji_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmojiListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emojiDelete;
      ImageView emojiDelete = ViewBindings.findChildViewById(rootView, id);
      if (emojiDelete == null) {
        break missingId;
      }

      id = R.id.emojiRecyclerView;
      RecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      return new ViewEmojiListLayoutBinding((FrameLayout) rootView, emojiDelete, emojiRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
