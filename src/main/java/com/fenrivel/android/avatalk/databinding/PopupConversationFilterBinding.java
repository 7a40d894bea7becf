/*
 * Holds the views of the conversation filter popup: a LinearLayout root and one RecyclerView for
 * the menu entries. inflate uses R.layout.popup_conversation_filter and then calls bind. bind
 * looks up the list and fails with a named exception if it is absent. The structure and lookup
 * rules match the add-conversation popup, but the layout resource differs.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class PopupConversationFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView popMenuList;

  private PopupConversationFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popMenuList) {
    this.rootView = rootView;
    this.popMenuList = popMenuList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConversationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConversationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. Attachment is a separate step taken
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_conversation_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConversationFilterBinding bind(@NonNull View rootView) {
    int id;
    // Exactly one lookup happens here, so a break always leaves id at R.id.pop_menu_list, and the
    // exception names that view.
    missingId: {
      id = R.id.pop_menu_list;
      RecyclerView popMenuList = ViewBindings.findChildViewById(rootView, id);
      if (popMenuList == null) {
        break missingId;
      }

      // This cast is what enforces that the layout's root is a LinearLayout; a different root
      // throws ClassCastException.
      return new PopupConversationFilterBinding((LinearLayout) rootView, popMenuList);
    }
    // Reached only when the list is missing; the ID is converted to "package:id/pop_menu_list"
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
