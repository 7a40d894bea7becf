/*
 * Binds the voice room popup layout: a RelativeLayout root with a close control (an
 * IconfontTextView) and a circular user avatar. inflate builds the tree and passes it to bind,
 * which finds popup_close and popup_user_icon among the root's descendants and uses the root
 * itself as popwindow. Because popwindow and getRoot return the same object, either one can be
 * used to show the popup or read its size.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopwindowVoiceRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView popupClose;

  @NonNull
  public final CircleImageView popupUserIcon;

  @NonNull
  public final RelativeLayout popwindow;

  private PopwindowVoiceRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView popupClose, @NonNull CircleImageView popupUserIcon,
      @NonNull RelativeLayout popwindow) {
    this.rootView = rootView;
    this.popupClose = popupClose;
    this.popupUserIcon = popupUserIcon;
    this.popwindow = popwindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters but is never attached here unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_voice_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowVoiceRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // popup_close is looked up before popup_user_icon, so if both are missing the error names
    // popup_close.
    missingId: {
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

      // The root doubles as the popwindow view, so it is cast instead of searched for; descendant
      // lookups do not match the root itself.
      RelativeLayout popwindow = (RelativeLayout) rootView;

      // Both child lookups succeeded by this point; the root is cast a second time for the private
      // root field.
      return new PopwindowVoiceRoomBinding((RelativeLayout) rootView, popupClose, popupUserIcon,
          popwindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
