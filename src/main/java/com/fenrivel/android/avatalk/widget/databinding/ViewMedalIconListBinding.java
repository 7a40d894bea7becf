/*
 * Binds a RelativeLayout root to its single RecyclerView child. The inflate overloads create the
 * hierarchy, optionally attach it, and then call bind. bind also accepts a root inflated
 * elsewhere. bind either returns the binding or throws, naming the id it could not find.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;

public final class ViewMedalIconListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child held by this binding. It is found by the id medal_icon_list.
   */
  @NonNull
  public final RecyclerView medalIconList;

  private ViewMedalIconListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView medalIconList) {
    this.rootView = rootView;
    this.medalIconList = medalIconList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedalIconListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedalIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned. parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_medal_icon_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedalIconListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // With one lookup, any break means medal_icon_list was not found, and id already holds it.
    missingId: {
      id = R.id.medal_icon_list;
      RecyclerView medalIconList = ViewBindings.findChildViewById(rootView, id);
      if (medalIconList == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a RelativeLayout.
      return new ViewMedalIconListBinding((RelativeLayout) rootView, medalIconList);
    }
    // Turns the numeric id into its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
