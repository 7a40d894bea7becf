/*
 * Holds typed references to the root LinearLayout of R.layout.widget_richtext_toolbar and to nine
 * of its descendants, five of them RichTextToolbarItem types. Both inflate overloads inflate the
 * layout and pass the result to bind. Bind looks up each descendant by id in a fixed order and
 * constructs the binding only when all nine are found. A failed lookup ends bind with a
 * NullPointerException that names the missing id, so a returned binding never holds a null field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.ShadowView;
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.toolbaritems.RichTextToolbarItemAlbum;
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.toolbaritems.RichTextToolbarItemFont;
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.toolbaritems.RichTextToolbarItemLink;
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.toolbaritems.RichTextToolbarItemRedo;
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.toolbaritems.RichTextToolbarItemUndo;

public final class WidgetRichtextToolbarBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; none of the public fields holds the root, because
   * bind looks up descendants only.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with id divider satisfies the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ShadowView headerShadow;

  @NonNull
  public final RichTextToolbarItemAlbum iconfAlbum;

  @NonNull
  public final RichTextToolbarItemFont iconfFont;

  @NonNull
  public final RichTextToolbarItemLink iconfLink;

  @NonNull
  public final RichTextToolbarItemRedo iconfRedo;

  @NonNull
  public final RichTextToolbarItemUndo iconfUndo;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only once all nine
   * views are in hand.
   */
  private WidgetRichtextToolbarBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout header,
      @NonNull ShadowView headerShadow, @NonNull RichTextToolbarItemAlbum iconfAlbum,
      @NonNull RichTextToolbarItemFont iconfFont, @NonNull RichTextToolbarItemLink iconfLink,
      @NonNull RichTextToolbarItemRedo iconfRedo, @NonNull RichTextToolbarItemUndo iconfUndo) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.headerShadow = headerShadow;
    this.iconfAlbum = iconfAlbum;
    this.iconfFont = iconfFont;
    this.iconfLink = iconfLink;
    this.iconfRedo = iconfRedo;
    this.iconfUndo = iconfUndo;
  }

  /**
   * Returns the root as LinearLayout rather than the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static WidgetRichtextToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, because false is always passed; attaching happens
   * through addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static WidgetRichtextToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_richtext_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout happens only in the final return, so a root of another type surfaces
   * as ClassCastException only after all nine lookups succeed; a missing child is reported first.
   */
  @NonNull
  public static WidgetRichtextToolbarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Each break leaves this block with id set, and the return at its end means the throw below
    // runs only after such a break.
    missingId: {
      // findChildViewById searches the views below rootView and returns null when none has the id,
      // which is what each check below relies on.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        id = R.id.fragment_container;
        break missingId;
      }

      ConstraintLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      ShadowView headerShadow = ViewBindings.findChildViewById(rootView, R.id.header_shadow);
      if (headerShadow == null) {
        id = R.id.header_shadow;
        break missingId;
      }

      // The lookups follow the alphabetical order of the ids, and that order decides which id is
      // reported when several are absent: with both header and iconf_undo missing, the message
      // names header.
      RichTextToolbarItemAlbum iconfAlbum = ViewBindings.findChildViewById(rootView, R.id.iconf_album);
      if (iconfAlbum == null) {
        id = R.id.iconf_album;
        break missingId;
      }

      RichTextToolbarItemFont iconfFont = ViewBindings.findChildViewById(rootView, R.id.iconf_font);
      if (iconfFont == null) {
        id = R.id.iconf_font;
        break missingId;
      }

      RichTextToolbarItemLink iconfLink = ViewBindings.findChildViewById(rootView, R.id.iconf_link);
      if (iconfLink == null) {
        id = R.id.iconf_link;
        break missingId;
      }

      RichTextToolbarItemRedo iconfRedo = ViewBindings.findChildViewById(rootView, R.id.iconf_redo);
      if (iconfRedo == null) {
        id = R.id.iconf_redo;
        break missingId;
      }

      RichTextToolbarItemUndo iconfUndo = ViewBindings.findChildViewById(rootView, R.id.iconf_undo);
      if (iconfUndo == null) {
        id = R.id.iconf_undo;
        break missingId;
      }

      // Reached only when every lookup returned a view; a view found under an id but of the wrong
      // class has already thrown ClassCastException at its assignment.
      return new WidgetRichtextToolbarBinding((LinearLayout) rootView, divider, fragmentContainer,
          header, headerShadow, iconfAlbum, iconfFont, iconfLink, iconfRedo, iconfUndo);
    }
    // Resolves the int id to its package:type/entry name, so the message names the resource rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
