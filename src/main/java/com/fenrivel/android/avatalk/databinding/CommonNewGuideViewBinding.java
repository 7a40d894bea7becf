/*
 * Binds the common_new_guide_view layout, whose ConstraintLayout root holds eleven arrow
 * ImageViews, the GuidText view and four Guideline views. The inflate overloads build the tree and
 * hand its root to bind, which checks all sixteen children in a fixed order and throws at the
 * first missing one. The private constructor is reached only after every check passes, so a
 * binding always holds sixteen non-null views plus the root.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class CommonNewGuideViewBinding implements ViewBinding {
  /**
   * Exposed as a ConstraintLayout through getRoot, the type the cast in bind enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ArrowCB;

  @NonNull
  public final ImageView ArrowCT;

  @NonNull
  public final ImageView ArrowL;

  @NonNull
  public final ImageView ArrowLB;

  @NonNull
  public final ImageView ArrowLSpace;

  @NonNull
  public final ImageView ArrowLT;

  @NonNull
  public final ImageView ArrowLTSpace;

  @NonNull
  public final ImageView ArrowR;

  @NonNull
  public final ImageView ArrowRB;

  @NonNull
  public final ImageView ArrowRSpace;

  @NonNull
  public final ImageView ArrowRT;

  @NonNull
  public final TextView GuidText;

  /**
   * Guideline is a ConstraintLayout helper view, yet it is found and required like any other
   * child.
   */
  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final Guideline guideLineTop;

  /**
   * Private so only bind builds instances; parameter order matches the lookup order in bind, which
   * matters when adding a view since arguments are positional and many share the ImageView type,
   * so a swap would still compile.
   */
  private CommonNewGuideViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ArrowCB,
      @NonNull ImageView ArrowCT, @NonNull ImageView ArrowL, @NonNull ImageView ArrowLB,
      @NonNull ImageView ArrowLSpace, @NonNull ImageView ArrowLT, @NonNull ImageView ArrowLTSpace,
      @NonNull ImageView ArrowR, @NonNull ImageView ArrowRB, @NonNull ImageView ArrowRSpace,
      @NonNull ImageView ArrowRT, @NonNull TextView GuidText, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull Guideline guideLineTop) {
    this.rootView = rootView;
    this.ArrowCB = ArrowCB;
    this.ArrowCT = ArrowCT;
    this.ArrowL = ArrowL;
    this.ArrowLB = ArrowLB;
    this.ArrowLSpace = ArrowLSpace;
    this.ArrowLT = ArrowLT;
    this.ArrowLTSpace = ArrowLTSpace;
    this.ArrowR = ArrowR;
    this.ArrowRB = ArrowRB;
    this.ArrowRSpace = ArrowRSpace;
    this.ArrowRT = ArrowRT;
    this.GuidText = GuidText;
    this.guideLineBottom = guideLineBottom;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.guideLineTop = guideLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNewGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree stays detached and its root's layout_ attributes find no parent to build
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNewGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_new_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNewGuideViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup and read only after a break, so it always names the view
    // that stopped binding; with guide_line_left missing, the message ends in id/guide_line_left
    // even if guide_line_top is also missing.
    missingId: {
      id = R.id.Arrow_CB;
      ImageView ArrowCB = ViewBindings.findChildViewById(rootView, id);
      if (ArrowCB == null) {
        break missingId;
      }

      id = R.id.Arrow_CT;
      ImageView ArrowCT = ViewBindings.findChildViewById(rootView, id);
      if (ArrowCT == null) {
        break missingId;
      }

      id = R.id.Arrow_L;
      ImageView ArrowL = ViewBindings.findChildViewById(rootView, id);
      if (ArrowL == null) {
        break missingId;
      }

      id = R.id.Arrow_LB;
      ImageView ArrowLB = ViewBindings.findChildViewById(rootView, id);
      if (ArrowLB == null) {
        break missingId;
      }

      // Resource ids mix spellings, Arrow_L_space and Arrow_R_space beside Arrow_LT_Space, while
      // the fields all end in Space; renaming an id in the layout must follow the exact spelling
      // here.
      id = R.id.Arrow_L_space;
      ImageView ArrowLSpace = ViewBindings.findChildViewById(rootView, id);
      if (ArrowLSpace == null) {
        break missingId;
      }

      id = R.id.Arrow_LT;
      ImageView ArrowLT = ViewBindings.findChildViewById(rootView, id);
      if (ArrowLT == null) {
        break missingId;
      }

      id = R.id.Arrow_LT_Space;
      ImageView ArrowLTSpace = ViewBindings.findChildViewById(rootView, id);
      if (ArrowLTSpace == null) {
        break missingId;
      }

      id = R.id.Arrow_R;
      ImageView ArrowR = ViewBindings.findChildViewById(rootView, id);
      if (ArrowR == null) {
        break missingId;
      }

      id = R.id.Arrow_RB;
      ImageView ArrowRB = ViewBindings.findChildViewById(rootView, id);
      if (ArrowRB == null) {
        break missingId;
      }

      id = R.id.Arrow_R_space;
      ImageView ArrowRSpace = ViewBindings.findChildViewById(rootView, id);
      if (ArrowRSpace == null) {
        break missingId;
      }

      id = R.id.Arrow_RT;
      ImageView ArrowRT = ViewBindings.findChildViewById(rootView, id);
      if (ArrowRT == null) {
        break missingId;
      }

      id = R.id.GuidText;
      TextView GuidText = ViewBindings.findChildViewById(rootView, id);
      if (GuidText == null) {
        break missingId;
      }

      // The four guideline ids use lower-case snake case, mapped to camel-case fields.
      id = R.id.guide_line_bottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guide_line_left;
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.guide_line_top;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      // The root cast happens only here, after all sixteen lookups, so a root of another type with
      // every child present throws ClassCastException rather than the missing-view message.
      return new CommonNewGuideViewBinding((ConstraintLayout) rootView, ArrowCB, ArrowCT, ArrowL,
          ArrowLB, ArrowLSpace, ArrowLT, ArrowLTSpace, ArrowR, ArrowRB, ArrowRSpace, ArrowRT,
          GuidText, guideLineBottom, guideLineLeft, guideLineRight, guideLineTop);
    }
    // Reached only through a break, so id is set to one of the sixteen lookup ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
