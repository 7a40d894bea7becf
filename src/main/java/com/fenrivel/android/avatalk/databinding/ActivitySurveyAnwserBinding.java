/*
 * Binds the survey answer layout, whose LinearLayout root holds an image, a RecyclerView and a
 * share text view. inflate creates the tree from R.layout.activity_survey_anwser and calls bind.
 * bind finds the three children by id and builds the binding only when all of them are present,
 * otherwise it throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ActivitySurveyAnwserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAnimal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView share;

  private ActivitySurveyAnwserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAnimal, @NonNull RecyclerView recyclerView, @NonNull TextView share) {
    this.rootView = rootView;
    this.imageAnimal = imageAnimal;
    this.recyclerView = recyclerView;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyAnwserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyAnwserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root by hand keeps root pointing at
    // the inflated layout rather than the parent, and attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_survey_anwser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyAnwserBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.image_animal;
      ImageView imageAnimal = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimal == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new ActivitySurveyAnwserBinding((LinearLayout) rootView, imageAnimal, recyclerView,
          share);
    }
    // Converts the failing numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
