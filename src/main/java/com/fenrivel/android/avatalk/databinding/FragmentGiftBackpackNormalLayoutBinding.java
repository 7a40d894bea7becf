/*
 * Turns the fragment_gift_backpack_normal_layout resource into an object holding typed references
 * to its views. Both inflate methods build the view tree and pass its root to bind, which looks up
 * five child views by id and hands them, with the root, to the private constructor. bind can also
 * be called directly on a tree inflated elsewhere, and each call yields a new instance that holds
 * only these final references.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class FragmentGiftBackpackNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyBgView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView giftListView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Reached only from bind after every lookup has succeeded, so each public field is assigned once
   * and is never null.
   */
  private FragmentGiftBackpackNormalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyBgView, @NonNull TextView emptyText,
      @NonNull ConstraintLayout emptyView, @NonNull RecyclerView giftListView,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.emptyBgView = emptyBgView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.giftListView = giftListView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBackpackNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBackpackNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so the root's layout params can be built for it,
    // but attaching is left to addView below; when attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gift_backpack_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBackpackNormalLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // The labelled block is left by break at the first lookup that returns null, so the order of
    // the ids decides which one is reported: with both empty_text and loading_progress absent,
    // only empty_text is named.
    missingId: {
      id = R.id.empty_bg_view;
      ImageView emptyBgView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBgView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.giftListView;
      RecyclerView giftListView = ViewBindings.findChildViewById(rootView, id);
      if (giftListView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here even when all five children were found.
      return new FragmentGiftBackpackNormalLayoutBinding((ConstraintLayout) rootView, emptyBgView,
          emptyText, emptyView, giftListView, loadingProgress);
    }
    // Turns the numeric id into its full resource name so the exception message names the view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
