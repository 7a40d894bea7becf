package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.ripple.RippleView;
import com.fenrivel.android.avatalk.widget.R;

/**
 * Binding of view_voice_rippleview, a {@code <merge>} layout: its views go straight into the
 * parent, which becomes the root.
 */
public final class ViewVoiceRippleviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RippleView rippleView;

  private ViewVoiceRippleviewBinding(@NonNull View rootView, @NonNull MotionLayout motionLayout,
      @NonNull RippleView rippleView) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceRippleviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_voice_rippleview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVoiceRippleviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      return new ViewVoiceRippleviewBinding(rootView, motionLayout, rippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
