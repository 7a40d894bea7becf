/*
 * Gives typed access to the views of the cover edit layout: buttons, labels, dividers, tag lists,
 * the cover container and the two state rows. Views are found through the two inflate overloads or
 * directly through bind, which looks up all eighteen children by id and hands them to the private
 * constructor in a fixed positional order. The included header is not kept as a View but wrapped
 * in a nested binding. Any child that cannot be found aborts binding with an exception naming that
 * id, so a returned instance never holds a null field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.RichPhotoShowEdit;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class FragmentCoverEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btPost;

  @NonNull
  public final AppCompatButton btSaveDraft;

  @NonNull
  public final RichPhotoShowEdit coverContainer;

  @NonNull
  public final TextView coverSettingLbl;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * This field holds the nested binding made from the included header view, not the header view
   * itself.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final RecyclerView selectedTags;

  @NonNull
  public final LinearLayout showArea;

  @NonNull
  public final TextView singleCoverLbl;

  @NonNull
  public final LinearLayout squareLayout;

  @NonNull
  public final IconfontTextView squareState;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final LinearLayout theZoneLayout;

  @NonNull
  public final IconfontTextView theZoneState;

  @NonNull
  public final TextView tripleCoverLbl;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are matched by position, and several parameters share a type (LinearLayout,
   * TextView, RecyclerView, IconfontTextView), so reordering them here or in bind's call would
   * swap fields silently without a compile error.
   */
  private FragmentCoverEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btPost, @NonNull AppCompatButton btSaveDraft,
      @NonNull RichPhotoShowEdit coverContainer, @NonNull TextView coverSettingLbl,
      @NonNull View divider, @NonNull View divider2, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull RecyclerView selectedTags, @NonNull LinearLayout showArea,
      @NonNull TextView singleCoverLbl, @NonNull LinearLayout squareLayout,
      @NonNull IconfontTextView squareState, @NonNull RecyclerView tagList,
      @NonNull LinearLayout tagsContainer, @NonNull LinearLayout theZoneLayout,
      @NonNull IconfontTextView theZoneState, @NonNull TextView tripleCoverLbl,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btPost = btPost;
    this.btSaveDraft = btSaveDraft;
    this.coverContainer = coverContainer;
    this.coverSettingLbl = coverSettingLbl;
    this.divider = divider;
    this.divider2 = divider2;
    this.header = header;
    this.selectedTags = selectedTags;
    this.showArea = showArea;
    this.singleCoverLbl = singleCoverLbl;
    this.squareLayout = squareLayout;
    this.squareState = squareState;
    this.tagList = tagList;
    this.tagsContainer = tagsContainer;
    this.theZoneLayout = theZoneLayout;
    this.theZoneState = theZoneState;
    this.tripleCoverLbl = tripleCoverLbl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoverEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for placing the
    // returned root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than passed to inflate, so the view handed
    // to bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_cover_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the id of the first missing one is reported.
    int id;
    // Worked case: if the layout has divider but no divider2, the lookups up to divider succeed,
    // id is then set to R.id.divider2, the lookup returns null and the break leaves id at
    // divider2, so the exception message ends in ":id/divider2". Lookups after the failing one
    // never run.
    missingId: {
      id = R.id.bt_post;
      AppCompatButton btPost = ViewBindings.findChildViewById(rootView, id);
      if (btPost == null) {
        break missingId;
      }

      id = R.id.bt_save_draft;
      AppCompatButton btSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (btSaveDraft == null) {
        break missingId;
      }

      id = R.id.cover_container;
      RichPhotoShowEdit coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.cover_setting_lbl;
      TextView coverSettingLbl = ViewBindings.findChildViewById(rootView, id);
      if (coverSettingLbl == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is created only after the header view was found, and before the
      // remaining lookups, so a header whose own children are absent fails here even if later
      // views are fine.
      IncludeHeaderBgWhiteBinding headerBinding = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.selected_tags;
      RecyclerView selectedTags = ViewBindings.findChildViewById(rootView, id);
      if (selectedTags == null) {
        break missingId;
      }

      id = R.id.showArea;
      LinearLayout showArea = ViewBindings.findChildViewById(rootView, id);
      if (showArea == null) {
        break missingId;
      }

      id = R.id.single_cover_lbl;
      TextView singleCoverLbl = ViewBindings.findChildViewById(rootView, id);
      if (singleCoverLbl == null) {
        break missingId;
      }

      id = R.id.square_layout;
      LinearLayout squareLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLayout == null) {
        break missingId;
      }

      id = R.id.squareState;
      IconfontTextView squareState = ViewBindings.findChildViewById(rootView, id);
      if (squareState == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.theZone_layout;
      LinearLayout theZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (theZoneLayout == null) {
        break missingId;
      }

      id = R.id.theZoneState;
      IconfontTextView theZoneState = ViewBindings.findChildViewById(rootView, id);
      if (theZoneState == null) {
        break missingId;
      }

      id = R.id.triple_cover_lbl;
      TextView tripleCoverLbl = ViewBindings.findChildViewById(rootView, id);
      if (tripleCoverLbl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's return type; a layout with any
      // other root type throws ClassCastException instead of the missing-view exception.
      return new FragmentCoverEditBinding((ConstraintLayout) rootView, btPost, btSaveDraft,
          coverContainer, coverSettingLbl, divider, divider2, headerBinding, selectedTags, showArea,
          singleCoverLbl, squareLayout, squareState, tagList, tagsContainer, theZoneLayout,
          theZoneState, tripleCoverLbl, tvTitle);
    }
    // Reached only through a break, which the labeled block guarantees happens with id set to the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps bind's @NonNull
    // promise to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
