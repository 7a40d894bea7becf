/*
 * Binds the view_text_translation layout to a ConstraintLayout root holding a translating-text
 * TextView and a loading ImageView. The inflate overloads inflate the layout and pass the root to
 * bind, which looks up both children by ID. If either is absent, bind throws naming it; otherwise
 * it wraps all three views in the binding.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;

public final class ViewTextTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgTranslatingText;

  @NonNull
  public final ImageView tranlationLoadImg;

  /**
   * Private; only bind creates instances, after confirming both children exist.
   */
  private ViewTextTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView msgTranslatingText, @NonNull ImageView tranlationLoadImg) {
    this.rootView = rootView;
    this.msgTranslatingText = msgTranslatingText;
    this.tranlationLoadImg = tranlationLoadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the view is added
    // explicitly, and a non-null parent is required.
    View root = inflater.inflate(R.layout.view_text_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextTranslationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.msg_translating_text;
      TextView msgTranslatingText = ViewBindings.findChildViewById(rootView, id);
      if (msgTranslatingText == null) {
        break missingId;
      }

      // The field keeps the layout ID's spelling, tranlation_load_img, so renaming either breaks
      // this lookup.
      id = R.id.tranlation_load_img;
      ImageView tranlationLoadImg = ViewBindings.findChildViewById(rootView, id);
      if (tranlationLoadImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ViewTextTranslationBinding((ConstraintLayout) rootView, msgTranslatingText,
          tranlationLoadImg);
    }
    // id holds whichever of the two IDs was last assigned, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
