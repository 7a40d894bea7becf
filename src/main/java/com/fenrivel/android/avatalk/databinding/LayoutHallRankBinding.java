/*
 * Holds typed references to the views of the layout_hall_rank layout under a ConstraintLayout
 * root. The children are two ConstraintLayout headers, a cup image, an icon-font arrow, and three
 * numbered member slots, each made of a Group, an icon and a background ShapeableImageView.
 * inflate builds the tree and passes it to bind, which resolves the thirteen children by id in a
 * fixed order: groups, headers, icons, backgrounds, arrow, then cup. bind stops at the first child
 * it cannot find. The private constructor runs only when all are found, so every public field of
 * an instance is non-null and tied to one view tree.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class LayoutHallRankBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is obtained by casting the view given to bind, so the layout root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper whose visibility applies to the views it references.
   * Changing a group's visibility therefore changes every view the layout XML lists under that
   * group.
   */
  @NonNull
  public final Group groupMemberIcon1;

  @NonNull
  public final Group groupMemberIcon2;

  @NonNull
  public final Group groupMemberIcon3;

  /**
   * headerRank and headerRankEmpty are separate containers in the same tree, and bind requires
   * both to exist.
   */
  @NonNull
  public final ConstraintLayout headerRank;

  @NonNull
  public final ConstraintLayout headerRankEmpty;

  /**
   * Each numeric suffix comes straight from the id; for example, R.id.iv_member_icon_2 gives
   * ivMemberIcon2 and R.id.iv_member_icon_bg_2 gives ivMemberIconBg2.
   */
  @NonNull
  public final ShapeableImageView ivMemberIcon1;

  @NonNull
  public final ShapeableImageView ivMemberIcon2;

  @NonNull
  public final ShapeableImageView ivMemberIcon3;

  @NonNull
  public final ShapeableImageView ivMemberIconBg1;

  @NonNull
  public final ShapeableImageView ivMemberIconBg2;

  @NonNull
  public final ShapeableImageView ivMemberIconBg3;

  @NonNull
  public final IconfontTextView rankArrow;

  @NonNull
  public final AppCompatImageView rankCup;

  private LayoutHallRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMemberIcon1, @NonNull Group groupMemberIcon2,
      @NonNull Group groupMemberIcon3, @NonNull ConstraintLayout headerRank,
      @NonNull ConstraintLayout headerRankEmpty, @NonNull ShapeableImageView ivMemberIcon1,
      @NonNull ShapeableImageView ivMemberIcon2, @NonNull ShapeableImageView ivMemberIcon3,
      @NonNull ShapeableImageView ivMemberIconBg1, @NonNull ShapeableImageView ivMemberIconBg2,
      @NonNull ShapeableImageView ivMemberIconBg3, @NonNull IconfontTextView rankArrow,
      @NonNull AppCompatImageView rankCup) {
    this.rootView = rootView;
    this.groupMemberIcon1 = groupMemberIcon1;
    this.groupMemberIcon2 = groupMemberIcon2;
    this.groupMemberIcon3 = groupMemberIcon3;
    this.headerRank = headerRank;
    this.headerRankEmpty = headerRankEmpty;
    this.ivMemberIcon1 = ivMemberIcon1;
    this.ivMemberIcon2 = ivMemberIcon2;
    this.ivMemberIcon3 = ivMemberIcon3;
    this.ivMemberIconBg1 = ivMemberIconBg1;
    this.ivMemberIconBg2 = ivMemberIconBg2;
    this.ivMemberIconBg3 = ivMemberIconBg3;
    this.rankArrow = rankArrow;
    this.rankCup = rankCup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHallRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHallRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; a parent, if present, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_hall_rank, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHallRankBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks to the throw after this block, with id left at the id that was
    // not found.
    missingId: {
      id = R.id.group_member_icon_1;
      Group groupMemberIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberIcon1 == null) {
        break missingId;
      }

      id = R.id.group_member_icon_2;
      Group groupMemberIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberIcon2 == null) {
        break missingId;
      }

      id = R.id.group_member_icon_3;
      Group groupMemberIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberIcon3 == null) {
        break missingId;
      }

      id = R.id.header_rank;
      ConstraintLayout headerRank = ViewBindings.findChildViewById(rootView, id);
      if (headerRank == null) {
        break missingId;
      }

      id = R.id.header_rank_empty;
      ConstraintLayout headerRankEmpty = ViewBindings.findChildViewById(rootView, id);
      if (headerRankEmpty == null) {
        break missingId;
      }

      id = R.id.iv_member_icon_1;
      ShapeableImageView ivMemberIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_member_icon_2;
      ShapeableImageView ivMemberIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_member_icon_3;
      ShapeableImageView ivMemberIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_member_icon_bg_1;
      ShapeableImageView ivMemberIconBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIconBg1 == null) {
        break missingId;
      }

      id = R.id.iv_member_icon_bg_2;
      ShapeableImageView ivMemberIconBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIconBg2 == null) {
        break missingId;
      }

      id = R.id.iv_member_icon_bg_3;
      ShapeableImageView ivMemberIconBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIconBg3 == null) {
        break missingId;
      }

      id = R.id.rank_arrow;
      IconfontTextView rankArrow = ViewBindings.findChildViewById(rootView, id);
      if (rankArrow == null) {
        break missingId;
      }

      id = R.id.rank_cup;
      AppCompatImageView rankCup = ViewBindings.findChildViewById(rootView, id);
      if (rankCup == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast to ConstraintLayout is the last
      // check and throws ClassCastException if the root is of another type.
      return new LayoutHallRankBinding((ConstraintLayout) rootView, groupMemberIcon1,
          groupMemberIcon2, groupMemberIcon3, headerRank, headerRankEmpty, ivMemberIcon1,
          ivMemberIcon2, ivMemberIcon3, ivMemberIconBg1, ivMemberIconBg2, ivMemberIconBg3, rankArrow,
          rankCup);
    }
    // Example: for a tree with all three groups but no header_rank, id holds R.id.header_rank here
    // and the message names that entry. Later lookups never run, so other absent views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
