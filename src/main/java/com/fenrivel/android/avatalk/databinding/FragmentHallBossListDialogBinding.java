/*
 * Binds the fragment_hall_boss_list_dialog layout, exposing a close icon, a tips icon, a cover
 * image, a RecyclerView and three text views under a ConstraintLayout root. The inflate overloads
 * inflate the layout unattached and pass the root to bind. bind looks up all seven children by id
 * in a fixed order. The first child not found stops the lookup and raises a NullPointerException
 * naming its resource, so a returned binding never holds a null view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentHallBossListDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same ConstraintLayout every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView iconClose;

  @NonNull
  public final IconfontTextView iconTips;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final RecyclerView rlvBoss;

  @NonNull
  public final TextView txtBecome;

  @NonNull
  public final TextView txtBossNumber;

  @NonNull
  public final TextView txtBossTips;

  private FragmentHallBossListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView iconClose, @NonNull IconfontTextView iconTips,
      @NonNull ShapeableImageView ivCover, @NonNull RecyclerView rlvBoss,
      @NonNull TextView txtBecome, @NonNull TextView txtBossNumber, @NonNull TextView txtBossTips) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.iconTips = iconTips;
    this.ivCover = ivCover;
    this.rlvBoss = rlvBoss;
    this.txtBecome = txtBecome;
    this.txtBossNumber = txtBossNumber;
    this.txtBossTips = txtBossTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallBossListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallBossListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the view is added to parent below only when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hall_boss_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallBossListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id is updated before each one; for example, if rlv_boss
    // is absent, the block breaks with id equal to R.id.rlv_boss and the views already found are
    // discarded.
    missingId: {
      id = R.id.icon_close;
      // findChildViewById searches inside the root, not the root itself, so each of these views
      // must be a descendant of rootView.
      IconfontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.icon_tips;
      IconfontTextView iconTips = ViewBindings.findChildViewById(rootView, id);
      if (iconTips == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rlv_boss;
      RecyclerView rlvBoss = ViewBindings.findChildViewById(rootView, id);
      if (rlvBoss == null) {
        break missingId;
      }

      id = R.id.txt_become;
      TextView txtBecome = ViewBindings.findChildViewById(rootView, id);
      if (txtBecome == null) {
        break missingId;
      }

      id = R.id.txt_boss_number;
      TextView txtBossNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBossNumber == null) {
        break missingId;
      }

      id = R.id.txt_boss_tips;
      TextView txtBossTips = ViewBindings.findChildViewById(rootView, id);
      if (txtBossTips == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast without a check, so it must
      // be a ConstraintLayout.
      return new FragmentHallBossListDialogBinding((ConstraintLayout) rootView, iconClose, iconTips,
          ivCover, rlvBoss, txtBecome, txtBossNumber, txtBossTips);
    }
    // The exception message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
