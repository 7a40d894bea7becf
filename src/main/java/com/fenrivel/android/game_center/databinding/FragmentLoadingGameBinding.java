/*
 * Binds the fragment_loading_game layout: the inflate overloads create the view tree and hand its
 * root to bind. bind resolves ten required children by id in order and wraps them, together with
 * the ConstraintLayout root, in one instance. If any child is absent, bind throws a
 * NullPointerException that names the first missing id, and no instance is returned.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_center.R;
import com.fenrivel.android.widget_library.GameActionBar;
import com.fenrivel.android.widget_library.GameLoadingProgress;

public final class FragmentLoadingGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameActionBar gameActionBar;

  @NonNull
  public final ImageFilterView ivGameCover;

  @NonNull
  public final GameLoadingProgress pbGameLoading;

  /**
   * tickets is a ConstraintLayout Group, a helper that only lists other views; changing its
   * visibility changes theirs rather than drawing anything of its own.
   */
  @NonNull
  public final Group tickets;

  @NonNull
  public final TextView tvFreeTimes;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  /**
   * Reached only from bind, so every field is a view that was found under rootView.
   */
  private FragmentLoadingGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameActionBar gameActionBar, @NonNull ImageFilterView ivGameCover,
      @NonNull GameLoadingProgress pbGameLoading, @NonNull Group tickets,
      @NonNull TextView tvFreeTimes, @NonNull TextView tvGameName, @NonNull TextView tvLoading,
      @NonNull TextView tvNum, @NonNull TextView tvProgress, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.gameActionBar = gameActionBar;
    this.ivGameCover = ivGameCover;
    this.pbGameLoading = pbGameLoading;
    this.tickets = tickets;
    this.tvFreeTimes = tvFreeTimes;
    this.tvGameName = tvGameName;
    this.tvLoading = tvLoading;
    this.tvNum = tvNum;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the call returns the layout root and not parent. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_loading_game, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block replaces a chain of null checks: each failed lookup breaks out with id
    // still set to that view's id. If gameActionBar is found but iv_game_cover is not, the message
    // names iv_game_cover and the later views are not searched.
    missingId: {
      id = R.id.gameActionBar;
      // The lookup covers views below rootView only, not rootView itself.
      GameActionBar gameActionBar = ViewBindings.findChildViewById(rootView, id);
      if (gameActionBar == null) {
        break missingId;
      }

      id = R.id.iv_game_cover;
      ImageFilterView ivGameCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCover == null) {
        break missingId;
      }

      id = R.id.pb_game_loading;
      GameLoadingProgress pbGameLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbGameLoading == null) {
        break missingId;
      }

      id = R.id.tickets;
      Group tickets = ViewBindings.findChildViewById(rootView, id);
      if (tickets == null) {
        break missingId;
      }

      id = R.id.tv_free_times;
      TextView tvFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimes == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentLoadingGameBinding((ConstraintLayout) rootView, gameActionBar, ivGameCover,
          pbGameLoading, tickets, tvFreeTimes, tvGameName, tvLoading, tvNum, tvProgress, tvTip);
    }
    // The id is converted to its resource name so the exception text is readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
