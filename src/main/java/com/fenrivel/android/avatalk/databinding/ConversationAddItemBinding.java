/*
 * Wraps the conversation add row layout in a binding object; its RelativeLayout root holds an
 * IconfontTextView icon and a TextView item text. inflate creates the tree from
 * R.layout.conversation_add_item, and bind resolves both children before calling the private
 * constructor.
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ConversationAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView icon;

  @NonNull
  public final TextView itemText;

  /**
   * Fields are final and set once here, and bind is the only caller.
   */
  private ConversationAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView icon, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens in the next step and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.conversation_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationAddItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon lookup assigns its result straight to IconfontTextView. If a view with that id
    // exists but has another class, the assignment throws ClassCastException rather than breaking
    // out of the block.
    missingId: {
      id = R.id.icon;
      IconfontTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root cast requires the inflated top element to be a RelativeLayout.
      return new ConversationAddItemBinding((RelativeLayout) rootView, icon, itemText);
    }
    // id still holds icon or item_text, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
