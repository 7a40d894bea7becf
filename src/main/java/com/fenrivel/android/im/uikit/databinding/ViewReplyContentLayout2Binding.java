/*
 * Binds view_reply_content_layout_2 under a LinearLayout root. The layout holds an icon-font
 * label, a close image, a filterable thumbnail, a flag view, an inner summary LinearLayout, a
 * message text and a user name. The inflate overloads create the tree and call bind, which is also
 * usable on a root inflated elsewhere. bind finds all seven children in a fixed order. It returns
 * a binding only when none is missing, and otherwise throws with the first absent id.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.R;

public final class ViewReplyContentLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView iconFont;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageFilterView ivThumb;

  /**
   * Typed as plain View, so any view class under replyFlag is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View replyFlag;

  /**
   * An inner LinearLayout located by its own id among the root's children, distinct from the root
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout summaryLL;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView userName;

  private ViewReplyContentLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView iconFont, @NonNull AppCompatImageView ivClose,
      @NonNull ImageFilterView ivThumb, @NonNull View replyFlag, @NonNull LinearLayout summaryLL,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.iconFont = iconFont;
    this.ivClose = ivClose;
    this.ivThumb = ivThumb;
    this.replyFlag = replyFlag;
    this.summaryLL = summaryLL;
    this.tvMsg = tvMsg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReplyContentLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no layout params from XML until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReplyContentLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent only shapes layout params, and addView
    // attaches when requested, so a null parent then fails.
    View root = inflater.inflate(R.layout.view_reply_content_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReplyContentLayout2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The lookup order is iconFont, ivClose, ivThumb, replyFlag, summaryLL, tvMsg, userName. If
    // ivThumb is missing, id stays at ivThumb when the break fires, and the last four ids are not
    // searched.
    missingId: {
      id = R.id.iconFont;
      IconfontTextView iconFont = ViewBindings.findChildViewById(rootView, id);
      if (iconFont == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      // The assignment casts to ImageFilterView, so a view of another class under ivThumb throws
      // ClassCastException instead of the missing-view exception.
      ImageFilterView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.replyFlag;
      View replyFlag = ViewBindings.findChildViewById(rootView, id);
      if (replyFlag == null) {
        break missingId;
      }

      id = R.id.summaryLL;
      LinearLayout summaryLL = ViewBindings.findChildViewById(rootView, id);
      if (summaryLL == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast.
      return new ViewReplyContentLayout2Binding((LinearLayout) rootView, iconFont, ivClose, ivThumb,
          replyFlag, summaryLL, tvMsg, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
