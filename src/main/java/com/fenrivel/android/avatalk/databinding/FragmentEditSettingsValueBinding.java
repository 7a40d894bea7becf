/*
 * Wraps the fragment_edit_settings_value layout in a ConstraintLayout-rooted object with eight
 * fields: a save button, a ClearEditText, a FrameLayout, an AppCompatTextView, two TextViews, a
 * LinearLayout and an included header binding. Callers inflate a new layout or pass an existing
 * root to bind. bind looks up the ids in a fixed order and constructs the object only when all are
 * present. The first missing view raises a NullPointerException naming its id. Fields are final
 * and set once, so the binding always describes the views it was built from.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ClearEditText;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class FragmentEditSettingsValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * edit_text and edittext are two distinct ids. This one is the ClearEditText, while the field
   * below is a FrameLayout, so the two names must not be swapped.
   */
  @NonNull
  public final ClearEditText editText;

  @NonNull
  public final FrameLayout edittext;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final TextView txtWordsCount;

  @NonNull
  public final TextView txtWordsWarning;

  @NonNull
  public final LinearLayout wordtips;

  private FragmentEditSettingsValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ClearEditText editText,
      @NonNull FrameLayout edittext, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull AppCompatTextView tvTips, @NonNull TextView txtWordsCount,
      @NonNull TextView txtWordsWarning, @NonNull LinearLayout wordtips) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editText = editText;
    this.edittext = edittext;
    this.header = header;
    this.tvTips = tvTips;
    this.txtWordsCount = txtWordsCount;
    this.txtWordsWarning = txtWordsWarning;
    this.wordtips = wordtips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSettingsValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the attach branch in the overload never
    // runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSettingsValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which is then added to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_settings_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSettingsValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups share one exit. Whichever check fails first breaks out, and the ids after it are
    // never queried.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_text;
      ClearEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // A mix-up with edit_text here would fail with ClassCastException, since the two ids carry
      // different view classes.
      id = R.id.edittext;
      FrameLayout edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header View is converted to its own binding immediately after it is found, before
      // tv_tips is looked up.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.txt_words_count;
      TextView txtWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWordsCount == null) {
        break missingId;
      }

      id = R.id.txt_words_warning;
      TextView txtWordsWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtWordsWarning == null) {
        break missingId;
      }

      id = R.id.wordtips;
      LinearLayout wordtips = ViewBindings.findChildViewById(rootView, id);
      if (wordtips == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentEditSettingsValueBinding((ConstraintLayout) rootView, btnSave, editText,
          edittext, binding_header, tvTips, txtWordsCount, txtWordsWarning, wordtips);
    }
    // Because id was set just before the failed lookup, the name produced here identifies that
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
