package com.fenrivel.android.resources_library.databinding;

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

/**
 * Binds dialog_app_update: close button, title, version, notes and the upgrade button.
 * The resources module has no R class of its own in this build; the app's R holds its ids.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout contantLl;

  @NonNull
  public final TextView contantTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView upGradeBtn;

  @NonNull
  public final TextView versionTv;

  private DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout contantLl, @NonNull TextView contantTv, @NonNull TextView titleTv,
      @NonNull TextView upGradeBtn, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contantLl = contantLl;
    this.contantTv = contantTv;
    this.titleTv = titleTv;
    this.upGradeBtn = upGradeBtn;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contantLl;
      LinearLayout contantLl = ViewBindings.findChildViewById(rootView, id);
      if (contantLl == null) {
        break missingId;
      }

      id = R.id.contantTv;
      TextView contantTv = ViewBindings.findChildViewById(rootView, id);
      if (contantTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.upGradeBtn;
      TextView upGradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upGradeBtn == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      return new DialogAppUpdateBinding((LinearLayout) rootView, closeIv, contantLl, contantTv,
          titleTv, upGradeBtn, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
