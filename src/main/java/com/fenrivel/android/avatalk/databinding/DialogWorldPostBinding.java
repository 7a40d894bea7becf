/*
 * Wraps the views of the dialog_world_post layout so callers reach them through typed fields
 * instead of repeated lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id in a fixed order and passes them all to the private
 * constructor. A lookup that returns null ends binding at once with an exception naming that id,
 * so a built instance has every field non-null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogWorldPostBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the public fields below, this is set only after bind found it under its id, so it is
   * never null in a constructed binding.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final View draftTouchArea;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final IconfontTextView iconfDraft;

  @NonNull
  public final IconfontTextView iconfMoment;

  @NonNull
  public final IconfontTextView iconfWrite;

  @NonNull
  public final LinearLayout layoutDraft;

  @NonNull
  public final Space spaceDraftUnread;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvDraftNum;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvWrite;

  private DialogWorldPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull View draftTouchArea,
      @NonNull IconfontTextView iconfClose, @NonNull IconfontTextView iconfDraft,
      @NonNull IconfontTextView iconfMoment, @NonNull IconfontTextView iconfWrite,
      @NonNull LinearLayout layoutDraft, @NonNull Space spaceDraftUnread,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvDraftNum, @NonNull TextView tvMoment,
      @NonNull TextView tvWrite) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.draftTouchArea = draftTouchArea;
    this.iconfClose = iconfClose;
    this.iconfDraft = iconfDraft;
    this.iconfMoment = iconfMoment;
    this.iconfWrite = iconfWrite;
    this.layoutDraft = layoutDraft;
    this.spaceDraftUnread = spaceDraftUnread;
    this.titleBar = titleBar;
    this.tvDraftNum = tvDraftNum;
    this.tvMoment = tvMoment;
    this.tvWrite = tvWrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogWorldPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorldPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent's layout params still apply
    // while the add is done by hand below. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_world_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorldPostBinding bind(@NonNull View rootView) {
    // Holds the id being sought, so after a break out of the labelled block it still names the
    // missing view.
    int id;
    missingId: {
      id = R.id.dialog_container;
      // findChildViewById returns null when no view under the root carries the id, and that null
      // is what each check below tests.
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.draft_touch_area;
      View draftTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (draftTouchArea == null) {
        break missingId;
      }

      id = R.id.iconf_close;
      IconfontTextView iconfClose = ViewBindings.findChildViewById(rootView, id);
      if (iconfClose == null) {
        break missingId;
      }

      id = R.id.iconf_draft;
      IconfontTextView iconfDraft = ViewBindings.findChildViewById(rootView, id);
      if (iconfDraft == null) {
        break missingId;
      }

      id = R.id.iconf_moment;
      IconfontTextView iconfMoment = ViewBindings.findChildViewById(rootView, id);
      if (iconfMoment == null) {
        break missingId;
      }

      id = R.id.iconf_write;
      IconfontTextView iconfWrite = ViewBindings.findChildViewById(rootView, id);
      if (iconfWrite == null) {
        break missingId;
      }

      id = R.id.layout_draft;
      LinearLayout layoutDraft = ViewBindings.findChildViewById(rootView, id);
      if (layoutDraft == null) {
        break missingId;
      }

      id = R.id.space_draft_unread;
      Space spaceDraftUnread = ViewBindings.findChildViewById(rootView, id);
      if (spaceDraftUnread == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_draft_num;
      TextView tvDraftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftNum == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast of rootView is where a wrongly
      // typed root fails.
      return new DialogWorldPostBinding((ConstraintLayout) rootView, dialogContainer, draftTouchArea,
          iconfClose, iconfDraft, iconfMoment, iconfWrite, layoutDraft, spaceDraftUnread, titleBar,
          tvDraftNum, tvMoment, tvWrite);
    }
    // Turns the failing id into its resource name. For example, a missing iconf_draft gives a name
    // of the form package:id/iconf_draft. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
