/*
 * Holds direct typed references to the recruitment screen's views: a ConstraintLayout root and
 * seventeen required children. Both inflate methods build the view tree from the layout resource
 * and pass its root to bind. bind finds every child by id and calls the private constructor only
 * after all of them are found, so a returned object always holds eighteen non-null references.
 * Callers may also call bind on a root they inflated themselves. Nothing changes after
 * construction.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentAnchorRecruitmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityText;

  @NonNull
  public final TextView application;

  /**
   * IconfontTextView is a project widget. The view at R.id.back must be that class or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final AppCompatTextView giftText;

  @NonNull
  public final AppCompatTextView hotText;

  @NonNull
  public final AppCompatImageView iconActivity;

  @NonNull
  public final AppCompatImageView iconGift;

  @NonNull
  public final AppCompatImageView iconHot;

  @NonNull
  public final AppCompatImageView iconSign;

  @NonNull
  public final AppCompatImageView pageBg;

  @NonNull
  public final ConstraintLayout privilegesContent;

  @NonNull
  public final AppCompatTextView privilegesTitle;

  @NonNull
  public final AppCompatTextView requirementContent;

  /**
   * androidx.legacy Space takes up layout room but draws nothing. It is still required, so bind
   * fails if it is absent.
   */
  @NonNull
  public final Space requirementSpace;

  @NonNull
  public final AppCompatTextView requirementTitle;

  @NonNull
  public final AppCompatTextView signText;

  @NonNull
  public final AppCompatTextView topTitle;

  /**
   * Private, so instances come only from bind or the inflate methods that call it. Arguments
   * arrive in the same alphabetical order as the fields.
   */
  private FragmentAnchorRecruitmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityText, @NonNull TextView application,
      @NonNull IconfontTextView back, @NonNull AppCompatTextView giftText,
      @NonNull AppCompatTextView hotText, @NonNull AppCompatImageView iconActivity,
      @NonNull AppCompatImageView iconGift, @NonNull AppCompatImageView iconHot,
      @NonNull AppCompatImageView iconSign, @NonNull AppCompatImageView pageBg,
      @NonNull ConstraintLayout privilegesContent, @NonNull AppCompatTextView privilegesTitle,
      @NonNull AppCompatTextView requirementContent, @NonNull Space requirementSpace,
      @NonNull AppCompatTextView requirementTitle, @NonNull AppCompatTextView signText,
      @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.activityText = activityText;
    this.application = application;
    this.back = back;
    this.giftText = giftText;
    this.hotText = hotText;
    this.iconActivity = iconActivity;
    this.iconGift = iconGift;
    this.iconHot = iconHot;
    this.iconSign = iconSign;
    this.pageBg = pageBg;
    this.privilegesContent = privilegesContent;
    this.privilegesTitle = privilegesTitle;
    this.requirementContent = requirementContent;
    this.requirementSpace = requirementSpace;
    this.requirementTitle = requirementTitle;
    this.signText = signText;
    this.topTitle = topTitle;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root in XML are not turned into
   * LayoutParams. The caller must attach the root and give it parameters.
   */
  @NonNull
  public static FragmentAnchorRecruitmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to build the root's LayoutParams, because false is always passed
   * to it. parent may be null only when attachToParent is false, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentAnchorRecruitmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anchor_recruitment_layout, parent, false);
    if (attachToParent) {
      // addView(View) keeps the LayoutParams the inflater built from parent, so the root is
      // attached with its XML sizes.
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is absent the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Reports an absent child as a NullPointerException rather than returning null, so callers never
   * get a partly filled object. rootView must be a ConstraintLayout, but that cast happens only
   * after all seventeen lookups succeed.
   */
  @NonNull
  public static FragmentAnchorRecruitmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.activityText;
      AppCompatTextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.application;
      TextView application = ViewBindings.findChildViewById(rootView, id);
      if (application == null) {
        break missingId;
      }

      id = R.id.back;
      IconfontTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.giftText;
      AppCompatTextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.hotText;
      AppCompatTextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.iconActivity;
      AppCompatImageView iconActivity = ViewBindings.findChildViewById(rootView, id);
      if (iconActivity == null) {
        break missingId;
      }

      id = R.id.iconGift;
      AppCompatImageView iconGift = ViewBindings.findChildViewById(rootView, id);
      if (iconGift == null) {
        break missingId;
      }

      id = R.id.iconHot;
      AppCompatImageView iconHot = ViewBindings.findChildViewById(rootView, id);
      if (iconHot == null) {
        break missingId;
      }

      id = R.id.iconSign;
      AppCompatImageView iconSign = ViewBindings.findChildViewById(rootView, id);
      if (iconSign == null) {
        break missingId;
      }

      id = R.id.pageBg;
      AppCompatImageView pageBg = ViewBindings.findChildViewById(rootView, id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.privilegesContent;
      ConstraintLayout privilegesContent = ViewBindings.findChildViewById(rootView, id);
      if (privilegesContent == null) {
        break missingId;
      }

      id = R.id.privilegesTitle;
      AppCompatTextView privilegesTitle = ViewBindings.findChildViewById(rootView, id);
      if (privilegesTitle == null) {
        break missingId;
      }

      id = R.id.requirementContent;
      AppCompatTextView requirementContent = ViewBindings.findChildViewById(rootView, id);
      if (requirementContent == null) {
        break missingId;
      }

      id = R.id.requirementSpace;
      Space requirementSpace = ViewBindings.findChildViewById(rootView, id);
      if (requirementSpace == null) {
        break missingId;
      }

      id = R.id.requirementTitle;
      AppCompatTextView requirementTitle = ViewBindings.findChildViewById(rootView, id);
      if (requirementTitle == null) {
        break missingId;
      }

      id = R.id.signText;
      AppCompatTextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.topTitle;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new FragmentAnchorRecruitmentLayoutBinding((ConstraintLayout) rootView, activityText,
          application, back, giftText, hotText, iconActivity, iconGift, iconHot, iconSign, pageBg,
          privilegesContent, privilegesTitle, requirementContent, requirementSpace, requirementTitle,
          signText, topTitle);
    }
    // Reached only through a break, since the block otherwise returns. id still holds the id that
    // failed: if only topTitle is absent, the message ends in ":id/topTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
