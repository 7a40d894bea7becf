/*
 * Binds the weco_selection_activity layout: a LinearLayout root with a RadioGroup content_list_rg,
 * an EditText edit_content_et and a TitleBarLayout edit_title_bar. Both inflate overloads end in
 * bind, which looks the three ids up in that order. It constructs the binding only when every
 * lookup succeeds, so the public fields are never null in a returned instance.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.TitleBarLayout;

public final class WecoSelectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup contentListRg;

  @NonNull
  public final EditText editContentEt;

  @NonNull
  public final TitleBarLayout editTitleBar;

  private WecoSelectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup contentListRg, @NonNull EditText editContentEt,
      @NonNull TitleBarLayout editTitleBar) {
    this.rootView = rootView;
    this.contentListRg = contentListRg;
    this.editContentEt = editContentEt;
    this.editTitleBar = editTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout parameters from parent,
    // while the check below decides whether to add it.
    View root = inflater.inflate(R.layout.weco_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoSelectionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, the break skips construction and id keeps the failing value; if
    // content_list_rg and edit_title_bar are both missing, only content_list_rg is named.
    missingId: {
      id = R.id.content_list_rg;
      RadioGroup contentListRg = ViewBindings.findChildViewById(rootView, id);
      if (contentListRg == null) {
        break missingId;
      }

      id = R.id.edit_content_et;
      EditText editContentEt = ViewBindings.findChildViewById(rootView, id);
      if (editContentEt == null) {
        break missingId;
      }

      id = R.id.edit_title_bar;
      TitleBarLayout editTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (editTitleBar == null) {
        break missingId;
      }

      return new WecoSelectionActivityBinding((LinearLayout) rootView, contentListRg,
          editContentEt, editTitleBar);
    }
    // getResourceName supplies the readable name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
