/*
 * Binds activity_music_list, a RelativeLayout-rooted screen with a RecyclerView, a search
 * EditText, a cancel text, select-all and finish controls, a snackbar host, and three included
 * layouts: a search title bar and two empty-state views. bind resolves twelve ids in field order
 * and wraps each included view in its own binding. It stops with a NullPointerException naming the
 * first id it cannot find. The root view is stored twice: in rootView_, which getRoot returns, and
 * in the public rootView field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ActivityMusicListBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same view instance as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout BottomView;

  /**
   * Nested binding of the included title bar; its children are reached through it.
   */
  @NonNull
  public final MusicSearchTitleBarBinding activityMusicActionbar;

  @NonNull
  public final RecyclerView activityMusicList;

  @NonNull
  public final EditText activityMusicListEdit;

  @NonNull
  public final TextView activityMusicSearchCancel;

  @NonNull
  public final RelativeLayout activityMusicSearchContainer;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Nested binding for the common empty-search include, a separate object from
   * musicSearchEmptyView.
   */
  @NonNull
  public final CommonEmptySearchBinding emptyView;

  @NonNull
  public final AppCompatButton finish;

  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  @NonNull
  public final CommonEmptyMusicSearchBinding musicSearchEmptyView;

  /**
   * Public handle to the root layout; bind passes the same cast view here and to rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView selectAll;

  private ActivityMusicListBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout BottomView, @NonNull MusicSearchTitleBarBinding activityMusicActionbar,
      @NonNull RecyclerView activityMusicList, @NonNull EditText activityMusicListEdit,
      @NonNull TextView activityMusicSearchCancel,
      @NonNull RelativeLayout activityMusicSearchContainer, @NonNull LinearLayout contentView,
      @NonNull CommonEmptySearchBinding emptyView, @NonNull AppCompatButton finish,
      @NonNull CoordinatorLayout layoutSnackbar,
      @NonNull CommonEmptyMusicSearchBinding musicSearchEmptyView,
      @NonNull RelativeLayout rootView, @NonNull IconfontTextView selectAll) {
    this.rootView_ = rootView_;
    this.BottomView = BottomView;
    this.activityMusicActionbar = activityMusicActionbar;
    this.activityMusicList = activityMusicList;
    this.activityMusicListEdit = activityMusicListEdit;
    this.activityMusicSearchCancel = activityMusicSearchCancel;
    this.activityMusicSearchContainer = activityMusicSearchContainer;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.finish = finish;
    this.layoutSnackbar = layoutSnackbar;
    this.musicSearchEmptyView = musicSearchEmptyView;
    this.rootView = rootView;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; it is added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id at the failing one; e.g. if contentView is
      // missing, BottomView through activity_music_search_container have already been found and
      // the message names contentView.
      id = R.id.BottomView;
      RelativeLayout BottomView = ViewBindings.findChildViewById(rootView, id);
      if (BottomView == null) {
        break missingId;
      }

      id = R.id.activity_music_actionbar;
      View activityMusicActionbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMusicActionbar == null) {
        break missingId;
      }
      // Included layouts are found as a plain View and then wrapped; the nested bind resolves the
      // include's own children before the next id here is checked.
      MusicSearchTitleBarBinding binding_activityMusicActionbar = MusicSearchTitleBarBinding.bind(activityMusicActionbar);

      id = R.id.activity_music_list;
      RecyclerView activityMusicList = ViewBindings.findChildViewById(rootView, id);
      if (activityMusicList == null) {
        break missingId;
      }

      id = R.id.activity_music_list_edit;
      EditText activityMusicListEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityMusicListEdit == null) {
        break missingId;
      }

      id = R.id.activity_music_search_cancel;
      TextView activityMusicSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityMusicSearchCancel == null) {
        break missingId;
      }

      id = R.id.activity_music_search_container;
      RelativeLayout activityMusicSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMusicSearchContainer == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      CommonEmptySearchBinding binding_emptyView = CommonEmptySearchBinding.bind(emptyView);

      id = R.id.finish;
      AppCompatButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackbar == null) {
        break missingId;
      }

      id = R.id.musicSearchEmptyView;
      View musicSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (musicSearchEmptyView == null) {
        break missingId;
      }
      CommonEmptyMusicSearchBinding binding_musicSearchEmptyView = CommonEmptyMusicSearchBinding.bind(musicSearchEmptyView);

      // The root is not looked up by id: the passed view itself is cast and reused for the
      // rootView field. A root that is not a RelativeLayout throws ClassCastException here, before
      // selectAll is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.selectAll;
      IconfontTextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // rootView and rootView_ receive the same object, so getRoot() == rootView for every
      // instance built by bind.
      return new ActivityMusicListBinding((RelativeLayout) rootView, BottomView,
          binding_activityMusicActionbar, activityMusicList, activityMusicListEdit,
          activityMusicSearchCancel, activityMusicSearchContainer, contentView, binding_emptyView,
          finish, layoutSnackbar, binding_musicSearchEmptyView, rootView_, selectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
