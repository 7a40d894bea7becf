/*
 * Binds the top play layout: a ConstraintLayout root with a RecyclerView of games and a ViewPager2
 * for player ranks. Both inflate overloads delegate to bind, which looks each child up by ID and
 * fails with the name of the first one missing.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.android.home.R;

public final class FragmentTopPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameRv;

  @NonNull
  public final ViewPager2 rankPlayerVp;

  private FragmentTopPlayBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gameRv,
      @NonNull ViewPager2 rankPlayerVp) {
    this.rootView = rootView;
    this.gameRv = gameRv;
    this.rankPlayerVp = rankPlayerVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is what bind receives. With
    // attachToParent true the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_top_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so if gameRv is found but rankPlayerVp is not, the break
    // leaves id equal to R.id.rankPlayerVp for the message.
    missingId: {
      id = R.id.gameRv;
      RecyclerView gameRv = ViewBindings.findChildViewById(rootView, id);
      if (gameRv == null) {
        break missingId;
      }

      id = R.id.rankPlayerVp;
      ViewPager2 rankPlayerVp = ViewBindings.findChildViewById(rootView, id);
      if (rankPlayerVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentTopPlayBinding((ConstraintLayout) rootView, gameRv, rankPlayerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
