/*
 * Binds the simple_button_dialog_layout layout, exposing its RelativeLayout root and four required
 * child views. These are a close image, a justified content text from XQJustifyTextView, and
 * confirm and title texts. The inflate overloads inflate detached, attach to a parent on request,
 * and delegate to bind, which is also usable on an existing view. bind resolves the ids in the
 * order close, tv_content, tv_sure, tv_title. It builds the binding only if all are found, and
 * otherwise throws naming the first one absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.text.alginlib.XQJustifyTextView;

public final class SimpleButtonDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as the library's XQJustifyTextView, so a plain TextView with this id in the layout would
   * fail at assignment with ClassCastException.
   */
  @NonNull
  public final XQJustifyTextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance comes from bind with all four views already verified.
   */
  private SimpleButtonDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull XQJustifyTextView tvContent, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleButtonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleButtonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root, not the parent; the optional
    // attach follows through addView.
    View root = inflater.inflate(R.layout.simple_button_dialog_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleButtonDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.close;
      // Checked first, so when both close and a later view are missing the message names close.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_content;
      XQJustifyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the layout; another root type throws
      // ClassCastException.
      return new SimpleButtonDialogLayoutBinding((RelativeLayout) rootView, close, tvContent,
          tvSure, tvTitle);
    }
    // id still names the lookup that failed, e.g. a missing tv_sure gives "Missing required view
    // with ID: com.fenrivel.android.avatalk:id/tv_sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
