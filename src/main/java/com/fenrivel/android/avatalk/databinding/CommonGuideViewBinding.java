/*
 * Binds the common_guide_view layout, exposing eight IconfontTextView arrows, the GuidText, OkLeft
 * and OkRight text views, the guidContent LinearLayout and the RelativeLayout root. The inflate
 * overloads create the tree and pass its root to bind, which looks up all twelve children in a
 * fixed order and stops at the first one absent. Only when all twelve are found does the private
 * constructor run, so fields are never null once a binding exists.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class CommonGuideViewBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView ArrowCB;

  @NonNull
  public final IconfontTextView ArrowCT;

  @NonNull
  public final IconfontTextView ArrowL;

  @NonNull
  public final IconfontTextView ArrowLB;

  @NonNull
  public final IconfontTextView ArrowLT;

  @NonNull
  public final IconfontTextView ArrowR;

  @NonNull
  public final IconfontTextView ArrowRB;

  @NonNull
  public final IconfontTextView ArrowRT;

  @NonNull
  public final TextView GuidText;

  @NonNull
  public final TextView OkLeft;

  @NonNull
  public final TextView OkRight;

  @NonNull
  public final LinearLayout guidContent;

  /**
   * Private so that bind, after its null checks, is the only way to build an instance; arguments
   * map one to one onto the fields.
   */
  private CommonGuideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView ArrowCB, @NonNull IconfontTextView ArrowCT,
      @NonNull IconfontTextView ArrowL, @NonNull IconfontTextView ArrowLB,
      @NonNull IconfontTextView ArrowLT, @NonNull IconfontTextView ArrowR,
      @NonNull IconfontTextView ArrowRB, @NonNull IconfontTextView ArrowRT,
      @NonNull TextView GuidText, @NonNull TextView OkLeft, @NonNull TextView OkRight,
      @NonNull LinearLayout guidContent) {
    this.rootView = rootView;
    this.ArrowCB = ArrowCB;
    this.ArrowCT = ArrowCT;
    this.ArrowL = ArrowL;
    this.ArrowLB = ArrowLB;
    this.ArrowLT = ArrowLT;
    this.ArrowR = ArrowR;
    this.ArrowRB = ArrowRB;
    this.ArrowRT = ArrowRT;
    this.GuidText = GuidText;
    this.OkLeft = OkLeft;
    this.OkRight = OkRight;
    this.guidContent = guidContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, so the root gets no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a true value with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGuideViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first sets id, so a break leaves id on the failing view; if Arrow_CB and OkLeft
    // are both absent, only Arrow_CB is reported because it is checked first.
    missingId: {
      id = R.id.Arrow_CB;
      IconfontTextView ArrowCB = ViewBindings.findChildViewById(rootView, id);
      if (ArrowCB == null) {
        break missingId;
      }

      id = R.id.Arrow_CT;
      IconfontTextView ArrowCT = ViewBindings.findChildViewById(rootView, id);
      if (ArrowCT == null) {
        break missingId;
      }

      id = R.id.Arrow_L;
      IconfontTextView ArrowL = ViewBindings.findChildViewById(rootView, id);
      if (ArrowL == null) {
        break missingId;
      }

      id = R.id.Arrow_LB;
      IconfontTextView ArrowLB = ViewBindings.findChildViewById(rootView, id);
      if (ArrowLB == null) {
        break missingId;
      }

      id = R.id.Arrow_LT;
      IconfontTextView ArrowLT = ViewBindings.findChildViewById(rootView, id);
      if (ArrowLT == null) {
        break missingId;
      }

      id = R.id.Arrow_R;
      IconfontTextView ArrowR = ViewBindings.findChildViewById(rootView, id);
      if (ArrowR == null) {
        break missingId;
      }

      id = R.id.Arrow_RB;
      IconfontTextView ArrowRB = ViewBindings.findChildViewById(rootView, id);
      if (ArrowRB == null) {
        break missingId;
      }

      id = R.id.Arrow_RT;
      IconfontTextView ArrowRT = ViewBindings.findChildViewById(rootView, id);
      if (ArrowRT == null) {
        break missingId;
      }

      // From here the lookups expect plain TextView types; each id is still searched among the
      // root's descendants, never the root itself.
      id = R.id.GuidText;
      TextView GuidText = ViewBindings.findChildViewById(rootView, id);
      if (GuidText == null) {
        break missingId;
      }

      id = R.id.OkLeft;
      TextView OkLeft = ViewBindings.findChildViewById(rootView, id);
      if (OkLeft == null) {
        break missingId;
      }

      id = R.id.OkRight;
      TextView OkRight = ViewBindings.findChildViewById(rootView, id);
      if (OkRight == null) {
        break missingId;
      }

      id = R.id.guidContent;
      LinearLayout guidContent = ViewBindings.findChildViewById(rootView, id);
      if (guidContent == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups, so a non-RelativeLayout root with
      // every child present fails with ClassCastException, not the missing-view message.
      return new CommonGuideViewBinding((RelativeLayout) rootView, ArrowCB, ArrowCT, ArrowL,
          ArrowLB, ArrowLT, ArrowR, ArrowRB, ArrowRT, GuidText, OkLeft, OkRight, guidContent);
    }
    // getResourceName gives a package:type/entry string, for example one ending in id/Arrow_RT
    // when that arrow is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
