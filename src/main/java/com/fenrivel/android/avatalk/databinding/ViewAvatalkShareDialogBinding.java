/*
 * Wraps view_avatalk_share_dialog, a RelativeLayout with a title, a cancel icon and share rows,
 * each row a LinearLayout. inflate creates the view tree and hands it to bind. bind looks up all
 * twelve children one by one in field order and builds the binding only when every one is present.
 * At the first absent ID it stops and throws with that ID's resource name. The fields keep the
 * capitalised IDs of the layout unchanged.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ViewAvatalkShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The App and Customer rows also expose their icon and text views, while the Facebook, More,
   * SnapChat and Twitter rows expose only the row.
   */
  @NonNull
  public final ImageView AppShareIcon;

  @NonNull
  public final LinearLayout AppShareItem;

  @NonNull
  public final TextView AppShareText;

  /**
   * Typed as IconfontTextView, as is DialogCancel, so the lookup assignment fails with
   * ClassCastException if the layout uses another class under these IDs.
   */
  @NonNull
  public final IconfontTextView CustomerShareIcon;

  @NonNull
  public final LinearLayout CustomerShareItem;

  @NonNull
  public final TextView CustomerShareText;

  @NonNull
  public final IconfontTextView DialogCancel;

  @NonNull
  public final TextView DialogTitle;

  @NonNull
  public final LinearLayout FacebookShareItem;

  @NonNull
  public final LinearLayout MoreShareItem;

  @NonNull
  public final LinearLayout SnapChatShareItem;

  @NonNull
  public final LinearLayout TwitterShareItem;

  /**
   * Private, so instances come only from bind, which passes views already checked for presence.
   */
  private ViewAvatalkShareDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView AppShareIcon, @NonNull LinearLayout AppShareItem,
      @NonNull TextView AppShareText, @NonNull IconfontTextView CustomerShareIcon,
      @NonNull LinearLayout CustomerShareItem, @NonNull TextView CustomerShareText,
      @NonNull IconfontTextView DialogCancel, @NonNull TextView DialogTitle,
      @NonNull LinearLayout FacebookShareItem, @NonNull LinearLayout MoreShareItem,
      @NonNull LinearLayout SnapChatShareItem, @NonNull LinearLayout TwitterShareItem) {
    this.rootView = rootView;
    this.AppShareIcon = AppShareIcon;
    this.AppShareItem = AppShareItem;
    this.AppShareText = AppShareText;
    this.CustomerShareIcon = CustomerShareIcon;
    this.CustomerShareItem = CustomerShareItem;
    this.CustomerShareText = CustomerShareText;
    this.DialogCancel = DialogCancel;
    this.DialogTitle = DialogTitle;
    this.FacebookShareItem = FacebookShareItem;
    this.MoreShareItem = MoreShareItem;
    this.SnapChatShareItem = SnapChatShareItem;
    this.TwitterShareItem = TwitterShareItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatalkShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatalkShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.view_avatalk_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatalkShareDialogBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the throw below can name the one that failed.
      id = R.id.AppShareIcon;
      ImageView AppShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (AppShareIcon == null) {
        break missingId;
      }

      id = R.id.AppShareItem;
      LinearLayout AppShareItem = ViewBindings.findChildViewById(rootView, id);
      if (AppShareItem == null) {
        break missingId;
      }

      id = R.id.AppShareText;
      TextView AppShareText = ViewBindings.findChildViewById(rootView, id);
      if (AppShareText == null) {
        break missingId;
      }

      id = R.id.CustomerShareIcon;
      IconfontTextView CustomerShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (CustomerShareIcon == null) {
        break missingId;
      }

      id = R.id.CustomerShareItem;
      LinearLayout CustomerShareItem = ViewBindings.findChildViewById(rootView, id);
      if (CustomerShareItem == null) {
        break missingId;
      }

      id = R.id.CustomerShareText;
      TextView CustomerShareText = ViewBindings.findChildViewById(rootView, id);
      if (CustomerShareText == null) {
        break missingId;
      }

      id = R.id.DialogCancel;
      IconfontTextView DialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (DialogCancel == null) {
        break missingId;
      }

      id = R.id.DialogTitle;
      TextView DialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (DialogTitle == null) {
        break missingId;
      }

      // From here on only row containers are looked up, with no icon or text views for these rows.
      id = R.id.FacebookShareItem;
      LinearLayout FacebookShareItem = ViewBindings.findChildViewById(rootView, id);
      if (FacebookShareItem == null) {
        break missingId;
      }

      id = R.id.MoreShareItem;
      LinearLayout MoreShareItem = ViewBindings.findChildViewById(rootView, id);
      if (MoreShareItem == null) {
        break missingId;
      }

      id = R.id.SnapChatShareItem;
      LinearLayout SnapChatShareItem = ViewBindings.findChildViewById(rootView, id);
      if (SnapChatShareItem == null) {
        break missingId;
      }

      id = R.id.TwitterShareItem;
      LinearLayout TwitterShareItem = ViewBindings.findChildViewById(rootView, id);
      if (TwitterShareItem == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-ID exception.
      return new ViewAvatalkShareDialogBinding((RelativeLayout) rootView, AppShareIcon,
          AppShareItem, AppShareText, CustomerShareIcon, CustomerShareItem, CustomerShareText,
          DialogCancel, DialogTitle, FacebookShareItem, MoreShareItem, SnapChatShareItem,
          TwitterShareItem);
    }
    // For example, if only TwitterShareItem is absent, eleven lookups succeed, id ends as
    // R.id.TwitterShareItem and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
