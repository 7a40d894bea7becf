/*
 * Binds the home tab bar layout to typed fields: TextViews, an SVGAImageView, a RedDotView, a
 * RelativeLayout, two plain Views, an IconfontTextView and a MotionLayout, all under a
 * ConstraintLayout root. Both inflate overloads inflate adapter_home_tab_switch and pass its root
 * to bind. bind looks up the thirteen child views by id in declaration order, breaking out at the
 * first one not found so that id names it in the thrown exception. tabContent is not looked up but
 * taken from the root, so it and getRoot() return the same ConstraintLayout. The finished holder
 * keeps all fourteen views, plus the root, in final fields; showing tabs, dots or animation is
 * left to its callers.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.RedDotView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Every public field is final and set once in the private constructor. The only way to get an
 * instance is inflate or bind, which guarantee each field is non-null.
 */
public final class AdapterHomeTabSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audio;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView chatRoom;

  @NonNull
  public final SVGAImageView dailyTaskIcon;

  @NonNull
  public final RedDotView event;

  @NonNull
  public final RelativeLayout gameNewDotLayout;

  @NonNull
  public final TextView gameRoom;

  /**
   * Typed only as View, so callers get no subclass methods on indicator without a cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView newRedTip;

  @NonNull
  public final IconfontTextView switchSearch;

  @NonNull
  public final ConstraintLayout tabContent;

  @NonNull
  public final MotionLayout tabMotionLayout;

  /**
   * Also a plain View, for the same reason as indicator.
   */
  @NonNull
  public final View taskTip;

  @NonNull
  public final TextView tempView;

  private AdapterHomeTabSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audio, @NonNull TextView chat, @NonNull TextView chatRoom,
      @NonNull SVGAImageView dailyTaskIcon, @NonNull RedDotView event,
      @NonNull RelativeLayout gameNewDotLayout, @NonNull TextView gameRoom,
      @NonNull View indicator, @NonNull TextView newRedTip,
      @NonNull IconfontTextView switchSearch, @NonNull ConstraintLayout tabContent,
      @NonNull MotionLayout tabMotionLayout, @NonNull View taskTip, @NonNull TextView tempView) {
    this.rootView = rootView;
    this.audio = audio;
    this.chat = chat;
    this.chatRoom = chatRoom;
    this.dailyTaskIcon = dailyTaskIcon;
    this.event = event;
    this.gameNewDotLayout = gameNewDotLayout;
    this.gameRoom = gameRoom;
    this.indicator = indicator;
    this.newRedTip = newRedTip;
    this.switchSearch = switchSearch;
    this.tabContent = tabContent;
    this.tabMotionLayout = tabMotionLayout;
    this.taskTip = taskTip;
    this.tempView = tempView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeTabSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTabSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the tab bar root. Attaching to parent, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.adapter_home_tab_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTabSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen ids are checked in declaration order, from audio to temp_view. If more than one is
    // missing, only the earliest is reported; for example, with both chat and taskTip gone, the
    // message names chat.
    missingId: {
      id = R.id.audio;
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chatRoom;
      TextView chatRoom = ViewBindings.findChildViewById(rootView, id);
      if (chatRoom == null) {
        break missingId;
      }

      id = R.id.dailyTaskIcon;
      SVGAImageView dailyTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskIcon == null) {
        break missingId;
      }

      id = R.id.event;
      RedDotView event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.game_new_dot_layout;
      RelativeLayout gameNewDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameNewDotLayout == null) {
        break missingId;
      }

      id = R.id.gameRoom;
      TextView gameRoom = ViewBindings.findChildViewById(rootView, id);
      if (gameRoom == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The indicator lookup accepts any View type, so it fails only when the id is absent.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.new_red_tip;
      TextView newRedTip = ViewBindings.findChildViewById(rootView, id);
      if (newRedTip == null) {
        break missingId;
      }

      id = R.id.switchSearch;
      IconfontTextView switchSearch = ViewBindings.findChildViewById(rootView, id);
      if (switchSearch == null) {
        break missingId;
      }

      // The root view itself serves as the tab content container.
      ConstraintLayout tabContent = (ConstraintLayout) rootView;

      // id was last set for switchSearch. Setting it again here keeps the error path naming
      // tabMotionLayout if this lookup fails.
      id = R.id.tabMotionLayout;
      MotionLayout tabMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMotionLayout == null) {
        break missingId;
      }

      id = R.id.taskTip;
      View taskTip = ViewBindings.findChildViewById(rootView, id);
      if (taskTip == null) {
        break missingId;
      }

      id = R.id.temp_view;
      TextView tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. rootView is passed twice, once as the
      // root and once as tabContent.
      return new AdapterHomeTabSwitchBinding((ConstraintLayout) rootView, audio, chat, chatRoom,
          dailyTaskIcon, event, gameNewDotLayout, gameRoom, indicator, newRedTip, switchSearch,
          tabContent, tabMotionLayout, taskTip, tempView);
    }
    // Only reached through a break, so id holds the lookup that returned null and can be resolved
    // to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
