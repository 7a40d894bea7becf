/*
 * Binds the conversation filter row to typed fields: a ConstraintLayout holding an icon, a text
 * label, a tick and an unread marker. inflate builds it from R.layout.conversation_filter_item.
 * bind checks the four ids in the order icon, item_text, tick, unread, and the private constructor
 * stores the results.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ConversationFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView icon;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final IconfontTextView tick;

  /**
   * Typed only as View, so any widget class under the unread id satisfies the lookup.
   */
  @NonNull
  public final View unread;

  /**
   * Reached only from bind once all four children are known to be non-null.
   */
  private ConversationFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView icon, @NonNull TextView itemText, @NonNull IconfontTextView tick,
      @NonNull View unread) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemText = itemText;
    this.tick = tick;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: the inflater never attaches, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.conversation_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Trace: with icon and item_text present but tick absent, id ends as R.id.tick and unread is
    // never searched for.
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

      id = R.id.tick;
      IconfontTextView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ConversationFilterItemBinding((ConstraintLayout) rootView, icon, itemText, tick,
          unread);
    }
    // Only the first missing id is reported; a layout missing several views fails on the earliest
    // in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
