/*
 * Holds direct references to the views of the item_contact_list row, looked up once so callers
 * avoid repeated searches. inflate creates the row from the layout and hands its root to bind.
 * bind resolves all ten child views by id in a fixed order. It either builds the holder or throws,
 * naming the first id it could not find. The root must be a ConstraintLayout, since both the cast
 * in bind and getRoot assume that type.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSign;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.IDLevelView;

public final class ItemContactListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatar;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final HeadHallLiveSign headHallLiveSign;

  @NonNull
  public final TextView letter;

  @NonNull
  public final View line;

  @NonNull
  public final ShineTextView name;

  @NonNull
  public final LinearLayout nameIdContainer;

  @NonNull
  public final IDLevelView smartID;

  @NonNull
  public final TextView uid;

  @NonNull
  public final VipView vipView;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ItemContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatar, @NonNull ImageView checkbox,
      @NonNull HeadHallLiveSign headHallLiveSign, @NonNull TextView letter, @NonNull View line,
      @NonNull ShineTextView name, @NonNull LinearLayout nameIdContainer,
      @NonNull IDLevelView smartID, @NonNull TextView uid, @NonNull VipView vipView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkbox = checkbox;
    this.headHallLiveSign = headHallLiveSign;
    this.letter = letter;
    this.line = line;
    this.name = name;
    this.nameIdContainer = nameIdContainer;
    this.smartID = smartID;
    this.uid = uid;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the row root, not the parent, is returned and can be
    // bound; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_contact_list, parent, false);
    if (attachToParent) {
      // Because attaching is done by hand, parent must be non-null when attachToParent is true, or
      // this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView, and each lookup must succeed
      // before the next one runs.
      AvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.headHallLiveSign;
      HeadHallLiveSign headHallLiveSign = ViewBindings.findChildViewById(rootView, id);
      if (headHallLiveSign == null) {
        break missingId;
      }

      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      ShineTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_id_container;
      LinearLayout nameIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameIdContainer == null) {
        break missingId;
      }

      id = R.id.smartID;
      IDLevelView smartID = ViewBindings.findChildViewById(rootView, id);
      if (smartID == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemContactListBinding((ConstraintLayout) rootView, avatar, checkbox,
          headHallLiveSign, letter, line, name, nameIdContainer, smartID, uid, vipView);
    }
    // id still holds the resource of the lookup that failed, and getResourceName turns it into a
    // readable name for the message. For example, it holds R.id.letter if the first three views
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
