/*
 * Binds the adapter_world_richtext_detail layout, giving typed access to ten required child views;
 * two of them are typed only as View. The inflate overloads build the view tree and delegate to
 * bind. bind resolves each ID in declaration order and then either constructs the binding with all
 * references or throws, naming the first absent ID. Every field is final and set once in the
 * private constructor, so a binding stays tied to the root it was built from.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.world.WorldCardHeader;
import com.fenrivel.android.avatalk.view.world.WorldCardLikeComments;
import com.fenrivel.android.avatalk.view.world.WorldCardLikeTags;
import com.fenrivel.android.avatalk.view.world.WorldRichTextTranslateView;
import com.fenrivel.android.avatalk.view.world.WorldRichTextView;
import com.fenrivel.android.avatalk.view.world.WorldTopicTags;
import com.opensource.svgaplayer.SVGAImageView;

public final class AdapterWorldRichtextDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under this ID; the same holds for
   * placeHolder, and no narrowing cast can fail for either.
   */
  @NonNull
  public final View detailDivider;

  @NonNull
  public final SVGAImageView likeSvga;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final WorldRichTextView tvMessage;

  /**
   * A stock TextView, while tvMessage is a WorldRichTextView. If the XML puts some other class
   * under tvTitle's ID that is not a TextView, bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WorldCardHeader worldCardHeader;

  @NonNull
  public final WorldCardLikeComments worldLikeComments;

  @NonNull
  public final WorldCardLikeTags worldLikeTags;

  @NonNull
  public final WorldTopicTags worldTopicTags;

  /**
   * Typed WorldRichTextTranslateView here, whereas the other bindings in this package type the
   * worldTranslateView ID as WorldTranslateView. Each layout decides which class sits under that
   * ID, and the field type must match it.
   */
  @NonNull
  public final WorldRichTextTranslateView worldTranslateView;

  private AdapterWorldRichtextDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View detailDivider, @NonNull SVGAImageView likeSvga, @NonNull View placeHolder,
      @NonNull WorldRichTextView tvMessage, @NonNull TextView tvTitle,
      @NonNull WorldCardHeader worldCardHeader, @NonNull WorldCardLikeComments worldLikeComments,
      @NonNull WorldCardLikeTags worldLikeTags, @NonNull WorldTopicTags worldTopicTags,
      @NonNull WorldRichTextTranslateView worldTranslateView) {
    this.rootView = rootView;
    this.detailDivider = detailDivider;
    this.likeSvga = likeSvga;
    this.placeHolder = placeHolder;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.worldCardHeader = worldCardHeader;
    this.worldLikeComments = worldLikeComments;
    this.worldLikeTags = worldLikeTags;
    this.worldTopicTags = worldTopicTags;
    this.worldTranslateView = worldTranslateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorldRichtextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the caller gets a detached root to add
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorldRichtextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflate time; attaching happens through the explicit addView,
    // which dereferences parent. A null parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_world_richtext_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorldRichtextDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so the code after the labeled block can report
    // exactly which lookup failed.
    int id;
    // A null from any lookup breaks out of this block and skips construction. The checks run in
    // field order, so when several IDs are missing only the first is reported; for example,
    // detail_divider is reported ahead of likeSvga.
    missingId: {
      id = R.id.detail_divider;
      View detailDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailDivider == null) {
        break missingId;
      }

      id = R.id.likeSvga;
      SVGAImageView likeSvga = ViewBindings.findChildViewById(rootView, id);
      if (likeSvga == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      WorldRichTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.worldCardHeader;
      WorldCardHeader worldCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (worldCardHeader == null) {
        break missingId;
      }

      id = R.id.worldLikeComments;
      WorldCardLikeComments worldLikeComments = ViewBindings.findChildViewById(rootView, id);
      if (worldLikeComments == null) {
        break missingId;
      }

      id = R.id.worldLikeTags;
      WorldCardLikeTags worldLikeTags = ViewBindings.findChildViewById(rootView, id);
      if (worldLikeTags == null) {
        break missingId;
      }

      id = R.id.worldTopicTags;
      WorldTopicTags worldTopicTags = ViewBindings.findChildViewById(rootView, id);
      if (worldTopicTags == null) {
        break missingId;
      }

      id = R.id.worldTranslateView;
      WorldRichTextTranslateView worldTranslateView = ViewBindings.findChildViewById(rootView, id);
      if (worldTranslateView == null) {
        break missingId;
      }

      return new AdapterWorldRichtextDetailBinding((RelativeLayout) rootView, detailDivider,
          likeSvga, placeHolder, tvMessage, tvTitle, worldCardHeader, worldLikeComments,
          worldLikeTags, worldTopicTags, worldTranslateView);
    }
    // Example: if detail_divider and likeSvga resolve but place_holder does not, id equals
    // R.id.place_holder and the message ends with its resource name, which has the form
    // package:id/place_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
