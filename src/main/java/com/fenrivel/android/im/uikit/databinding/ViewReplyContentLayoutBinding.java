/*
 * Binds view_reply_content_layout, a ConstraintLayout root with an icon-font label, a close image,
 * a filterable thumbnail, a flag view, a message text and a user name. Every instance is built by
 * bind, reached directly or through the inflate overloads. bind resolves the six children one
 * after another and constructs the binding only when all are present. The first absent child ends
 * the process with an exception naming its id.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.R;

public final class ViewReplyContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView iconFont;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageFilterView ivThumb;

  /**
   * Declared as plain View, so the lookup for replyFlag accepts any view class.
   */
  @NonNull
  public final View replyFlag;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView userName;

  private ViewReplyContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView iconFont, @NonNull AppCompatImageView ivClose,
      @NonNull ImageFilterView ivThumb, @NonNull View replyFlag, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.iconFont = iconFont;
    this.ivClose = ivClose;
    this.ivThumb = ivThumb;
    this.replyFlag = replyFlag;
    this.tvMsg = tvMsg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReplyContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so its layout_ attributes give no layout params until
    // it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReplyContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params. The explicit addView attaches when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_reply_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReplyContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups go iconFont, ivClose, ivThumb, replyFlag, tvMsg, userName. The break leaves id at
    // the first one not found, and later ids are skipped.
    missingId: {
      id = R.id.iconFont;
      IconfontTextView iconFont = ViewBindings.findChildViewById(rootView, id);
      if (iconFont == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // Each typed lookup casts on assignment. A view with this id that is not an
      // AppCompatImageView throws ClassCastException rather than being reported as missing.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageFilterView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.replyFlag;
      View replyFlag = ViewBindings.findChildViewById(rootView, id);
      if (replyFlag == null) {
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

      // The root element must be a ConstraintLayout for this cast.
      return new ViewReplyContentLayoutBinding((ConstraintLayout) rootView, iconFont, ivClose,
          ivThumb, replyFlag, tvMsg, userName);
    }
    // The resource name comes from the id that was current when the break fired, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
