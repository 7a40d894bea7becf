/*
 * Wraps the inflated VIP subscribe screen layout and gives typed, non-null access to its fourteen
 * named child views plus the RelativeLayout root. Both inflate overloads build the view tree and
 * hand it to bind. bind looks each view up by id in a fixed order and only calls the private
 * constructor once every lookup has succeeded. If any view is absent, bind reports the first
 * missing id in that order instead of returning a partly filled object, so a caller that gets an
 * instance back can use every field without null checks.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class FragmentVipSubscribeBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed out by getRoot; bind casts it to RelativeLayout only after
   * all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView optionsRecycler;

  @NonNull
  public final RecyclerView subPriceRecycler;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final AvatarFrameView userIcon;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final ShineTextView userNicknameTv;

  @NonNull
  public final TextView vipExpireDate;

  @NonNull
  public final VipView vipIcon;

  @NonNull
  public final TextView vipStateTxt;

  @NonNull
  public final TextView vipSubscribeHelpIcon;

  @NonNull
  public final LinearLayout vipSubscribeHelpLayout;

  /**
   * Private, so bind is the only way in, and bind reaches this constructor only when all fourteen
   * child views were found.
   */
  private FragmentVipSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView headerLeft, @NonNull TextView headerTitle,
      @NonNull RecyclerView optionsRecycler, @NonNull RecyclerView subPriceRecycler,
      @NonNull LinearLayout titleLayout, @NonNull View topView, @NonNull AvatarFrameView userIcon,
      @NonNull LinearLayout userInfoLayout, @NonNull ShineTextView userNicknameTv,
      @NonNull TextView vipExpireDate, @NonNull VipView vipIcon, @NonNull TextView vipStateTxt,
      @NonNull TextView vipSubscribeHelpIcon, @NonNull LinearLayout vipSubscribeHelpLayout) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.optionsRecycler = optionsRecycler;
    this.subPriceRecycler = subPriceRecycler;
    this.titleLayout = titleLayout;
    this.topView = topView;
    this.userIcon = userIcon;
    this.userInfoLayout = userInfoLayout;
    this.userNicknameTv = userNicknameTv;
    this.vipExpireDate = vipExpireDate;
    this.vipIcon = vipIcon;
    this.vipStateTxt = vipStateTxt;
    this.vipSubscribeHelpIcon = vipSubscribeHelpIcon;
    this.vipSubscribeHelpLayout = vipSubscribeHelpLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes get no LayoutParams from a container, so the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can create LayoutParams for the root
    // while LayoutInflater still returns the layout root rather than the parent; attaching is then
    // done separately by addView.
    View root = inflater.inflate(R.layout.fragment_vip_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipSubscribeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block with id still naming that view, while
    // full success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.header_left;
      // findChildViewById searches the root's children rather than the root itself and yields null
      // when nothing carries the id.
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.optionsRecycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      id = R.id.sub_price_recycler;
      RecyclerView subPriceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subPriceRecycler == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_icon;
      AvatarFrameView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_nickname_tv;
      ShineTextView userNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameTv == null) {
        break missingId;
      }

      id = R.id.vip_expire_date;
      TextView vipExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (vipExpireDate == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      VipView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_state_txt;
      TextView vipStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (vipStateTxt == null) {
        break missingId;
      }

      id = R.id.vip_subscribe_help_icon;
      TextView vipSubscribeHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipSubscribeHelpIcon == null) {
        break missingId;
      }

      id = R.id.vip_subscribe_help_layout;
      LinearLayout vipSubscribeHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipSubscribeHelpLayout == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException even
      // though all child views were found.
      return new FragmentVipSubscribeBinding((RelativeLayout) rootView, headerLeft, headerTitle,
          optionsRecycler, subPriceRecycler, titleLayout, topView, userIcon, userInfoLayout,
          userNicknameTv, vipExpireDate, vipIcon, vipStateTxt, vipSubscribeHelpIcon,
          vipSubscribeHelpLayout);
    }
    // getResourceName turns the numeric id into package:type/name form; if only vip_icon is
    // missing, the message ends in com.fenrivel.android.avatalk:id/vip_icon. When several are
    // missing, only the first one looked up is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
