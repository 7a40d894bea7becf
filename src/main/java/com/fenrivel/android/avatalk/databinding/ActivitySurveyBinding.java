/*
 * Binds the survey question screen: a LinearLayout root with an included header, a question list,
 * a progress bar and three text views. inflate creates the tree from R.layout.activity_survey and
 * calls bind. bind finds each child by id, wraps the header view in its own binding, and builds
 * the object only when all six lookups succeed. Because the fields are final, a binding always
 * refers to the one view tree it was made from.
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

public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included header layout, giving typed access to the header's children rather
   * than to the header view itself.
   */
  @NonNull
  public final TopViewLayoutRightTextBinding header;

  @NonNull
  public final RecyclerView lvQuestionList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView surveyPrevious;

  @NonNull
  public final TextView surveyProgressNumber;

  @NonNull
  public final TextView tvQuestion;

  private ActivitySurveyBinding(@NonNull LinearLayout rootView,
      @NonNull TopViewLayoutRightTextBinding header, @NonNull RecyclerView lvQuestionList,
      @NonNull ProgressBar progressBar, @NonNull TextView surveyPrevious,
      @NonNull TextView surveyProgressNumber, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.header = header;
    this.lvQuestionList = lvQuestionList;
    this.progressBar = progressBar;
    this.surveyPrevious = surveyPrevious;
    this.surveyProgressNumber = surveyProgressNumber;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's own root. The root is added to
    // parent afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's children are resolved by the header binding's own bind, starting from the
      // view found above.
      TopViewLayoutRightTextBinding headerBinding = TopViewLayoutRightTextBinding.bind(header);

      id = R.id.lv_question_list;
      RecyclerView lvQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (lvQuestionList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.survey_previous;
      TextView surveyPrevious = ViewBindings.findChildViewById(rootView, id);
      if (surveyPrevious == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivitySurveyBinding((LinearLayout) rootView, headerBinding, lvQuestionList,
          progressBar, surveyPrevious, surveyProgressNumber, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
