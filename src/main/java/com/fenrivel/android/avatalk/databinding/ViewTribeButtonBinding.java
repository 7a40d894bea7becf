/*
 * Binds the view_tribe_button layout: a ConstraintLayout root with four required children, namely
 * a plain View redTip, a Space, an IconfontTextView and an AppCompatTextView. bind searches for
 * them in the order redTip, space, tribeIcon, tribeText. It throws on the first one it cannot
 * find, naming its resource ID, and otherwise passes all four plus the root to the private
 * constructor. inflate only creates the view tree and delegates to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

/**
 * A view binding for {@link View}s used in the "view_tribe_button.xml" layout file.
 * <p>
 * To get an instance, use the inflate() or bind() static methods or one of the inflate() methods
 * included in {@link androidx.viewbinding.ViewBinding} implementations.
 */
public final class ViewTribeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get the base View API for this child.
   */
  @NonNull
  public final View redTip;

  @NonNull
  public final Space space;

  @NonNull
  public final IconfontTextView tribeIcon;

  @NonNull
  public final AppCompatTextView tribeText;

  private ViewTribeButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View redTip,
      @NonNull Space space, @NonNull IconfontTextView tribeIcon,
      @NonNull AppCompatTextView tribeText) {
    this.rootView = rootView;
    this.redTip = redTip;
    this.space = space;
    this.tribeIcon = tribeIcon;
    this.tribeText = tribeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTribeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTribeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false for the inflater, so the returned view is the layout root that bind needs;
    // attaching happens separately afterwards.
    View root = inflater.inflate(R.layout.view_tribe_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTribeButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first, so breaking out leaves it naming the absent view. For example, if
    // tribeIcon is absent, redTip and space were already found and the message names
    // R.id.tribeIcon.
    missingId: {
      id = R.id.redTip;
      View redTip = ViewBindings.findChildViewById(rootView, id);
      if (redTip == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tribeIcon;
      IconfontTextView tribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tribeIcon == null) {
        break missingId;
      }

      id = R.id.tribeText;
      AppCompatTextView tribeText = ViewBindings.findChildViewById(rootView, id);
      if (tribeText == null) {
        break missingId;
      }

      // All four children were found; the cast requires the root to be a ConstraintLayout.
      return new ViewTribeButtonBinding((ConstraintLayout) rootView, redTip, space, tribeIcon,
          tribeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
