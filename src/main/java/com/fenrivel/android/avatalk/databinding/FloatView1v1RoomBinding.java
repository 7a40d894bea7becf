/*
 * Binds float_view_1v1_room, whose root is a FloatingDraggerView containing a GIF image view and a
 * LinearLayout. inflate builds the tree and bind looks up the two children by id. It returns the
 * binding or throws with the name of the first id not found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.FloatingDraggerView;

import pl.droidsonroids.gif.GifImageView;

public final class FloatView1v1RoomBinding implements ViewBinding {
  @NonNull
  private final FloatingDraggerView rootView;

  @NonNull
  public final GifImageView floatChatVoiceLeft;

  @NonNull
  public final LinearLayout floatMainLayout1v1;

  private FloatView1v1RoomBinding(@NonNull FloatingDraggerView rootView,
      @NonNull GifImageView floatChatVoiceLeft, @NonNull LinearLayout floatMainLayout1v1) {
    this.rootView = rootView;
    this.floatChatVoiceLeft = floatChatVoiceLeft;
    this.floatMainLayout1v1 = floatMainLayout1v1;
  }

  @Override
  @NonNull
  public FloatingDraggerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatView1v1RoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatView1v1RoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView runs only when requested, before bind checks the
    // children.
    View root = inflater.inflate(R.layout.float_view_1v1_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatView1v1RoomBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // float_chat_voice_left is checked before float_main_layout_1v1; if both are absent, only
    // float_chat_voice_left appears in the message.
    missingId: {
      id = R.id.float_chat_voice_left;
      GifImageView floatChatVoiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (floatChatVoiceLeft == null) {
        break missingId;
      }

      id = R.id.float_main_layout_1v1;
      LinearLayout floatMainLayout1v1 = ViewBindings.findChildViewById(rootView, id);
      if (floatMainLayout1v1 == null) {
        break missingId;
      }

      // The cast requires the root to be a FloatingDraggerView; any other root type throws
      // ClassCastException.
      return new FloatView1v1RoomBinding((FloatingDraggerView) rootView, floatChatVoiceLeft,
          floatMainLayout1v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
