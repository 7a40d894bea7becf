/*
 * Wraps a player list item in a RelativeLayout with an avatar frame, a name label and a vote
 * button. bind requires all three children, found by ID among the root's descendants, and throws
 * an exception naming the first absent ID. Both inflate methods inflate the layout and pass it to
 * bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class AdapterPlayerCastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarFrameView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatButton vote;

  private AdapterPlayerCastBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarFrameView avatar, @NonNull TextView name, @NonNull AppCompatButton vote) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.vote = vote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlayerCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlayerCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root. When attachToParent is true the
    // root is added to parent afterwards, and a null parent then fails.
    View root = inflater.inflate(R.layout.adapter_player_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlayerCastBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump past the constructor with id naming the view. For
    // example, id is R.id.vote when avatar and name exist but vote does not.
    missingId: {
      id = R.id.avatar;
      AvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vote;
      AppCompatButton vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      return new AdapterPlayerCastBinding((RelativeLayout) rootView, avatar, name, vote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
