/*
 * Binds a layout whose ConstraintLayout root holds five required children: a RecyclerView, an
 * IconfontTextView, a SmartRefreshLayout, a plain View and a TextView. inflate builds the tree and
 * hands the root to bind. bind finds the five children by id and only then constructs the object,
 * so every field is non-null and fixed afterwards. Callers holding an already inflated root can
 * call bind directly.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAudioPlayedHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView audioRv;

  @NonNull
  public final IconfontTextView icBack;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Plain View, so bind accepts any view class at R.id.titleBarBottomLine, and only View methods
   * are available through this field.
   */
  @NonNull
  public final View titleBarBottomLine;

  @NonNull
  public final TextView tvTitle;

  private FragmentAudioPlayedHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView audioRv, @NonNull IconfontTextView icBack,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View titleBarBottomLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioRv = audioRv;
    this.icBack = icBack;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarBottomLine = titleBarBottomLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, XML layout parameters on the root are not applied, so
    // the caller must attach the root and set its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlayedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams here. The root joins parent, if at all, in the branch
    // below, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_audio_played_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays attached to parent while the exception propagates.
    return bind(root);
  }

  /**
   * Runs five lookups in field order. The ConstraintLayout cast runs only after all of them
   * succeed, so a wrong root type shows up as ClassCastException rather than as the absent-view
   * error.
   */
  @NonNull
  public static FragmentAudioPlayedHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.audioRv;
      RecyclerView audioRv = ViewBindings.findChildViewById(rootView, id);
      if (audioRv == null) {
        break missingId;
      }

      id = R.id.icBack;
      IconfontTextView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBarBottomLine;
      View titleBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBottomLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAudioPlayedHistoryBinding((ConstraintLayout) rootView, audioRv, icBack,
          smartRefreshLayout, titleBarBottomLine, tvTitle);
    }
    // With icBack and tvTitle both absent, the break comes at icBack, so the message ends in
    // ":id/icBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
