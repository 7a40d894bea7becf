/*
 * Inflates the dialog_h5_game_options layout and gathers ten descendant views of varied types into
 * final fields next to the ConstraintLayout root, among them a RecyclerView, a NestedScrollView, a
 * ToggleView and a NewGuideView. Callers reach it through either inflate overload or through bind
 * on an existing view, and all paths end in bind. bind checks the ten IDs one after another and
 * builds the binding only if none is missing. A layout missing any ID, or whose root is not a
 * ConstraintLayout, fails at bind rather than later when a field is used.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ToggleView;
import com.fenrivel.android.avatalk.view.NewGuideView;

public final class DialogH5GameOptionsBinding implements ViewBinding {
  /**
   * Backing value for getRoot. It is not looked up by ID, since it is the view bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final NestedScrollView bottom;

  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView gameRecycler;

  @NonNull
  public final NewGuideView guideView;

  @NonNull
  public final ToggleView playTogetherToggle;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvPlayTogether;

  private DialogH5GameOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull NestedScrollView bottom, @NonNull IconfontTextView cancel,
      @NonNull TextView dialogTitle, @NonNull RecyclerView gameRecycler,
      @NonNull NewGuideView guideView, @NonNull ToggleView playTogetherToggle,
      @NonNull LinearLayout title, @NonNull View top, @NonNull TextView tvPlayTogether) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottom = bottom;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.gameRecycler = gameRecycler;
    this.guideView = guideView;
    this.playTogetherToggle = playTogetherToggle;
    this.title = title;
    this.top = top;
    this.tvPlayTogether = tvPlayTogether;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogH5GameOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogH5GameOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root itself. The root
    // is then added to parent only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_h5_game_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogH5GameOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in this order: bg, bottom, cancel, dialog_title, gameRecycler,
    // guideView, play_together_toggle, title, top, tv_play_together. The first null leaves the
    // block with id still naming that view.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom;
      // findChildViewById returns whatever generic type the variable asks for. A view under this
      // ID of another class fails with ClassCastException at this assignment.
      NestedScrollView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancel;
      IconfontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.gameRecycler;
      RecyclerView gameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gameRecycler == null) {
        break missingId;
      }

      id = R.id.guideView;
      NewGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.play_together_toggle;
      ToggleView playTogetherToggle = ViewBindings.findChildViewById(rootView, id);
      if (playTogetherToggle == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_play_together;
      TextView tvPlayTogether = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTogether == null) {
        break missingId;
      }

      // All ten lookups succeeded here, so every field is non-null as its annotation states.
      return new DialogH5GameOptionsBinding((ConstraintLayout) rootView, bg, bottom, cancel,
          dialogTitle, gameRecycler, guideView, playTogetherToggle, title, top, tvPlayTogether);
    }
    // For instance, if guideView were absent, the block exits after five views were found and the
    // message ends in id/guideView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
