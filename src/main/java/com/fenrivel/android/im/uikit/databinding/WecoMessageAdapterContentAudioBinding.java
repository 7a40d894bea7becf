/*
 * Holds typed references to the views of the weco_message_adapter_content_audio layout, whose root
 * is a RelativeLayout. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root straight to bind. bind resolves each
 * of the six required child ids and hands them to the private constructor, so every public field
 * is set once and is non-null in a returned instance. If any id is absent, bind throws instead of
 * returning a partial object.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class WecoMessageAdapterContentAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioContentLl;

  @NonNull
  public final SVGAImageView audioPlayIv;

  @NonNull
  public final TextView audioTimeTv;

  @NonNull
  public final ConstraintLayout forwardMsgView;

  @NonNull
  public final IconfontTextView iconFont;

  @NonNull
  public final AppCompatTextView tvMsg;

  private WecoMessageAdapterContentAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioContentLl, @NonNull SVGAImageView audioPlayIv,
      @NonNull TextView audioTimeTv, @NonNull ConstraintLayout forwardMsgView,
      @NonNull IconfontTextView iconFont, @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.audioContentLl = audioContentLl;
    this.audioPlayIv = audioPlayIv;
    this.audioTimeTv = audioTimeTv;
    this.forwardMsgView = forwardMsgView;
    this.iconFont = iconFont;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoMessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoMessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters without
    // adding the view. Attaching is done separately below, so a true attachToParent with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.weco_message_adapter_content_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoMessageAdapterContentAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id naming the first view that was not found. The checks run in field order, so if
    // both audio_play_iv and tvMsg are absent, only audio_play_iv is reported.
    missingId: {
      id = R.id.audio_content_ll;
      LinearLayout audioContentLl = ViewBindings.findChildViewById(rootView, id);
      if (audioContentLl == null) {
        break missingId;
      }

      id = R.id.audio_play_iv;
      SVGAImageView audioPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIv == null) {
        break missingId;
      }

      id = R.id.audio_time_tv;
      TextView audioTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeTv == null) {
        break missingId;
      }

      id = R.id.forwardMsgView;
      ConstraintLayout forwardMsgView = ViewBindings.findChildViewById(rootView, id);
      if (forwardMsgView == null) {
        break missingId;
      }

      id = R.id.iconFont;
      IconfontTextView iconFont = ViewBindings.findChildViewById(rootView, id);
      if (iconFont == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-id error.
      return new WecoMessageAdapterContentAudioBinding((RelativeLayout) rootView, audioContentLl,
          audioPlayIv, audioTimeTv, forwardMsgView, iconFont, tvMsg);
    }
    // Reached only through a break: the numeric id is turned into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
