/*
 * Holds typed references to the views of the custom_conversation_item layout, so callers reach
 * each row widget without repeated id lookups. Instances come only from inflate or bind. inflate
 * builds the view tree from the layout resource and hands its root to bind. bind finds fifteen
 * required children by id and throws if any is absent. The object never changes after
 * construction: every public field points into the tree returned by getRoot, and itemLeft is that
 * root itself rather than a child.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.UnreadView;
import com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSign;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView;

public final class CustomConversationItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object
   * that bind stores in itemLeft.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conversationAtMsg;

  @NonNull
  public final ConversationIconView conversationIcon;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final UnreadView conversationUnread;

  @NonNull
  public final HeadHallLiveSign headHallLiveSign;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final IconfontTextView iconFriend;

  @NonNull
  public final ImageView iconService;

  @NonNull
  public final IconfontTextView iconfDisturb;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tribeSign;

  @NonNull
  public final View viewUnreadDot;

  @NonNull
  public final VipView vipView;

  /**
   * Private so that every instance comes from bind, which has already checked each found child for
   * null.
   */
  private CustomConversationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conversationAtMsg, @NonNull ConversationIconView conversationIcon,
      @NonNull TextView conversationLastMsg, @NonNull TextView conversationTime,
      @NonNull TextView conversationTitle, @NonNull UnreadView conversationUnread,
      @NonNull HeadHallLiveSign headHallLiveSign, @NonNull FrameLayout iconContainer,
      @NonNull IconfontTextView iconFriend, @NonNull ImageView iconService,
      @NonNull IconfontTextView iconfDisturb, @NonNull RelativeLayout itemLeft,
      @NonNull LinearLayout titleContainer, @NonNull TextView tribeSign,
      @NonNull View viewUnreadDot, @NonNull VipView vipView) {
    this.rootView = rootView;
    this.conversationAtMsg = conversationAtMsg;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationUnread = conversationUnread;
    this.headHallLiveSign = headHallLiveSign;
    this.iconContainer = iconContainer;
    this.iconFriend = iconFriend;
    this.iconService = iconService;
    this.iconfDisturb = iconfDisturb;
    this.itemLeft = itemLeft;
    this.titleContainer = titleContainer;
    this.tribeSign = tribeSign;
    this.viewUnreadDot = viewUnreadDot;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout; the cast in bind guarantees the root
    // has that type.
    return rootView;
  }

  @NonNull
  public static CustomConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asks to attach. With true the
    // inflater would return parent instead of the layout's own root, and bind needs that root.
    // Passing parent still lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.custom_conversation_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
      // true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConversationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in a fixed order and only the first missing view is reported. For example,
    // if conversation_icon is absent, id is R.id.conversation_icon when control reaches the throw
    // below, whatever else is missing.
    missingId: {
      id = R.id.conversation_at_msg;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      TextView conversationAtMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationAtMsg == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      ConversationIconView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.headHallLiveSign;
      HeadHallLiveSign headHallLiveSign = ViewBindings.findChildViewById(rootView, id);
      if (headHallLiveSign == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.icon_friend;
      IconfontTextView iconFriend = ViewBindings.findChildViewById(rootView, id);
      if (iconFriend == null) {
        break missingId;
      }

      id = R.id.icon_service;
      ImageView iconService = ViewBindings.findChildViewById(rootView, id);
      if (iconService == null) {
        break missingId;
      }

      id = R.id.iconf_disturb;
      IconfontTextView iconfDisturb = ViewBindings.findChildViewById(rootView, id);
      if (iconfDisturb == null) {
        break missingId;
      }

      // The root fills this role, so no lookup or null check is needed. The cast throws
      // ClassCastException if the root is not a RelativeLayout. id keeps its previous value here,
      // which is harmless because no break follows from this step.
      RelativeLayout itemLeft = (RelativeLayout) rootView;

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tribeSign;
      TextView tribeSign = ViewBindings.findChildViewById(rootView, id);
      if (tribeSign == null) {
        break missingId;
      }

      id = R.id.view_unread_dot;
      View viewUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadDot == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the same cast of rootView supplies the
      // private root field.
      return new CustomConversationItemBinding((RelativeLayout) rootView, conversationAtMsg,
          conversationIcon, conversationLastMsg, conversationTime, conversationTitle,
          conversationUnread, headHallLiveSign, iconContainer, iconFriend, iconService, iconfDisturb,
          itemLeft, titleContainer, tribeSign, viewUnreadDot, vipView);
    }
    // Turns the numeric id into its package-qualified resource name for the message;
    // Resources.getResourceName throws NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, matching the null the lookup returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
