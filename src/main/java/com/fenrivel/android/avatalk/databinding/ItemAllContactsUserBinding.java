/*
 * Caches the child views of a contact row in the all-contacts list: an avatar frame, a letter text
 * view, a separator line, an IDLevelView and the user name. inflate builds the row from
 * item_all_contacts_user and delegates to bind, which can also wrap an already inflated row. bind
 * throws a NullPointerException naming the first of the five ids it cannot find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.IDLevelView;

public final class ItemAllContactsUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatar;

  @NonNull
  public final TextView letter;

  @NonNull
  public final View line;

  @NonNull
  public final IDLevelView smartID;

  @NonNull
  public final TextView tvUserName;

  private ItemAllContactsUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatar, @NonNull TextView letter, @NonNull View line,
      @NonNull IDLevelView smartID, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.letter = letter;
    this.line = line;
    this.smartID = smartID;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllContactsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllContactsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The row is added to it afterwards only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_all_contacts_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllContactsUserBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run avatar, letter, line, smartID, tv_user_name. For example, a row lacking only
    // tv_user_name passes four checks and fails at the fifth, and the message names tv_user_name.
    missingId: {
      id = R.id.avatar;
      AvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The lookup is typed as IDLevelView, so the view with this id must be of that class.
      // findChildViewById returns it with an unchecked generic cast, so a wrong type would surface
      // as a ClassCastException at this assignment.
      id = R.id.smartID;
      IDLevelView smartID = ViewBindings.findChildViewById(rootView, id);
      if (smartID == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAllContactsUserBinding((ConstraintLayout) rootView, avatar, letter, line,
          smartID, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
