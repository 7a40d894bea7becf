/*
 * Binds the item_home_survey layout, whose LinearLayout root holds a single TextView,
 * tvAnimalName. inflate creates the tree, attaches it to a parent only on request and passes it to
 * bind. bind finds the text view or throws a NullPointerException naming tv_animal_name.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemHomeSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnimalName;

  private ItemHomeSurveyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnimalName) {
    this.rootView = rootView;
    this.tvAnimalName = tvAnimalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root stays the item view handed to bind.
    View root = inflater.inflate(R.layout.item_home_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_animal_name;
      // A null result means the layout has no tv_animal_name, and control jumps to the error path.
      TextView tvAnimalName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot; a root of another class throws
      // ClassCastException.
      return new ItemHomeSurveyBinding((LinearLayout) rootView, tvAnimalName);
    }
    // id still holds tv_animal_name here, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
