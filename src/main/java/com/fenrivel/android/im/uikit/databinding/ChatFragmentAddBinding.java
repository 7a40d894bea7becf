package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;

/**
 * Binds chat_fragment_add: the list of input functions.
 */
public final class ChatFragmentAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView funcionList;

  private ChatFragmentAddBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView funcionList) {
    this.rootView = rootView;
    this.funcionList = funcionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.funcionList;
      RecyclerView funcionList = ViewBindings.findChildViewById(rootView, id);
      if (funcionList == null) {
        break missingId;
      }

      return new ChatFragmentAddBinding((LinearLayout) rootView, funcionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
