/*
 * Holds typed references to the views of the dialog_redbox_layout tree, so callers never look them
 * up by ID themselves. Both inflate overloads build that tree from the layout resource and pass
 * its root to bind. bind finds each required child by ID in a fixed order and stops at the first
 * one that is absent, throwing with that ID's resource name; if none is absent, it passes every
 * view to the private constructor. bind is the only caller of the constructor, so every field of a
 * returned instance is non-null and comes from the same tree that getRoot returns.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.redbox.ViewGoldAmount;
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.widget.RedBoxOpenButtonWidget;

/**
 * Instances are immutable once built, and an instance references every bound view, so holding one
 * keeps the whole inflated tree reachable.
 */
public final class DialogRedboxLayoutBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; it is the same object bind received, after the cast,
   * and callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final KotlinAvatarFrameView avatar;

  @NonNull
  public final Guideline avatarGuideline;

  /**
   * The Barrier fields, like the Guideline fields, are ConstraintLayout helpers that position
   * other views and draw nothing, yet bind still requires each one, so removing any of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final FrameLayout bgRedbox;

  @NonNull
  public final AppCompatTextView bottomTips;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final Guideline contentBottomGuideline;

  /**
   * A second ConstraintLayout below the root, distinct from getRoot(); it is found by ID like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline contentLeftGuideline;

  @NonNull
  public final Guideline contentRightGuideline;

  @NonNull
  public final Guideline contentTopGuideline;

  @NonNull
  public final AppCompatTextView emptyTips;

  @NonNull
  public final AppCompatTextView followBtn;

  @NonNull
  public final Guideline followBtnEndGuideline;

  @NonNull
  public final Guideline followBtnGuideline;

  @NonNull
  public final Guideline followBtnStartGuideline;

  @NonNull
  public final FrameLayout fullAnimView;

  @NonNull
  public final AppCompatTextView goRecords;

  /**
   * goRecordsGroup and userInfoGroup are ConstraintLayout Groups, which apply their own visibility
   * to every view they reference, so a visibility set directly on one of those views can be
   * overridden when the group's visibility is applied.
   */
  @NonNull
  public final Group goRecordsGroup;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView moreBtn;

  @NonNull
  public final Guideline nickNameGuideline;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final RedBoxOpenButtonWidget openBoxBtn;

  @NonNull
  public final Guideline redboxBottomGuideline;

  @NonNull
  public final Guideline redboxEndGuideline;

  @NonNull
  public final Guideline redboxStartGuideline;

  @NonNull
  public final Guideline redboxTopGuideline;

  @NonNull
  public final AppCompatTextView redboxtitle;

  @NonNull
  public final ImageFilterView smallAvatar;

  /**
   * The field is the camelCase form of the layout ID tv_sender_name, which bind looks up as
   * R.id.tv_sender_name.
   */
  @NonNull
  public final ShineTextView tvSenderName;

  @NonNull
  public final Group userInfoGroup;

  @NonNull
  public final ViewGoldAmount viewGoldAmount;

  private DialogRedboxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull KotlinAvatarFrameView avatar,
      @NonNull Guideline avatarGuideline, @NonNull Barrier barrier, @NonNull Barrier barrier2,
      @NonNull Barrier barrier3, @NonNull FrameLayout bgRedbox, @NonNull AppCompatTextView bottomTips,
      @NonNull AppCompatImageView closeBtn, @NonNull Guideline contentBottomGuideline,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline contentLeftGuideline,
      @NonNull Guideline contentRightGuideline, @NonNull Guideline contentTopGuideline,
      @NonNull AppCompatTextView emptyTips, @NonNull AppCompatTextView followBtn,
      @NonNull Guideline followBtnEndGuideline, @NonNull Guideline followBtnGuideline,
      @NonNull Guideline followBtnStartGuideline, @NonNull FrameLayout fullAnimView,
      @NonNull AppCompatTextView goRecords, @NonNull Group goRecordsGroup,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView moreBtn, @NonNull Guideline nickNameGuideline,
      @NonNull AppCompatTextView nickname, @NonNull RedBoxOpenButtonWidget openBoxBtn,
      @NonNull Guideline redboxBottomGuideline, @NonNull Guideline redboxEndGuideline,
      @NonNull Guideline redboxStartGuideline, @NonNull Guideline redboxTopGuideline,
      @NonNull AppCompatTextView redboxtitle, @NonNull ImageFilterView smallAvatar,
      @NonNull ShineTextView tvSenderName, @NonNull Group userInfoGroup,
      @NonNull ViewGoldAmount viewGoldAmount) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.avatar = avatar;
    this.avatarGuideline = avatarGuideline;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.bgRedbox = bgRedbox;
    this.bottomTips = bottomTips;
    this.closeBtn = closeBtn;
    this.contentBottomGuideline = contentBottomGuideline;
    this.contentLayout = contentLayout;
    this.contentLeftGuideline = contentLeftGuideline;
    this.contentRightGuideline = contentRightGuideline;
    this.contentTopGuideline = contentTopGuideline;
    this.emptyTips = emptyTips;
    this.followBtn = followBtn;
    this.followBtnEndGuideline = followBtnEndGuideline;
    this.followBtnGuideline = followBtnGuideline;
    this.followBtnStartGuideline = followBtnStartGuideline;
    this.fullAnimView = fullAnimView;
    this.goRecords = goRecords;
    this.goRecordsGroup = goRecordsGroup;
    this.label = label;
    this.message = message;
    this.moreBtn = moreBtn;
    this.nickNameGuideline = nickNameGuideline;
    this.nickname = nickname;
    this.openBoxBtn = openBoxBtn;
    this.redboxBottomGuideline = redboxBottomGuideline;
    this.redboxEndGuideline = redboxEndGuideline;
    this.redboxStartGuideline = redboxStartGuideline;
    this.redboxTopGuideline = redboxTopGuideline;
    this.redboxtitle = redboxtitle;
    this.smallAvatar = smallAvatar;
    this.tvSenderName = tvSenderName;
    this.userInfoGroup = userInfoGroup;
    this.viewGoldAmount = viewGoldAmount;
  }

  /**
   * Implements ViewBinding; the result is the view bind was given, so after inflate it is the
   * freshly inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container, and the tree is left unattached.
   */
  @NonNull
  public static DialogRedboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, even when attachToParent is true. The
    // parent, when given, only supplies LayoutParams for the root. If LayoutInflater attached the
    // tree itself it would return the parent, so bind receives the layout's own root only because
    // the add happens separately below.
    View root = inflater.inflate(R.layout.dialog_redbox_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required ID is missing the exception leaves the inflated
    // tree already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose children hold all the required IDs, not only a root produced by
   * inflate. The root itself must be a ConstraintLayout, or the cast at the return throws
   * ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  public static DialogRedboxLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be named in the exception.
    int id;
    // The labeled block stands in for a success flag: each failed lookup breaks out to the throw
    // after the block, and only a full pass reaches the return inside it. Lookups stop at the
    // first miss, so if both barrier2 and closeBtn were absent, the exception would name barrier2
    // alone.
    missingId: {
      id = R.id.arrowIcon;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It is generic, so its result is cast to the declared variable type here, and a
      // view of another class under this ID throws ClassCastException instead of yielding null.
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      KotlinAvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarGuideline;
      Guideline avatarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (avatarGuideline == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.bgRedbox;
      FrameLayout bgRedbox = ViewBindings.findChildViewById(rootView, id);
      if (bgRedbox == null) {
        break missingId;
      }

      id = R.id.bottomTips;
      AppCompatTextView bottomTips = ViewBindings.findChildViewById(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentBottomGuideline;
      Guideline contentBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomGuideline == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentLeftGuideline;
      Guideline contentLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentLeftGuideline == null) {
        break missingId;
      }

      id = R.id.contentRightGuideline;
      Guideline contentRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentRightGuideline == null) {
        break missingId;
      }

      id = R.id.contentTopGuideline;
      Guideline contentTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentTopGuideline == null) {
        break missingId;
      }

      id = R.id.emptyTips;
      AppCompatTextView emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      id = R.id.followBtn;
      AppCompatTextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.followBtnEndGuideline;
      Guideline followBtnEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (followBtnEndGuideline == null) {
        break missingId;
      }

      id = R.id.followBtnGuideline;
      Guideline followBtnGuideline = ViewBindings.findChildViewById(rootView, id);
      if (followBtnGuideline == null) {
        break missingId;
      }

      id = R.id.followBtnStartGuideline;
      Guideline followBtnStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (followBtnStartGuideline == null) {
        break missingId;
      }

      id = R.id.fullAnimView;
      FrameLayout fullAnimView = ViewBindings.findChildViewById(rootView, id);
      if (fullAnimView == null) {
        break missingId;
      }

      id = R.id.goRecords;
      AppCompatTextView goRecords = ViewBindings.findChildViewById(rootView, id);
      if (goRecords == null) {
        break missingId;
      }

      id = R.id.goRecordsGroup;
      Group goRecordsGroup = ViewBindings.findChildViewById(rootView, id);
      if (goRecordsGroup == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      AppCompatTextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nickNameGuideline;
      Guideline nickNameGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nickNameGuideline == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.openBoxBtn;
      RedBoxOpenButtonWidget openBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBoxBtn == null) {
        break missingId;
      }

      id = R.id.redboxBottomGuideline;
      Guideline redboxBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (redboxBottomGuideline == null) {
        break missingId;
      }

      id = R.id.redboxEndGuideline;
      Guideline redboxEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (redboxEndGuideline == null) {
        break missingId;
      }

      id = R.id.redboxStartGuideline;
      Guideline redboxStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (redboxStartGuideline == null) {
        break missingId;
      }

      id = R.id.redboxTopGuideline;
      Guideline redboxTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (redboxTopGuideline == null) {
        break missingId;
      }

      id = R.id.redboxtitle;
      AppCompatTextView redboxtitle = ViewBindings.findChildViewById(rootView, id);
      if (redboxtitle == null) {
        break missingId;
      }

      id = R.id.smallAvatar;
      ImageFilterView smallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatar == null) {
        break missingId;
      }

      // Unlike the other lookups in this method, this ID is snake_case, so renaming the XML ID
      // means changing this constant while the field name tvSenderName stays as it is.
      id = R.id.tv_sender_name;
      ShineTextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.userInfoGroup;
      Group userInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroup == null) {
        break missingId;
      }

      id = R.id.viewGoldAmount;
      ViewGoldAmount viewGoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldAmount == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null views. The cast assumes the layout's
      // root element is a ConstraintLayout.
      return new DialogRedboxLayoutBinding((ConstraintLayout) rootView, arrowIcon, avatar,
          avatarGuideline, barrier, barrier2, barrier3, bgRedbox, bottomTips, closeBtn,
          contentBottomGuideline, contentLayout, contentLeftGuideline, contentRightGuideline,
          contentTopGuideline, emptyTips, followBtn, followBtnEndGuideline, followBtnGuideline,
          followBtnStartGuideline, fullAnimView, goRecords, goRecordsGroup, label, message, moreBtn,
          nickNameGuideline, nickname, openBoxBtn, redboxBottomGuideline, redboxEndGuideline,
          redboxStartGuideline, redboxTopGuideline, redboxtitle, smallAvatar, tvSenderName,
          userInfoGroup, viewGoldAmount);
    }
    // Runs only after a break, when id still holds the ID whose lookup returned null.
    // getResourceName gives the package:type/entry form, for example
    // com.fenrivel.android.avatalk:id/closeBtn. It throws Resources.NotFoundException instead if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a null field, so bind never returns
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
