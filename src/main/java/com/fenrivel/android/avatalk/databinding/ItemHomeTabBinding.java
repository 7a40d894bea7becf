/*
 * Holds typed references to the views of the item_home_tab layout: a RelativeLayout root with a
 * content text, an icon and a title text. Both inflate overloads build the view tree and pass it
 * to bind, and bind can also be called on a view inflated elsewhere. bind looks up each required
 * child by id and builds the holder only when all are present. The root doubles as cardLayout, so
 * those two references are one object.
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

public final class ItemHomeTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardContent;

  @NonNull
  public final ImageView cardIcon;

  /**
   * Never looked up by id: bind assigns the cast root here, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final TextView cardTitle;

  private ItemHomeTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardContent,
      @NonNull ImageView cardIcon, @NonNull RelativeLayout cardLayout,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardIcon = cardIcon;
    this.cardLayout = cardLayout;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attaching happens through
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.card_content;
      TextView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another class throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout cardLayout = (RelativeLayout) rootView;

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      return new ItemHomeTabBinding((RelativeLayout) rootView, cardContent, cardIcon, cardLayout,
          cardTitle);
    }
    // Turns the id left in id back into its resource name. Example: with card_content found but
    // card_icon absent, id still holds R.id.card_icon, so the message names card_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
