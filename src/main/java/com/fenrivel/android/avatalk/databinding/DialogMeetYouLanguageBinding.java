/*
 * Gives typed, null-checked access to the views of the dialog_meet_you_language layout. Either
 * inflate overload builds the view tree, optionally adds it to a parent, and passes it to bind.
 * bind looks up every required child by ID and only then constructs the holder, whose fields are
 * set once in the constructor and never reassigned.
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

public final class DialogMeetYouLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root view for both this field and rootView, so the
   * two always refer to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtIntroduceLbl;

  @NonNull
  public final TextView txtSave;

  private DialogMeetYouLanguageBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout checkBoxContainer, @NonNull LinearLayout rootView,
      @NonNull TextView txtCancel, @NonNull TextView txtIntroduceLbl, @NonNull TextView txtSave) {
    this.rootView_ = rootView_;
    this.checkBoxContainer = checkBoxContainer;
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtIntroduceLbl = txtIntroduceLbl;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogMeetYouLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetYouLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself, so the returned tree's
    // root is the layout root rather than the parent. Passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_meet_you_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetYouLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first required child
    // not found, and the exception below reports that ID.
    missingId: {
      id = R.id.checkBoxContainer;
      LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtIntroduceLbl;
      TextView txtIntroduceLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroduceLbl == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      return new DialogMeetYouLanguageBinding((LinearLayout) rootView, checkBoxContainer, rootView_,
          txtCancel, txtIntroduceLbl, txtSave);
    }
    // Turns the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
