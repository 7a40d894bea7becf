/*
 * Binds the view_style_title_bar layout, an arrow image and two text views under a
 * ConstraintLayout root, to one holder. The inflate overloads create the layout and always end in
 * bind. bind resolves the three children by id in a fixed order and stores them with the root. A
 * missing child ends binding with a NullPointerException carrying its resource name.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

/**
 * Instances exist only after all three lookups succeed, as the constructor is private and called
 * only from bind.
 */
public final class ViewStyleTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView, so the layout must declare that class, or a subclass of it, under this
   * id.
   */
  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView titleName;

  private ViewStyleTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icArrow, @NonNull TextView more, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.more = more;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the ConstraintLayout root received by bind.
    return rootView;
  }

  @NonNull
  public static ViewStyleTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStyleTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, serves only for layout params here; it must be non-null if
    // attachToParent is true, because it then receives addView.
    View root = inflater.inflate(R.layout.view_style_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStyleTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The checks run icArrow, then more, then titleName, and the first absent view ends the block
    // with id pointing at it.
    missingId: {
      id = R.id.icArrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewStyleTitleBarBinding((ConstraintLayout) rootView, icArrow, more, titleName);
    }
    // The numeric id becomes a resource name, so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
