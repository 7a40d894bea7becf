/*
 * Binds the weco_message_adapter_content_audio_call layout, a LinearLayout root holding two
 * IconfontTextView children and a TextView. The inflate overloads inflate the layout without
 * attaching, optionally add it to parent, and then delegate to bind. bind looks up icon_left,
 * icon_right and text in that order and builds the instance only when all three exist.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.R;

public final class WecoMessageAdapterContentAudioCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView iconLeft;

  @NonNull
  public final IconfontTextView iconRight;

  @NonNull
  public final TextView text;

  private WecoMessageAdapterContentAudioCallBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView iconLeft, @NonNull IconfontTextView iconRight,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoMessageAdapterContentAudioCallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoMessageAdapterContentAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weco_message_adapter_content_audio_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoMessageAdapterContentAudioCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path, with id still
    // holding the id that was being searched for.
    missingId: {
      id = R.id.icon_left;
      IconfontTextView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      IconfontTextView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout.
      return new WecoMessageAdapterContentAudioCallBinding((LinearLayout) rootView, iconLeft,
          iconRight, text);
    }
    // The failing id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
