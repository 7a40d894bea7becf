/*
 * Binds the five ID'd views of the survey question page layout (fragment_survey_home) under a
 * LinearLayout root. inflate loads the layout and hands its root to bind. bind checks each ID in
 * order and builds the binding only if all are present, and otherwise throws with the first
 * missing ID. Fields are final and fixed once bind returns.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class FragmentSurveyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvQuestionList;

  @NonNull
  public final TextView surveyPrevious;

  @NonNull
  public final ProgressBar surveyProgress;

  @NonNull
  public final TextView surveyProgressNumber;

  @NonNull
  public final TextView tvQuestion;

  /**
   * The constructor is private and called only from bind after every lookup has succeeded.
   */
  private FragmentSurveyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvQuestionList, @NonNull TextView surveyPrevious,
      @NonNull ProgressBar surveyProgress, @NonNull TextView surveyProgressNumber,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.lvQuestionList = lvQuestionList;
    this.surveyPrevious = surveyPrevious;
    this.surveyProgress = surveyProgress;
    this.surveyProgressNumber = surveyProgressNumber;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only shapes its layout
    // params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.fragment_survey_home, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first failure, so a layout missing several views reports only the earliest
   * in this order.
   */
  @NonNull
  public static FragmentSurveyHomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the failing view rather
      // than the one before it.
      id = R.id.lv_question_list;
      RecyclerView lvQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (lvQuestionList == null) {
        break missingId;
      }

      id = R.id.survey_previous;
      TextView surveyPrevious = ViewBindings.findChildViewById(rootView, id);
      if (surveyPrevious == null) {
        break missingId;
      }

      id = R.id.survey_progress;
      ProgressBar surveyProgress = ViewBindings.findChildViewById(rootView, id);
      if (surveyProgress == null) {
        break missingId;
      }

      id = R.id.survey_progress_number;
      TextView surveyProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (surveyProgressNumber == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentSurveyHomeBinding((LinearLayout) rootView, lvQuestionList, surveyPrevious,
          surveyProgress, surveyProgressNumber, tvQuestion);
    }
    // getResourceName turns the integer ID into package:type/name, for example
    // com.fenrivel.android.avatalk:id/tv_question, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
