/*
 * Turns the fragment_gold_history_layout resource into an object holding typed references to a
 * NoScrollViewPager, two RadioButtons and a SwitchAnimationRadioGroup under a RelativeLayout root.
 * inflate builds the tree from that resource and hands its root to bind. bind finds the four views
 * by id in a fixed order, throws a NullPointerException naming the first one that is absent, and
 * otherwise passes all four to the private constructor.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.SwitchAnimationRadioGroup;
import com.fenrivel.android.avatalk.view.NoScrollViewPager;

public final class FragmentGoldHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollViewPager billViewPager;

  @NonNull
  public final RadioButton btnCash;

  @NonNull
  public final RadioButton btnGold;

  @NonNull
  public final SwitchAnimationRadioGroup titleDateGroup;

  /**
   * The two RadioButton parameters share a type, so swapping btnCash and btnGold would compile but
   * bind each field to the other button.
   */
  private FragmentGoldHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollViewPager billViewPager, @NonNull RadioButton btnCash,
      @NonNull RadioButton btnGold, @NonNull SwitchAnimationRadioGroup titleDateGroup) {
    this.rootView = rootView;
    this.billViewPager = billViewPager;
    this.btnCash = btnCash;
    this.btnGold = btnGold;
    this.titleDateGroup = titleDateGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gold_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldHistoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Exits at the first null lookup with id still set to that view's id; if btn_cash is absent,
    // btn_gold and title_date_group are never looked up.
    missingId: {
      id = R.id.bill_view_pager;
      NoScrollViewPager billViewPager = ViewBindings.findChildViewById(rootView, id);
      if (billViewPager == null) {
        break missingId;
      }

      id = R.id.btn_cash;
      RadioButton btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_gold;
      RadioButton btnGold = ViewBindings.findChildViewById(rootView, id);
      if (btnGold == null) {
        break missingId;
      }

      id = R.id.title_date_group;
      SwitchAnimationRadioGroup titleDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleDateGroup == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new FragmentGoldHistoryLayoutBinding((RelativeLayout) rootView, billViewPager, btnCash,
          btnGold, titleDateGroup);
    }
    // Resolves the id to its resource name so the message names the missing view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
