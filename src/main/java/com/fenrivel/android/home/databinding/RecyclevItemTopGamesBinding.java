/*
 * Binds a layout with a ConstraintLayout root holding three ImageViews, an AppCompatTextView and a
 * LeftImgRightTextGameItem. inflate creates the tree and passes it to bind. bind resolves all five
 * children by id before calling the private constructor, so every public field is non-null once an
 * instance exists.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.LeftImgRightTextGameItem;

public final class RecyclevItemTopGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView bgMsk;

  @NonNull
  public final LeftImgRightTextGameItem gameContent;

  @NonNull
  public final ImageView rankNumIv;

  @NonNull
  public final AppCompatTextView rankNumTv;

  /**
   * Private, so bind is the only path that creates an instance. It stores the views without
   * checking them.
   */
  private RecyclevItemTopGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgBottom, @NonNull ImageView bgMsk,
      @NonNull LeftImgRightTextGameItem gameContent, @NonNull ImageView rankNumIv,
      @NonNull AppCompatTextView rankNumTv) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgMsk = bgMsk;
    this.gameContent = gameContent;
    this.rankNumIv = rankNumIv;
    this.rankNumTv = rankNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclevItemTopGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclevItemTopGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the next step, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclev_item_top_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclevItemTopGamesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id whose view was missing.
    int id;
    missingId: {
      id = R.id.bgBottom;
      ImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bgMsk;
      ImageView bgMsk = ViewBindings.findChildViewById(rootView, id);
      if (bgMsk == null) {
        break missingId;
      }

      id = R.id.gameContent;
      // findChildViewById is generic, so a view with this id but of another type throws
      // ClassCastException at this assignment instead of returning null.
      LeftImgRightTextGameItem gameContent = ViewBindings.findChildViewById(rootView, id);
      if (gameContent == null) {
        break missingId;
      }

      id = R.id.rankNumIv;
      ImageView rankNumIv = ViewBindings.findChildViewById(rootView, id);
      if (rankNumIv == null) {
        break missingId;
      }

      id = R.id.rankNumTv;
      AppCompatTextView rankNumTv = ViewBindings.findChildViewById(rootView, id);
      if (rankNumTv == null) {
        break missingId;
      }

      return new RecyclevItemTopGamesBinding((ConstraintLayout) rootView, bgBottom, bgMsk,
          gameContent, rankNumIv, rankNumTv);
    }
    // Example: if rankNumIv is absent, the first three lookups succeed and id is R.id.rankNumIv.
    // The message then ends with its full resource name, of the form package:id/rankNumIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
