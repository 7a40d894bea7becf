/*
 * Binds view_contact_service, a RelativeLayout root with a TextView for content and an
 * IconfontTextView for an icon. bind looks the two children up by ID and throws with the resource
 * name of the first that is absent; otherwise it builds the binding. inflate creates the tree
 * first and may add it to a parent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ViewContactServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final IconfontTextView iconText;

  /**
   * Holds the same RelativeLayout object as rootView_, which getRoot returns, and exposes it as a
   * public field alongside the two children.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ViewContactServiceBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView contentText, @NonNull IconfontTextView iconText,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.contentText = contentText;
    this.iconText = iconText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactServiceBinding bind(@NonNull View rootView) {
    // id tracks which lookup is running so the error below can name it, for example iconText when
    // contentText was found.
    int id;
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iconText;
      IconfontTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // The root is cast twice, once for getRoot's field and once for the public rootView field,
      // so both constructor arguments refer to one object.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ViewContactServiceBinding((RelativeLayout) rootView, contentText, iconText,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
