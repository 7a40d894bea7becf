/*
 * Binds float_view_voice_room, whose root is a FloatViewBall holding a close icon, a circular user
 * image and a RelativeLayout. inflate creates the tree and hands the root to bind, which looks up
 * those three children by id. floatView is not looked up: it is the root itself, so floatView and
 * getRoot() return the same object.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.FloatViewBall;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FloatViewVoiceRoomBinding implements ViewBinding {
  @NonNull
  private final FloatViewBall rootView;

  /**
   * Same instance as rootView, offered as a public field alongside getRoot.
   */
  @NonNull
  public final FloatViewBall floatView;

  @NonNull
  public final IconfontTextView popupClose;

  @NonNull
  public final CircleImageView popupUserIcon;

  @NonNull
  public final RelativeLayout popwindow;

  private FloatViewVoiceRoomBinding(@NonNull FloatViewBall rootView,
      @NonNull FloatViewBall floatView, @NonNull IconfontTextView popupClose,
      @NonNull CircleImageView popupUserIcon, @NonNull RelativeLayout popwindow) {
    this.rootView = rootView;
    this.floatView = floatView;
    this.popupClose = popupClose;
    this.popupUserIcon = popupUserIcon;
    this.popwindow = popwindow;
  }

  @Override
  @NonNull
  public FloatViewBall getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.float_view_voice_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewVoiceRoomBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FloatViewBall throws
      // ClassCastException rather than the missing-view exception.
      FloatViewBall floatView = (FloatViewBall) rootView;

      // Lookups proceed popup_close, popup_user_icon, popwindow; the first one returning null ends
      // the block with id naming it.
      id = R.id.popup_close;
      IconfontTextView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.popup_user_icon;
      CircleImageView popupUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupUserIcon == null) {
        break missingId;
      }

      id = R.id.popwindow;
      RelativeLayout popwindow = ViewBindings.findChildViewById(rootView, id);
      if (popwindow == null) {
        break missingId;
      }

      return new FloatViewVoiceRoomBinding((FloatViewBall) rootView, floatView, popupClose,
          popupUserIcon, popwindow);
    }
    // Reached only by a break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
