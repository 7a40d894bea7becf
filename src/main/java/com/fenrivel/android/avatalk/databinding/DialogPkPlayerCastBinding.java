/*
 * Gives typed access to the views of the dialog_pk_player_cast layout under a RelativeLayout root:
 * the close control, a container layout, the players list and a title. The inflate overloads build
 * the tree and delegate to bind. bind resolves the four ids in order and builds the binding only
 * when every one is found. Otherwise it throws, naming the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogPkPlayerCastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final RecyclerView players;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and is reached only through bind, after every view has been checked
   * for null.
   */
  private DialogPkPlayerCastBinding(@NonNull RelativeLayout rootView, @NonNull IconfontTextView close,
      @NonNull LinearLayout dialogLayout, @NonNull RecyclerView players, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.dialogLayout = dialogLayout;
    this.players = players;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkPlayerCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkPlayerCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view given to bind is the layout root and not the
    // parent. A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pk_player_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkPlayerCastBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the first null result breaks out with id
    // pointing at the missing view. For example, if players is absent, title is never searched and
    // the message names players.
    missingId: {
      id = R.id.close;
      IconfontTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.players;
      RecyclerView players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups pass, so a root of another
      // type throws ClassCastException here.
      return new DialogPkPlayerCastBinding((RelativeLayout) rootView, close, dialogLayout, players,
          title);
    }
    // getResourceName supplies the package:type/entry name, so the message shows the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
