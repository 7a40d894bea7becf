/*
 * Binds a layout with a RelativeLayout root holding thirteen required children of several types,
 * including the custom CollapsableFlowLayout, NewGuideView and IconfontTextView. inflate inflates
 * the layout and calls bind. bind finds each child by id in a fixed order and builds the binding
 * only when all thirteen exist; otherwise it throws a NullPointerException named after the first
 * missing id. Field names do not always match ids: NftContent comes from R.id.Nft_content and
 * nftEmptyText from R.id.nft_empty_text, so it is the ids that must match the XML.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.CollapsableFlowLayout;
import com.fenrivel.android.avatalk.view.NewGuideView;

/**
 * A view binding for the view_profile_header.xml layout.
 */
public final class ViewProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout NftContent;

  @NonNull
  public final RelativeLayout NftTips;

  @NonNull
  public final CollapsableFlowLayout collapsingFlowLayout;

  @NonNull
  public final LinearLayout giftViewBar;

  @NonNull
  public final IconfontTextView nftArrow;

  @NonNull
  public final TextView nftEmptyText;

  @NonNull
  public final RecyclerView nftView;

  @NonNull
  public final TextView receiveCoin;

  @NonNull
  public final TextView receiveGift;

  /**
   * Typed as plain View, so the lookup accepts any view class under space_bottom.
   */
  @NonNull
  public final View spaceBottom;

  @NonNull
  public final IconfontTextView tagArrow;

  @NonNull
  public final RelativeLayout tagBar;

  @NonNull
  public final NewGuideView tagGuide;

  /**
   * Private and reached only from bind. The argument order follows the lookup order in bind, so
   * adding a view means changing the fields, this signature and bind together.
   */
  private ViewProfileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout NftContent, @NonNull RelativeLayout NftTips,
      @NonNull CollapsableFlowLayout collapsingFlowLayout, @NonNull LinearLayout giftViewBar,
      @NonNull IconfontTextView nftArrow, @NonNull TextView nftEmptyText,
      @NonNull RecyclerView nftView, @NonNull TextView receiveCoin, @NonNull TextView receiveGift,
      @NonNull View spaceBottom, @NonNull IconfontTextView tagArrow,
      @NonNull RelativeLayout tagBar, @NonNull NewGuideView tagGuide) {
    this.rootView = rootView;
    this.NftContent = NftContent;
    this.NftTips = NftTips;
    this.collapsingFlowLayout = collapsingFlowLayout;
    this.giftViewBar = giftViewBar;
    this.nftArrow = nftArrow;
    this.nftEmptyText = nftEmptyText;
    this.nftView = nftView;
    this.receiveCoin = receiveCoin;
    this.receiveGift = receiveGift;
    this.spaceBottom = spaceBottom;
    this.tagArrow = tagArrow;
    this.tagBar = tagBar;
    this.tagGuide = tagGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply, then added by hand only when
    // attachToParent is true. A null parent combined with true throws at addView.
    View root = inflater.inflate(R.layout.view_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up among rootView's descendants and breaks out on null.
    // For example, if every view is present except tagBar, eleven lookups pass, id is R.id.tagBar
    // at the break, and tagGuide is never looked up.
    missingId: {
      id = R.id.Nft_content;
      RelativeLayout NftContent = ViewBindings.findChildViewById(rootView, id);
      if (NftContent == null) {
        break missingId;
      }

      id = R.id.Nft_tips;
      RelativeLayout NftTips = ViewBindings.findChildViewById(rootView, id);
      if (NftTips == null) {
        break missingId;
      }

      id = R.id.collapsingFlowLayout;
      // findChildViewById is generic, so the result is cast to CollapsableFlowLayout on
      // assignment. A view of another class under this id throws ClassCastException instead of
      // taking the missing-view path.
      CollapsableFlowLayout collapsingFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingFlowLayout == null) {
        break missingId;
      }

      id = R.id.giftViewBar;
      LinearLayout giftViewBar = ViewBindings.findChildViewById(rootView, id);
      if (giftViewBar == null) {
        break missingId;
      }

      id = R.id.nftArrow;
      IconfontTextView nftArrow = ViewBindings.findChildViewById(rootView, id);
      if (nftArrow == null) {
        break missingId;
      }

      id = R.id.nft_empty_text;
      TextView nftEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (nftEmptyText == null) {
        break missingId;
      }

      id = R.id.nftView;
      RecyclerView nftView = ViewBindings.findChildViewById(rootView, id);
      if (nftView == null) {
        break missingId;
      }

      id = R.id.receiveCoin;
      TextView receiveCoin = ViewBindings.findChildViewById(rootView, id);
      if (receiveCoin == null) {
        break missingId;
      }

      id = R.id.receiveGift;
      TextView receiveGift = ViewBindings.findChildViewById(rootView, id);
      if (receiveGift == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      View spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tagArrow;
      IconfontTextView tagArrow = ViewBindings.findChildViewById(rootView, id);
      if (tagArrow == null) {
        break missingId;
      }

      id = R.id.tagBar;
      RelativeLayout tagBar = ViewBindings.findChildViewById(rootView, id);
      if (tagBar == null) {
        break missingId;
      }

      id = R.id.tagGuide;
      NewGuideView tagGuide = ViewBindings.findChildViewById(rootView, id);
      if (tagGuide == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all thirteen children have been found.
      return new ViewProfileHeaderBinding((RelativeLayout) rootView, NftContent, NftTips,
          collapsingFlowLayout, giftViewBar, nftArrow, nftEmptyText, nftView, receiveCoin,
          receiveGift, spaceBottom, tagArrow, tagBar, tagGuide);
    }
    // The message carries the full resource name, so a missing tagGuide yields text ending in
    // id/tagGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
