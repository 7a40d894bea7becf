/*
 * Binds the views of one survey answer item layout (fragment_survey_anwser_item), whose root is a
 * LinearLayout. inflate loads the layout and passes its root to bind. bind finds four child views
 * by ID and takes the container directly from the root. It throws, naming the first ID that is
 * missing, before constructing anything.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class FragmentSurveyAnwserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAnimal;

  /**
   * This holds the same object that getRoot returns, because the layout's root view carries this
   * ID.
   */
  @NonNull
  public final LinearLayout itemSurveyAnwserContainer;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView textAdvantages;

  @NonNull
  public final TextView textAdvantagesTitle;

  @NonNull
  public final TextView textScore;

  /**
   * The constructor is private, so instances exist only after bind has verified every view.
   */
  private FragmentSurveyAnwserItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAnimal, @NonNull LinearLayout itemSurveyAnwserContainer,
      @NonNull TextView more, @NonNull TextView textAdvantages,
      @NonNull TextView textAdvantagesTitle, @NonNull TextView textScore) {
    this.rootView = rootView;
    this.imageAnimal = imageAnimal;
    this.itemSurveyAnwserContainer = itemSurveyAnwserContainer;
    this.more = more;
    this.textAdvantages = textAdvantages;
    this.textAdvantagesTitle = textAdvantagesTitle;
    this.textScore = textScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyAnwserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyAnwserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so root is the item's own LinearLayout; adding it to
    // parent is done below only on request.
    View root = inflater.inflate(R.layout.fragment_survey_anwser_item, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing ID is reported, following the order of the lookups below.
   */
  @NonNull
  public static FragmentSurveyAnwserItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error below.
    int id;
    missingId: {
      // Assigning id before the lookup keeps it pointing at the view that failed when the block
      // breaks.
      id = R.id.image_animal;
      ImageView imageAnimal = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimal == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and no id assignment and can never
      // be reported missing. A non-LinearLayout root would throw ClassCastException here, before
      // the remaining lookups run.
      LinearLayout itemSurveyAnwserContainer = (LinearLayout) rootView;

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.text_advantages;
      TextView textAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (textAdvantages == null) {
        break missingId;
      }

      id = R.id.text_advantages_title;
      TextView textAdvantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAdvantagesTitle == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the container, so both fields refer
      // to one view.
      return new FragmentSurveyAnwserItemBinding((LinearLayout) rootView, imageAnimal,
          itemSurveyAnwserContainer, more, textAdvantages, textAdvantagesTitle, textScore);
    }
    // Reached only through a break. The ID becomes a package:type/name string, for example
    // com.fenrivel.android.avatalk:id/text_score, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
