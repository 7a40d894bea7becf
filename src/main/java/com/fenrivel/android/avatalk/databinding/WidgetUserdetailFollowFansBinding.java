/*
 * Binds the root ConstraintLayout of R.layout.widget_userdetail_follow_fans and six descendants to
 * typed final fields. The inflate overloads produce the view tree and delegate to bind, which
 * resolves each descendant by id, stops at the first one absent, and throws with its resource
 * name. A returned binding therefore always holds six non-null views plus the root.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class WidgetUserdetailFollowFansBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class carrying id divide.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final TextView fansNewTip;

  @NonNull
  public final TextView tvFansLabel;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowLabel;

  @NonNull
  public final TextView tvFollowNum;

  /**
   * Called only from bind after all six lookups succeed.
   */
  private WidgetUserdetailFollowFansBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull TextView fansNewTip, @NonNull TextView tvFansLabel, @NonNull TextView tvFansNum,
      @NonNull TextView tvFollowLabel, @NonNull TextView tvFollowNum) {
    this.rootView = rootView;
    this.divide = divide;
    this.fansNewTip = fansNewTip;
    this.tvFansLabel = tvFansLabel;
    this.tvFansNum = tvFansNum;
    this.tvFollowLabel = tvFollowLabel;
    this.tvFollowNum = tvFollowNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserdetailFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater, so attaching is done only by addView here; a null
   * parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static WidgetUserdetailFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_userdetail_follow_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run divide, fansNewTip, tvFansLabel, tvFansNum, tvFollowLabel, tvFollowNum; if
   * tvFansNum and tvFollowNum are both absent, only tvFansNum is reported.
   */
  @NonNull
  public static WidgetUserdetailFollowFansBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException rather than being treated as missing.
      View divide = ViewBindings.findChildViewById(rootView, R.id.divide);
      if (divide == null) {
        id = R.id.divide;
        break missingId;
      }

      TextView fansNewTip = ViewBindings.findChildViewById(rootView, R.id.fansNewTip);
      if (fansNewTip == null) {
        id = R.id.fansNewTip;
        break missingId;
      }

      TextView tvFansLabel = ViewBindings.findChildViewById(rootView, R.id.tvFansLabel);
      if (tvFansLabel == null) {
        id = R.id.tvFansLabel;
        break missingId;
      }

      TextView tvFansNum = ViewBindings.findChildViewById(rootView, R.id.tvFansNum);
      if (tvFansNum == null) {
        id = R.id.tvFansNum;
        break missingId;
      }

      TextView tvFollowLabel = ViewBindings.findChildViewById(rootView, R.id.tvFollowLabel);
      if (tvFollowLabel == null) {
        id = R.id.tvFollowLabel;
        break missingId;
      }

      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, R.id.tvFollowNum);
      if (tvFollowNum == null) {
        id = R.id.tvFollowNum;
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root is detected only after every
      // child has been found.
      return new WidgetUserdetailFollowFansBinding((ConstraintLayout) rootView, divide, fansNewTip,
          tvFansLabel, tvFansNum, tvFollowLabel, tvFollowNum);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
