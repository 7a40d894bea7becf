/*
 * Inflates or wraps the activity_language_setting_page_web3 layout and exposes its root
 * LinearLayout and two child views as typed final fields. Both inflate overloads inflate without
 * attaching, add the result to the parent only when asked, then pass it to bind. bind looks up
 * each required child by id and fails at once if one is absent.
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

public final class ActivityLanguageSettingPageWeb3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout languageLl;

  private ActivityLanguageSettingPageWeb3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView language, @NonNull LinearLayout languageLl) {
    this.rootView = rootView;
    this.language = language;
    this.languageLl = languageLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingPageWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingPageWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params; attaching happens below
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_language_setting_page_web3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingPageWeb3Binding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_ll;
      LinearLayout languageLl = ViewBindings.findChildViewById(rootView, id);
      if (languageLl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ActivityLanguageSettingPageWeb3Binding((LinearLayout) rootView, language,
          languageLl);
    }
    // id still holds the id of the lookup that failed, so the message names the missing view by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
