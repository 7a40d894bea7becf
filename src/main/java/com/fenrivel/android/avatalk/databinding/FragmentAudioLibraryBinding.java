/*
 * Binds a layout whose ConstraintLayout root holds three required views: an IconfontTextView, a
 * TabLayout and a ViewPager. Callers get an instance from inflate or bind. bind checks the three
 * ids in field order and builds the object only when every view exists, so the fields are non-null
 * and fixed from then on. This class only exposes the tabs and the pager; it does not link them.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentAudioLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView icBack;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2. The view at R.id.viewPager must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentAudioLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView icBack, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are dropped, so the caller must attach
    // it and set its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams here. Attachment happens in the branch below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order icBack, tabLayout, viewPager decides which id the error names when several
   * are absent. For example, with tabLayout and viewPager both absent, the message names
   * tabLayout. The root cast comes last.
   */
  @NonNull
  public static FragmentAudioLibraryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.icBack;
      IconfontTextView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAudioLibraryBinding((ConstraintLayout) rootView, icBack, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
