/*
 * Binds the five ID'd views of the survey answer layout (fragment_survey_anwser) under a
 * NestedScrollView root. inflate loads the layout and hands its root to bind. bind looks up each
 * ID in order and throws, naming the first one it cannot find, before any instance exists.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.indicator.LinePageIndicator;

public final class FragmentSurveyAnwserBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinePageIndicator indicator;

  @NonNull
  public final TextView retest;

  @NonNull
  public final TextView share;

  @NonNull
  public final RelativeLayout surveyAnwserContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private and called only once bind has found every view, so no field is ever
   * null.
   */
  private FragmentSurveyAnwserBinding(@NonNull NestedScrollView rootView,
      @NonNull LinePageIndicator indicator, @NonNull TextView retest, @NonNull TextView share,
      @NonNull RelativeLayout surveyAnwserContainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.retest = retest;
    this.share = share;
    this.surveyAnwserContainer = surveyAnwserContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyAnwserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyAnwserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching by hand below keeps
    // bind's argument the same whether or not a parent is used.
    View root = inflater.inflate(R.layout.fragment_survey_anwser, parent, false);
    // parent has to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails at the first ID not found, in the order indicator, retest, share, container, pager.
   */
  @NonNull
  public static FragmentSurveyAnwserBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error below.
    int id;
    missingId: {
      // id is set before each lookup, which is what lets the error after the block name the failed
      // view.
      id = R.id.indicator;
      LinePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.retest;
      TextView retest = ViewBindings.findChildViewById(rootView, id);
      if (retest == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.survey_anwser_container;
      RelativeLayout surveyAnwserContainer = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnwserContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; another root type would throw
      // ClassCastException here.
      return new FragmentSurveyAnwserBinding((NestedScrollView) rootView, indicator, retest, share,
          surveyAnwserContainer, viewPager);
    }
    // getResourceName converts the integer ID to its package:type/name form, for example
    // com.fenrivel.android.avatalk:id/view_pager, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
