/*
 * Holds typed references to the nineteen named views of the dialog_activity_notice layout,
 * including its submit button, text input, two date-time rows with their date and time text views,
 * tips area and word-count text, plus the ConstraintLayout root. The inflate overloads build the
 * tree and pass its root to bind, which looks up every id in a fixed order and either returns a
 * fully populated instance or throws on the first id it cannot find. No field is null once
 * construction succeeds, since the constructor is private and only bind calls it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.component.LineControllerView;

public final class DialogActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btSubmit;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextInputLayout editActivity;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final LinearLayout layoutDateTimeEnd;

  @NonNull
  public final LinearLayout layoutDateTimeStart;

  /**
   * Both LineControllerView rows and both date-time containers are required by bind; removing any
   * of them from the layout makes bind throw rather than leave a field empty.
   */
  @NonNull
  public final LineControllerView lineEnddate;

  @NonNull
  public final LineControllerView lineStartdate;

  @NonNull
  public final Space spaceTxtWordsCount;

  @NonNull
  public final FrameLayout tipsContainer;

  @NonNull
  public final LinearLayout tipsErrorContainer;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTipsText;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtWordsCount;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after checking every argument is non-null; it stores the references as
   * given and does no further checking, so the parameter order must match the order bind passes
   * them.
   */
  private DialogActivityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btSubmit, @NonNull ConstraintLayout dialogContainer,
      @NonNull TextInputLayout editActivity, @NonNull IconfontTextView iconfClose,
      @NonNull LinearLayout layoutDateTimeEnd, @NonNull LinearLayout layoutDateTimeStart,
      @NonNull LineControllerView lineEnddate, @NonNull LineControllerView lineStartdate,
      @NonNull Space spaceTxtWordsCount, @NonNull FrameLayout tipsContainer,
      @NonNull LinearLayout tipsErrorContainer, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvTipsText, @NonNull TextView txtEndDate, @NonNull TextView txtEndTime,
      @NonNull TextView txtStartDate, @NonNull TextView txtStartTime,
      @NonNull TextView txtWordsCount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.dialogContainer = dialogContainer;
    this.editActivity = editActivity;
    this.iconfClose = iconfClose;
    this.layoutDateTimeEnd = layoutDateTimeEnd;
    this.layoutDateTimeStart = layoutDateTimeStart;
    this.lineEnddate = lineEnddate;
    this.lineStartdate = lineStartdate;
    this.spaceTxtWordsCount = spaceTxtWordsCount;
    this.tipsContainer = tipsContainer;
    this.tipsErrorContainer = tipsErrorContainer;
    this.titleBar = titleBar;
    this.tvTipsText = tvTipsText;
    this.txtEndDate = txtEndDate;
    this.txtEndTime = txtEndTime;
    this.txtStartDate = txtStartDate;
    this.txtStartTime = txtStartTime;
    this.txtWordsCount = txtWordsCount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root's own layout attributes
   * get no container to apply to until something adds it later.
   */
  @NonNull
  public static DialogActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself rather than
    // the parent, while passing parent still lets its layout params apply. When attachToParent is
    // true, parent must be non-null, and the view is added by hand before binding.
    View root = inflater.inflate(R.layout.dialog_activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit: every lookup assigns id first, and any null
    // result breaks out with id still set to that view, so with two ids missing only the earlier
    // one in this order, for example bt_submit before dialog_container, is reported.
    missingId: {
      id = R.id.bt_submit;
      AppCompatButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.edit_activity;
      TextInputLayout editActivity = ViewBindings.findChildViewById(rootView, id);
      if (editActivity == null) {
        break missingId;
      }

      id = R.id.iconf_close;
      IconfontTextView iconfClose = ViewBindings.findChildViewById(rootView, id);
      if (iconfClose == null) {
        break missingId;
      }

      id = R.id.layout_date_time_end;
      LinearLayout layoutDateTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTimeEnd == null) {
        break missingId;
      }

      id = R.id.layout_date_time_start;
      LinearLayout layoutDateTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTimeStart == null) {
        break missingId;
      }

      id = R.id.line_enddate;
      LineControllerView lineEnddate = ViewBindings.findChildViewById(rootView, id);
      if (lineEnddate == null) {
        break missingId;
      }

      id = R.id.line_startdate;
      LineControllerView lineStartdate = ViewBindings.findChildViewById(rootView, id);
      if (lineStartdate == null) {
        break missingId;
      }

      id = R.id.space_txt_words_count;
      Space spaceTxtWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (spaceTxtWordsCount == null) {
        break missingId;
      }

      id = R.id.tips_container;
      FrameLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.tips_error_container;
      LinearLayout tipsErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsErrorContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tips_text;
      TextView tvTipsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsText == null) {
        break missingId;
      }

      id = R.id.txt_end_date;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_start_date;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txt_words_count;
      TextView txtWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWordsCount == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast assumes the root is a
      // ConstraintLayout.
      return new DialogActivityNoticeBinding((ConstraintLayout) rootView, btSubmit, dialogContainer,
          editActivity, iconfClose, layoutDateTimeEnd, layoutDateTimeStart, lineEnddate,
          lineStartdate, spaceTxtWordsCount, tipsContainer, tipsErrorContainer, titleBar,
          tvTipsText, txtEndDate, txtEndTime, txtStartDate, txtStartTime, txtWordsCount,
          viewDivider);
    }
    // getResourceName turns the failing numeric id into its full resource name, in
    // package:type/entry form, so the exception message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
