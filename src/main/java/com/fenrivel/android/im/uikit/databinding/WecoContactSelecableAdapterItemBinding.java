/*
 * Holds a selectable contact row whose root is a RelativeLayout, with references to its check box,
 * unread badge, avatar, city text and divider line. The selectableContactItem field is the root
 * itself rather than a separate child. Both inflate overloads hand the inflated root to bind. bind
 * either returns a fully populated instance or throws naming the first child it could not find.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.UnreadCountTextView;

/**
 * Code-generated view binding for the {@code weco_contact_selecable_adapter_item}
 * layout.
 */
public final class WecoContactSelecableAdapterItemBinding implements ViewBinding {
  /**
   * The row's outermost view, returned by getRoot and placed into the list by the caller.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox contactCheckBox;

  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by a lookup, so
   * it can never be missing.
   */
  @NonNull
  public final RelativeLayout selectableContactItem;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final View viewLine;

  private WecoContactSelecableAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox contactCheckBox, @NonNull UnreadCountTextView conversationUnread,
      @NonNull ImageView ivAvatar, @NonNull RelativeLayout selectableContactItem,
      @NonNull TextView tvCity, @NonNull View viewLine) {
    this.rootView = rootView;
    this.contactCheckBox = contactCheckBox;
    this.conversationUnread = conversationUnread;
    this.ivAvatar = ivAvatar;
    this.selectableContactItem = selectableContactItem;
    this.tvCity = tvCity;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params, leaving the caller to add the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.weco_contact_selecable_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoContactSelecableAdapterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order of lookups decides which id is reported: if both conversation_unread and tvCity are
    // absent, the message names conversation_unread.
    missingId: {
      id = R.id.contact_check_box;
      CheckBox contactCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (contactCheckBox == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This step neither changes id nor can miss a view, because the item is the root already in
      // hand.
      RelativeLayout selectableContactItem = (RelativeLayout) rootView;

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new WecoContactSelecableAdapterItemBinding((RelativeLayout) rootView, contactCheckBox,
          conversationUnread, ivAvatar, selectableContactItem, tvCity, viewLine);
    }
    // Only reached by a break, so id is the id of the failed lookup and is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
