/*
 * Binds a conversation search row whose LinearLayout root holds a ConversationIconView, title and
 * subtitle TextViews and a divider View. Callers either inflate the layout, optionally attaching
 * it to a parent, or pass an existing root to bind. Both paths end in bind, which resolves the
 * children in the order icon, subtitle, title, divider. It throws a NullPointerException naming
 * the first one missing.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView;

public final class WecoItemConverationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationIconView conversationIcon;

  @NonNull
  public final TextView conversationSubTitle;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final View viewLine;

  private WecoItemConverationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationIconView conversationIcon, @NonNull TextView conversationSubTitle,
      @NonNull TextView conversationTitle, @NonNull LinearLayout llItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.conversationIcon = conversationIcon;
    this.conversationSubTitle = conversationSubTitle;
    this.conversationTitle = conversationTitle;
    this.llItem = llItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoItemConverationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoItemConverationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent, so bind gets the view
    // it expects; any attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.weco_item_converation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoItemConverationSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conversation_icon;
      // The lookup is generic, so a child with this ID but of another view type fails at this
      // assignment with ClassCastException rather than with the missing-view error.
      ConversationIconView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_sub_title;
      TextView conversationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationSubTitle == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      // llItem is the root cast to LinearLayout, not a child, so it needs no null check and is the
      // same object as getRoot().
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new WecoItemConverationSearchBinding((LinearLayout) rootView, conversationIcon,
          conversationSubTitle, conversationTitle, llItem, viewLine);
    }
    // getResourceName turns the integer ID into its full resource name for the message; this line
    // is reached only after a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
