/*
 * Holds typed references to the views of the fragment_toolbar_font layout under a ConstraintLayout
 * root: eight icon-font text views, three ConstraintLayout rows, four AppCompatTextView labels and
 * two TextView labels. Both inflate overloads end in bind, which is also the entry point for a
 * root that was inflated elsewhere. bind finds every view by id and hands them all to the private
 * constructor. Since only bind creates instances, each public field points at a view that was
 * actually found, and the final fields never change after construction.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout's top view
 * through getRoot.
 */
public final class FragmentToolbarFontBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot and typed ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView iconfAlignDefault;

  @NonNull
  public final IconfontTextView iconfAlignLeft;

  @NonNull
  public final IconfontTextView iconfAlignMiddle;

  @NonNull
  public final IconfontTextView iconfAlignRight;

  @NonNull
  public final IconfontTextView iconfBold;

  @NonNull
  public final IconfontTextView iconfDeleteLine;

  @NonNull
  public final IconfontTextView iconfItalic;

  @NonNull
  public final IconfontTextView iconfUnderline;

  @NonNull
  public final ConstraintLayout toolbarFirstLine;

  @NonNull
  public final ConstraintLayout toolbarSecondLine;

  @NonNull
  public final ConstraintLayout toolbarThreeLine;

  @NonNull
  public final AppCompatTextView tvExtra;

  @NonNull
  public final AppCompatTextView tvLarge;

  @NonNull
  public final AppCompatTextView tvSmall;

  @NonNull
  public final AppCompatTextView tvStandard;

  @NonNull
  public final TextView tvWordAlignment;

  @NonNull
  public final TextView tvWordStyle;

  /**
   * Private, so bind is the only caller; it does no checks of its own and stores the views in the
   * order bind passes them, which must match exactly because many parameters share a type.
   */
  private FragmentToolbarFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView iconfAlignDefault, @NonNull IconfontTextView iconfAlignLeft,
      @NonNull IconfontTextView iconfAlignMiddle, @NonNull IconfontTextView iconfAlignRight,
      @NonNull IconfontTextView iconfBold, @NonNull IconfontTextView iconfDeleteLine,
      @NonNull IconfontTextView iconfItalic, @NonNull IconfontTextView iconfUnderline,
      @NonNull ConstraintLayout toolbarFirstLine, @NonNull ConstraintLayout toolbarSecondLine,
      @NonNull ConstraintLayout toolbarThreeLine, @NonNull AppCompatTextView tvExtra,
      @NonNull AppCompatTextView tvLarge, @NonNull AppCompatTextView tvSmall,
      @NonNull AppCompatTextView tvStandard, @NonNull TextView tvWordAlignment,
      @NonNull TextView tvWordStyle) {
    this.rootView = rootView;
    this.iconfAlignDefault = iconfAlignDefault;
    this.iconfAlignLeft = iconfAlignLeft;
    this.iconfAlignMiddle = iconfAlignMiddle;
    this.iconfAlignRight = iconfAlignRight;
    this.iconfBold = iconfBold;
    this.iconfDeleteLine = iconfDeleteLine;
    this.iconfItalic = iconfItalic;
    this.iconfUnderline = iconfUnderline;
    this.toolbarFirstLine = toolbarFirstLine;
    this.toolbarSecondLine = toolbarSecondLine;
    this.toolbarThreeLine = toolbarThreeLine;
    this.tvExtra = tvExtra;
    this.tvLarge = tvLarge;
    this.tvSmall = tvSmall;
    this.tvStandard = tvStandard;
    this.tvWordAlignment = tvWordAlignment;
    this.tvWordStyle = tvWordStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so there is no parent to turn the root's layout
   * attributes into layout params.
   */
  @NonNull
  public static FragmentToolbarFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and addView below
    // does the attaching, so bind gets the layout's own root rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_toolbar_font, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarFontBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if iconf_align_default is
      // found but iconf_align_left is not, id still holds R.id.iconf_align_left when the block is
      // left, and no later lookup runs.
      id = R.id.iconf_align_default;
      // findChildViewById searches the root's children and their subtrees but not the root itself;
      // its result is cast to the declared type, so a view of another class with this id throws
      // ClassCastException instead of counting as missing.
      IconfontTextView iconfAlignDefault = ViewBindings.findChildViewById(rootView, id);
      if (iconfAlignDefault == null) {
        break missingId;
      }

      id = R.id.iconf_align_left;
      IconfontTextView iconfAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconfAlignLeft == null) {
        break missingId;
      }

      id = R.id.iconf_align_middle;
      IconfontTextView iconfAlignMiddle = ViewBindings.findChildViewById(rootView, id);
      if (iconfAlignMiddle == null) {
        break missingId;
      }

      id = R.id.iconf_align_right;
      IconfontTextView iconfAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (iconfAlignRight == null) {
        break missingId;
      }

      id = R.id.iconf_bold;
      IconfontTextView iconfBold = ViewBindings.findChildViewById(rootView, id);
      if (iconfBold == null) {
        break missingId;
      }

      id = R.id.iconf_delete_line;
      IconfontTextView iconfDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (iconfDeleteLine == null) {
        break missingId;
      }

      id = R.id.iconf_italic;
      IconfontTextView iconfItalic = ViewBindings.findChildViewById(rootView, id);
      if (iconfItalic == null) {
        break missingId;
      }

      id = R.id.iconf_underline;
      IconfontTextView iconfUnderline = ViewBindings.findChildViewById(rootView, id);
      if (iconfUnderline == null) {
        break missingId;
      }

      // The three row containers are ordinary lookups, not the root, so each must carry its own id
      // somewhere below the root.
      id = R.id.toolbar_first_line;
      ConstraintLayout toolbarFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFirstLine == null) {
        break missingId;
      }

      id = R.id.toolbar_second_line;
      ConstraintLayout toolbarSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondLine == null) {
        break missingId;
      }

      id = R.id.toolbar_three_line;
      ConstraintLayout toolbarThreeLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarThreeLine == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      AppCompatTextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_large;
      AppCompatTextView tvLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tv_small;
      AppCompatTextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      AppCompatTextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_word_alignment;
      TextView tvWordAlignment = ViewBindings.findChildViewById(rootView, id);
      if (tvWordAlignment == null) {
        break missingId;
      }

      id = R.id.tv_word_style;
      TextView tvWordStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordStyle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentToolbarFontBinding((ConstraintLayout) rootView, iconfAlignDefault,
          iconfAlignLeft, iconfAlignMiddle, iconfAlignRight, iconfBold, iconfDeleteLine,
          iconfItalic, iconfUnderline, toolbarFirstLine, toolbarSecondLine, toolbarThreeLine,
          tvExtra, tvLarge, tvSmall, tvStandard, tvWordAlignment, tvWordStyle);
    }
    // Reached only through a break; getResourceName gives the id's full package:type/entry name,
    // so the message ends in something like id/iconf_italic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
