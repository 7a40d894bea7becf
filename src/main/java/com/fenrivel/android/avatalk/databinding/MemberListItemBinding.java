/*
 * Binds the member list item layout: a ConstraintLayout root with an avatar frame, a description
 * text view, a name view of type ShineTextView and a VipView. Both inflate overloads end in bind,
 * which looks up avatar, tvDesc, tvName and vipView in that order. It returns an instance only
 * when all four are found, so none of the public fields is ever null.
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
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class MemberListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatar;

  @NonNull
  public final TextView tvDesc;

  /**
   * tvName is typed as ShineTextView, so a plain TextView under this id in the layout fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public final ShineTextView tvName;

  @NonNull
  public final VipView vipView;

  private MemberListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatar, @NonNull TextView tvDesc, @NonNull ShineTextView tvName,
      @NonNull VipView vipView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate keeps attachToRoot false so the returned view is the item root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Four checks in field order: if avatar is present but tvDesc is not, id ends on R.id.tvDesc
    // and the last two lookups are skipped.
    missingId: {
      id = R.id.avatar;
      AvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // All four children were found; the root cast still requires a ConstraintLayout.
      return new MemberListItemBinding((ConstraintLayout) rootView, avatar, tvDesc, tvName,
          vipView);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
