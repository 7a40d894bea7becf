/*
 * Holds typed references to the views of the long text-and-image edit layout, whose root is a
 * LinearLayout. inflate creates the layout and passes it to bind. bind looks up each required
 * child by id and throws, naming the first id it cannot find. The included header is wrapped in
 * its own binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.RichTextToolbar;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteLongimageEditBinding;

import jp.wasabeef.richeditor.RichEditor;

public final class FragmentLongTextimageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View divider;

  @NonNull
  public final RichEditor editContent;

  @NonNull
  public final AppCompatEditText editTitle;

  @NonNull
  public final IncludeHeaderBgWhiteLongimageEditBinding header;

  @NonNull
  public final RichTextToolbar longImageTextToolbar;

  /**
   * Holds the same LinearLayout as rootView_, because bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvExceedTips;

  private FragmentLongTextimageEditBinding(@NonNull LinearLayout rootView_, @NonNull View divider,
      @NonNull RichEditor editContent, @NonNull AppCompatEditText editTitle,
      @NonNull IncludeHeaderBgWhiteLongimageEditBinding header,
      @NonNull RichTextToolbar longImageTextToolbar, @NonNull LinearLayout rootView,
      @NonNull TextView tvExceedTips) {
    this.rootView_ = rootView_;
    this.divider = divider;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.header = header;
    this.longImageTextToolbar = longImageTextToolbar;
    this.rootView = rootView;
    this.tvExceedTips = tvExceedTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentLongTextimageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLongTextimageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards only when asked. attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_long_textimage_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLongTextimageEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a view is missing, the labelled break leaves id
    // holding that view's id for the error below. Lookups run in this order, and the first missing
    // view stops them.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_content;
      RichEditor editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_title;
      AppCompatEditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is an included layout, so the view found for it is wrapped by that layout's own
      // binding class.
      IncludeHeaderBgWhiteLongimageEditBinding headerBinding = IncludeHeaderBgWhiteLongimageEditBinding.bind(header);

      id = R.id.longImageTextToolbar;
      RichTextToolbar longImageTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (longImageTextToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException instead of a missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_exceed_tips;
      TextView tvExceedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExceedTips == null) {
        break missingId;
      }

      return new FragmentLongTextimageEditBinding((LinearLayout) rootView, divider, editContent,
          editTitle, headerBinding, longImageTextToolbar, rootView_, tvExceedTips);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
