/*
 * Holds typed references to a RecyclerView and a SmartRefreshLayout under a ConstraintLayout root.
 * The inflate methods build that tree and pass the root to bind. bind must find both children by
 * id before the private constructor runs, so neither field is ever null and both stay fixed.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAudioBookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView audioRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentAudioBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView audioRv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.audioRv = audioRv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the branch below is the only
    // place it joins parent. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_audio_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * audioRv is looked up first, so when both children are absent the error names audioRv. The
   * ConstraintLayout cast runs only after both lookups succeed, so a wrong root type throws
   * ClassCastException instead of the absent-view error.
   */
  @NonNull
  public static FragmentAudioBookListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.audioRv;
      RecyclerView audioRv = ViewBindings.findChildViewById(rootView, id);
      if (audioRv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentAudioBookListBinding((ConstraintLayout) rootView, audioRv,
          smartRefreshLayout);
    }
    // id is the one whose lookup failed, for example R.id.smartRefreshLayout when only the refresh
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
