/*
 * Binds the fragment_hall_background layout: a RecyclerView, an included header wrapped by
 * IncludeHeaderBgWhiteBinding, and a SmartRefreshLayout, all under a ConstraintLayout root. Both
 * inflate overloads go through bind, which requires each of these children and throws, naming the
 * first one it cannot find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHallBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bgList;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentHallBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bgList, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.bgList = bgList;
    this.header = header;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hall_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so breaking out of the block reports exactly the
    // missing view.
    missingId: {
      id = R.id.bgList;
      RecyclerView bgList = ViewBindings.findChildViewById(rootView, id);
      if (bgList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is exposed as its nested binding rather than as a plain view.
      IncludeHeaderBgWhiteBinding headerBinding = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so the view passed in must be a ConstraintLayout.
      return new FragmentHallBackgroundBinding((ConstraintLayout) rootView, bgList, headerBinding,
          smartRefreshLayout);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
