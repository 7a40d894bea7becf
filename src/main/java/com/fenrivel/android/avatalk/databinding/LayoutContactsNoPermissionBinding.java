/*
 * Binds the R.layout.layout_contacts_no_permission tree, a ConstraintLayout root holding an
 * AppCompatButton, an image and two text views, and exposes them as final fields. Both inflate
 * overloads delegate to bind, which looks up each child in order and either returns a complete
 * binding or throws naming the first id not found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class LayoutContactsNoPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEnterAccess;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutContactsNoPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEnterAccess, @NonNull ImageView img,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEnterAccess = btnEnterAccess;
    this.img = img;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactsNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactsNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params;
    // attaching is done by addView, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_contacts_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactsNoPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; the order is btn_enter_access, img, tv_content, tv_title, so with
    // the button missing the message names btn_enter_access regardless of the other three.
    missingId: {
      id = R.id.btn_enter_access;
      // The generic lookup casts on assignment, so the view under btn_enter_access must be an
      // AppCompatButton; a plain view of another type throws ClassCastException here instead of
      // reaching the missing-id message.
      AppCompatButton btnEnterAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterAccess == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutContactsNoPermissionBinding((ConstraintLayout) rootView, btnEnterAccess, img,
          tvContent, tvTitle);
    }
    // Reached only via break; the full resource name of the missing id is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
