/*
 * Binds the back-button layout, whose root is a single ConstraintLayout with no child lookups.
 * Both inflate overloads route through bind, and the one-argument form inflates without a parent
 * and without attaching. bind rejects a null view with a NullPointerException naming rootView and
 * otherwise exposes the same root through getRoot and titleBtnBack.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.widget.R;

public final class CommonBtnBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleBtnBack;

  private CommonBtnBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleBtnBack) {
    this.rootView = rootView;
    this.titleBtnBack = titleBtnBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBtnBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBtnBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout parameters; attachment happens in the next step,
    // which dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_btn_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBtnBackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleBtnBack and the stored root are the same ConstraintLayout instance.
    ConstraintLayout titleBtnBack = (ConstraintLayout) rootView;

    return new CommonBtnBackBinding((ConstraintLayout) rootView, titleBtnBack);
  }
}
