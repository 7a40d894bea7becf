/*
 * Wraps the views of the view_combo_layout resource: a ConstraintLayout root holding a
 * ComboButtonView and an AppCompatTextView. The inflate overloads build the view tree and hand its
 * root to bind. bind looks up both child views by ID and either returns a binding holding them or
 * throws, naming the first absent ID.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.combo.ComboButtonView;

public final class ViewComboLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComboButtonView comboButtonView;

  @NonNull
  public final AppCompatTextView comboCount;

  private ViewComboLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComboButtonView comboButtonView, @NonNull AppCompatTextView comboCount) {
    this.rootView = rootView;
    this.comboButtonView = comboButtonView;
    this.comboCount = comboCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComboLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComboLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters, and attaching is done
    // on the next lines. Because addView is called on parent, attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_combo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComboLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path. id always holds the ID
    // tried last, so if comboButtonView is found but comboCount is not, the message names
    // comboCount.
    missingId: {
      id = R.id.comboButtonView;
      ComboButtonView comboButtonView = ViewBindings.findChildViewById(rootView, id);
      if (comboButtonView == null) {
        break missingId;
      }

      id = R.id.comboCount;
      AppCompatTextView comboCount = ViewBindings.findChildViewById(rootView, id);
      if (comboCount == null) {
        break missingId;
      }

      return new ViewComboLayoutBinding((ConstraintLayout) rootView, comboButtonView, comboCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
