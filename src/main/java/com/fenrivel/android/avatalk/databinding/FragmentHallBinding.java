/*
 * Maps the fragment_hall layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_hall and always ends by calling bind; bind can also be used alone on a tree
 * inflated elsewhere. bind looks up each required descendant by id in a fixed order, and the
 * private constructor stores the results in public final fields, so callers reach views without
 * their own findViewById calls. Three included sub-layouts are held as their own binding objects
 * rather than as plain views. If a required view is absent, bind throws NullPointerException
 * naming the first missing id, so an instance exists only after every lookup has succeeded.
 */
package com.fenrivel.android.avatalk.databinding;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicRoomTitle;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.HallActivityView;
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.HallBroadcastView;
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.LuckyBoxCountDownMiniView;
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.LuckyBoxCountDownView;
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.NewGameGuideView;
import com.fenrivel.android.avatalk.view.NewGuideView;
import com.fenrivel.android.avatalk.view.combo.ComboSvgaView;
import com.fenrivel.android.avatalk.view.combo.ComboView;
import com.fenrivel.android.avatalk.view.game.GameFloatView;
import com.fenrivel.android.avatalk.view.hall.HallCountDownView;
import com.fenrivel.android.avatalk.view.recharge.MiniBanner;
import com.fenrivel.android.im.uikit.component.input.InputLayout;
import com.fenrivel.android.im.uikit.component.message.MessageLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds one final reference per bound view. Fields are set once in the constructor and never
 * reassigned, so an instance always describes the tree it was bound to, and a new inflation needs
 * a new binding.
 */
public final class FragmentHallBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind stores this same object in roomMainLayout as
   * well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised field name follows its layout id R.id.HallActView, like every other field here
   * follows its own id.
   */
  @NonNull
  public final HallActivityView HallActView;

  @NonNull
  public final AppCompatImageView HallGameView;

  @NonNull
  public final FrameLayout atmosphereBarLayout;

  /**
   * Barrier is a ConstraintLayout helper, but it is still a View, so bind finds it by id and a
   * missing barrier fails the binding like any visible view.
   */
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final Barrier barrierTitleend;

  @NonNull
  public final ImageView bottomAdd;

  @NonNull
  public final ImageView bottomFastGift;

  @NonNull
  public final ImageView bottomGift;

  @NonNull
  public final IconfontTextView bottomMessage;

  @NonNull
  public final IconfontTextView bottomOnMic;

  @NonNull
  public final HallBroadcastView broadcastView;

  @NonNull
  public final AppCompatImageView btnHallFollow;

  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final InputLayout chatInputLayout;

  @NonNull
  public final MessageLayout chatMessageLayout;

  @NonNull
  public final LinearLayout chatRoomMain;

  @NonNull
  public final ConstraintLayout chatRoomTitle;

  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final ConstraintLayout clUserOnline;

  @NonNull
  public final ComboSvgaView comboSvgaView;

  @NonNull
  public final ComboView comboView;

  @NonNull
  public final View endView;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final GameFloatView gameFloatView;

  @NonNull
  public final LinearLayout gameMicLayout;

  @NonNull
  public final SVGAImageView gifBg;

  @NonNull
  public final FrameLayout giftAnimationLayout;

  /**
   * Guidelines are held like ordinary views and are required in the same way.
   */
  @NonNull
  public final Guideline glUserOnline1;

  @NonNull
  public final Guideline glUserOnline2;

  @NonNull
  public final Group groupBossRank;

  @NonNull
  public final Group groupComboView;

  @NonNull
  public final LinearLayout guideActivityNotice;

  @NonNull
  public final NewGuideView guideSeat;

  @NonNull
  public final NewGuideView guideViewSudGameInputEnter;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HallCountDownView hallCountDown;

  @NonNull
  public final LinearLayout hallFloatView;

  @NonNull
  public final LinearLayout hallPkLayout;

  /**
   * Holds the binding of an included layout rather than a view. bind finds the included root by id
   * and passes it to LayoutHallRankBinding.bind, so the inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutHallRankBinding hallRankLayout;

  @NonNull
  public final AppCompatImageView headerBillboard;

  @NonNull
  public final IconfontTextView headerCopy;

  @NonNull
  public final FrameLayout highEnterBarLayout;

  @NonNull
  public final AppCompatImageView ivBgNoble;

  @NonNull
  public final ShapeableImageView ivBossRank;

  @NonNull
  public final AppCompatImageView ivBossRankBg;

  @NonNull
  public final AppCompatImageView ivBossRankFg;

  @NonNull
  public final AppCompatImageView ivFansClub;

  /**
   * Declared as plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View ivForeground;

  @NonNull
  public final IconfontTextView ivInputEmoji;

  @NonNull
  public final AppCompatImageView ivUserOnline;

  @NonNull
  public final FrameLayout lowEnterBarLayout;

  @NonNull
  public final LuckyBoxCountDownView luckyBoxCountDown;

  @NonNull
  public final LuckyBoxCountDownMiniView luckyBoxCountDownMini;

  @NonNull
  public final View menuRedDot;

  @NonNull
  public final MiniBanner miniFloatBanner;

  @NonNull
  public final NewGameGuideView newGameGuideView;

  @NonNull
  public final ConstraintLayout nobleSeats;

  @NonNull
  public final AppCompatTextView nobleSeatsText;

  @NonNull
  public final AppCompatTextView onlineMemberTv;

  /**
   * Binding of another included layout, built in bind from the view found under R.id.pk_layout.
   */
  @NonNull
  public final FragmentHallPkBinding pkLayout;

  @NonNull
  public final RecyclerView pkMemberRecycler;

  @NonNull
  public final LinearLayout roomInputLayout;

  /**
   * Same object as rootView: bind takes it from rootView by cast instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout roomMainLayout;

  @NonNull
  public final LinearLayout roomMikeLayout;

  @NonNull
  public final RecyclerView roomVoiceMembersRecycler;

  @NonNull
  public final RelativeLayout scrollview;

  @NonNull
  public final View strtView;

  /**
   * Binding of the included layout found under R.id.super_layout, built in bind by
   * HallSuperMemberBinding.bind.
   */
  @NonNull
  public final HallSuperMemberBinding superLayout;

  @NonNull
  public final FrameLayout svgaAnimationLayout;

  @NonNull
  public final AppCompatImageView titleMenu;

  @NonNull
  public final AppCompatImageView titleShare;

  @NonNull
  public final TextView tvInputLayout;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final AppCompatTextView tvRoomName;

  @NonNull
  public final View viewUnread;

  @NonNull
  public final MusicRoomTitle vMusicFloat;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null. The parameter order must match the argument list in bind
   * exactly. Many neighbouring parameters share a type, for example several AppCompatImageView and
   * FrameLayout parameters, so a swap would still compile but would wire fields to the wrong
   * views.
   */
  private FragmentHallBinding(@NonNull ConstraintLayout rootView,
      @NonNull HallActivityView HallActView, @NonNull AppCompatImageView HallGameView,
      @NonNull FrameLayout atmosphereBarLayout, @NonNull Barrier barrierTitle,
      @NonNull Barrier barrierTitleend, @NonNull ImageView bottomAdd,
      @NonNull ImageView bottomFastGift, @NonNull ImageView bottomGift,
      @NonNull IconfontTextView bottomMessage, @NonNull IconfontTextView bottomOnMic,
      @NonNull HallBroadcastView broadcastView, @NonNull AppCompatImageView btnHallFollow,
      @NonNull FrameLayout canvasContainer, @NonNull InputLayout chatInputLayout,
      @NonNull MessageLayout chatMessageLayout, @NonNull LinearLayout chatRoomMain,
      @NonNull ConstraintLayout chatRoomTitle, @NonNull ConstraintLayout clFollow,
      @NonNull ConstraintLayout clUserOnline, @NonNull ComboSvgaView comboSvgaView,
      @NonNull ComboView comboView, @NonNull View endView, @NonNull FrameLayout gameContainer,
      @NonNull GameFloatView gameFloatView, @NonNull LinearLayout gameMicLayout,
      @NonNull SVGAImageView gifBg, @NonNull FrameLayout giftAnimationLayout,
      @NonNull Guideline glUserOnline1, @NonNull Guideline glUserOnline2,
      @NonNull Group groupBossRank, @NonNull Group groupComboView,
      @NonNull LinearLayout guideActivityNotice, @NonNull NewGuideView guideSeat,
      @NonNull NewGuideView guideViewSudGameInputEnter, @NonNull Guideline guideline,
      @NonNull HallCountDownView hallCountDown, @NonNull LinearLayout hallFloatView,
      @NonNull LinearLayout hallPkLayout, @NonNull LayoutHallRankBinding hallRankLayout,
      @NonNull AppCompatImageView headerBillboard, @NonNull IconfontTextView headerCopy,
      @NonNull FrameLayout highEnterBarLayout, @NonNull AppCompatImageView ivBgNoble,
      @NonNull ShapeableImageView ivBossRank, @NonNull AppCompatImageView ivBossRankBg,
      @NonNull AppCompatImageView ivBossRankFg, @NonNull AppCompatImageView ivFansClub,
      @NonNull View ivForeground, @NonNull IconfontTextView ivInputEmoji,
      @NonNull AppCompatImageView ivUserOnline, @NonNull FrameLayout lowEnterBarLayout,
      @NonNull LuckyBoxCountDownView luckyBoxCountDown,
      @NonNull LuckyBoxCountDownMiniView luckyBoxCountDownMini, @NonNull View menuRedDot,
      @NonNull MiniBanner miniFloatBanner, @NonNull NewGameGuideView newGameGuideView,
      @NonNull ConstraintLayout nobleSeats, @NonNull AppCompatTextView nobleSeatsText,
      @NonNull AppCompatTextView onlineMemberTv, @NonNull FragmentHallPkBinding pkLayout,
      @NonNull RecyclerView pkMemberRecycler, @NonNull LinearLayout roomInputLayout,
      @NonNull ConstraintLayout roomMainLayout, @NonNull LinearLayout roomMikeLayout,
      @NonNull RecyclerView roomVoiceMembersRecycler, @NonNull RelativeLayout scrollview,
      @NonNull View strtView, @NonNull HallSuperMemberBinding superLayout,
      @NonNull FrameLayout svgaAnimationLayout, @NonNull AppCompatImageView titleMenu,
      @NonNull AppCompatImageView titleShare, @NonNull TextView tvInputLayout,
      @NonNull TextView tvRoomId, @NonNull AppCompatTextView tvRoomName,
      @NonNull View viewUnread, @NonNull MusicRoomTitle vMusicFloat) {
    // Each argument goes to the field of the same name with no check or copy; nulls were already
    // rejected in bind.
    this.rootView = rootView;
    this.HallActView = HallActView;
    this.HallGameView = HallGameView;
    this.atmosphereBarLayout = atmosphereBarLayout;
    this.barrierTitle = barrierTitle;
    this.barrierTitleend = barrierTitleend;
    this.bottomAdd = bottomAdd;
    this.bottomFastGift = bottomFastGift;
    this.bottomGift = bottomGift;
    this.bottomMessage = bottomMessage;
    this.bottomOnMic = bottomOnMic;
    this.broadcastView = broadcastView;
    this.btnHallFollow = btnHallFollow;
    this.canvasContainer = canvasContainer;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.chatRoomMain = chatRoomMain;
    this.chatRoomTitle = chatRoomTitle;
    this.clFollow = clFollow;
    this.clUserOnline = clUserOnline;
    this.comboSvgaView = comboSvgaView;
    this.comboView = comboView;
    this.endView = endView;
    this.gameContainer = gameContainer;
    this.gameFloatView = gameFloatView;
    this.gameMicLayout = gameMicLayout;
    this.gifBg = gifBg;
    this.giftAnimationLayout = giftAnimationLayout;
    this.glUserOnline1 = glUserOnline1;
    this.glUserOnline2 = glUserOnline2;
    this.groupBossRank = groupBossRank;
    this.groupComboView = groupComboView;
    this.guideActivityNotice = guideActivityNotice;
    this.guideSeat = guideSeat;
    this.guideViewSudGameInputEnter = guideViewSudGameInputEnter;
    this.guideline = guideline;
    this.hallCountDown = hallCountDown;
    this.hallFloatView = hallFloatView;
    this.hallPkLayout = hallPkLayout;
    this.hallRankLayout = hallRankLayout;
    this.headerBillboard = headerBillboard;
    this.headerCopy = headerCopy;
    this.highEnterBarLayout = highEnterBarLayout;
    this.ivBgNoble = ivBgNoble;
    this.ivBossRank = ivBossRank;
    this.ivBossRankBg = ivBossRankBg;
    this.ivBossRankFg = ivBossRankFg;
    this.ivFansClub = ivFansClub;
    this.ivForeground = ivForeground;
    this.ivInputEmoji = ivInputEmoji;
    this.ivUserOnline = ivUserOnline;
    this.lowEnterBarLayout = lowEnterBarLayout;
    this.luckyBoxCountDown = luckyBoxCountDown;
    this.luckyBoxCountDownMini = luckyBoxCountDownMini;
    this.menuRedDot = menuRedDot;
    this.miniFloatBanner = miniFloatBanner;
    this.newGameGuideView = newGameGuideView;
    this.nobleSeats = nobleSeats;
    this.nobleSeatsText = nobleSeatsText;
    this.onlineMemberTv = onlineMemberTv;
    this.pkLayout = pkLayout;
    this.pkMemberRecycler = pkMemberRecycler;
    this.roomInputLayout = roomInputLayout;
    this.roomMainLayout = roomMainLayout;
    this.roomMikeLayout = roomMikeLayout;
    this.roomVoiceMembersRecycler = roomVoiceMembersRecycler;
    this.scrollview = scrollview;
    this.strtView = strtView;
    this.superLayout = superLayout;
    this.svgaAnimationLayout = svgaAnimationLayout;
    this.titleMenu = titleMenu;
    this.titleShare = titleShare;
    this.tvInputLayout = tvInputLayout;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.viewUnread = viewUnread;
    this.vMusicFloat = vMusicFloat;
  }

  /**
   * Returns the top of the bound tree. Its declared type is ConstraintLayout because bind casts
   * the root to that class before building the instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater has no parent to
   * build the root's layout params from, so the caller has to attach and size the returned root
   * itself.
   */
  @NonNull
  public static FragmentHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false. With
   * true, parent.addView is called, and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root and not
    // parent. Passing parent still lets it create layout params for the root that suit that
    // parent. Attaching, when asked for, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_hall, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root as the view handed to bind. addView with no index puts
      // it after parent's existing children.
      parent.addView(root);
    }
    // bind runs after any attaching. If bind throws, a root that was already added stays inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example the result of inflate above.
   * Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView, and
   * the first null ends the attempt. rootView must also be a ConstraintLayout. Otherwise the cast
   * for roomMainLayout throws ClassCastException once the lookups before it have passed.
   */
  @NonNull
  public static FragmentHallBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block with its id for the error below.
    int id;
    // Labeled block: break missingId jumps past the return to the statements after the block. The
    // locals declared inside go out of scope there, so only id carries information out.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the id whose lookup
      // just failed.
      id = R.id.HallActView;
      // findChildViewById returns its match typed as the receiving variable. A view of an
      // unrelated class under this id therefore fails with ClassCastException at the assignment,
      // not with the missing-view error.
      HallActivityView HallActView = ViewBindings.findChildViewById(rootView, id);
      // A null means no view below rootView has this id. Because this is the first check, a
      // rootView that is not a ViewGroup also stops here, since the library lookup then finds
      // nothing.
      if (HallActView == null) {
        break missingId;
      }

      // The remaining lookups repeat the same pattern, and their order decides which id is
      // reported when several views are missing. For example, if both bottom_add and tv_room_id
      // were absent, the loop breaks at bottom_add and tv_room_id is never checked.
      id = R.id.HallGameView;
      AppCompatImageView HallGameView = ViewBindings.findChildViewById(rootView, id);
      if (HallGameView == null) {
        break missingId;
      }

      // R.id constants keep the layout's id spelling, here with underscores, while the fields use
      // camel case. Renaming or removing the id in the layout removes the constant and stops this
      // line from compiling.
      id = R.id.atmosphere_bar_layout;
      FrameLayout atmosphereBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier_title;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.barrier_titleend;
      Barrier barrierTitleend = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleend == null) {
        break missingId;
      }

      id = R.id.bottom_add;
      ImageView bottomAdd = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdd == null) {
        break missingId;
      }

      id = R.id.bottom_fast_gift;
      ImageView bottomFastGift = ViewBindings.findChildViewById(rootView, id);
      if (bottomFastGift == null) {
        break missingId;
      }

      id = R.id.bottom_gift;
      ImageView bottomGift = ViewBindings.findChildViewById(rootView, id);
      if (bottomGift == null) {
        break missingId;
      }

      id = R.id.bottom_message;
      IconfontTextView bottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessage == null) {
        break missingId;
      }

      id = R.id.bottom_on_mic;
      IconfontTextView bottomOnMic = ViewBindings.findChildViewById(rootView, id);
      if (bottomOnMic == null) {
        break missingId;
      }

      id = R.id.broadcast_view;
      HallBroadcastView broadcastView = ViewBindings.findChildViewById(rootView, id);
      if (broadcastView == null) {
        break missingId;
      }

      id = R.id.btnHallFollow;
      AppCompatImageView btnHallFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnHallFollow == null) {
        break missingId;
      }

      id = R.id.canvasContainer;
      FrameLayout canvasContainer = ViewBindings.findChildViewById(rootView, id);
      if (canvasContainer == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      InputLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      MessageLayout chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_room_main;
      LinearLayout chatRoomMain = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomMain == null) {
        break missingId;
      }

      id = R.id.chat_room_title;
      ConstraintLayout chatRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomTitle == null) {
        break missingId;
      }

      id = R.id.cl_follow;
      ConstraintLayout clFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.cl_user_online;
      ConstraintLayout clUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (clUserOnline == null) {
        break missingId;
      }

      id = R.id.comboSvgaView;
      ComboSvgaView comboSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (comboSvgaView == null) {
        break missingId;
      }

      id = R.id.comboView;
      ComboView comboView = ViewBindings.findChildViewById(rootView, id);
      if (comboView == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under this id passes the lookup.
      id = R.id.endView;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.gameContainer;
      FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.gameFloatView;
      GameFloatView gameFloatView = ViewBindings.findChildViewById(rootView, id);
      if (gameFloatView == null) {
        break missingId;
      }

      id = R.id.game_mic_layout;
      LinearLayout gameMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameMicLayout == null) {
        break missingId;
      }

      id = R.id.gifBg;
      SVGAImageView gifBg = ViewBindings.findChildViewById(rootView, id);
      if (gifBg == null) {
        break missingId;
      }

      id = R.id.gift_animation_layout;
      FrameLayout giftAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationLayout == null) {
        break missingId;
      }

      id = R.id.gl_user_online1;
      Guideline glUserOnline1 = ViewBindings.findChildViewById(rootView, id);
      if (glUserOnline1 == null) {
        break missingId;
      }

      id = R.id.gl_user_online2;
      Guideline glUserOnline2 = ViewBindings.findChildViewById(rootView, id);
      if (glUserOnline2 == null) {
        break missingId;
      }

      // Group ids must also exist in the inflated tree, and a missing one breaks out of the block
      // like a missing visible view.
      id = R.id.group_boss_rank;
      Group groupBossRank = ViewBindings.findChildViewById(rootView, id);
      if (groupBossRank == null) {
        break missingId;
      }

      id = R.id.groupComboView;
      Group groupComboView = ViewBindings.findChildViewById(rootView, id);
      if (groupComboView == null) {
        break missingId;
      }

      id = R.id.guide_activity_notice;
      LinearLayout guideActivityNotice = ViewBindings.findChildViewById(rootView, id);
      if (guideActivityNotice == null) {
        break missingId;
      }

      // guideSeat and guideViewSudGameInputEnter share the NewGuideView type and differ only by
      // id. Swapping the ids would still compile and would bind each field to the other view.
      id = R.id.guideSeat;
      NewGuideView guideSeat = ViewBindings.findChildViewById(rootView, id);
      if (guideSeat == null) {
        break missingId;
      }

      id = R.id.guideViewSudGameInputEnter;
      NewGuideView guideViewSudGameInputEnter = ViewBindings.findChildViewById(rootView, id);
      if (guideViewSudGameInputEnter == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hall_count_down;
      HallCountDownView hallCountDown = ViewBindings.findChildViewById(rootView, id);
      if (hallCountDown == null) {
        break missingId;
      }

      id = R.id.hall_float_view;
      LinearLayout hallFloatView = ViewBindings.findChildViewById(rootView, id);
      if (hallFloatView == null) {
        break missingId;
      }

      id = R.id.hall_pk_layout;
      LinearLayout hallPkLayout = ViewBindings.findChildViewById(rootView, id);
      if (hallPkLayout == null) {
        break missingId;
      }

      id = R.id.hall_rank_layout;
      // Included layout: its root is found as a plain View, because the typed access comes from
      // the binding built next.
      View hallRankView = ViewBindings.findChildViewById(rootView, id);
      if (hallRankView == null) {
        break missingId;
      }
      // LayoutHallRankBinding.bind handles the inner lookups. It runs before header_billboard and
      // all later ids are checked, so any exception it throws leaves those views unchecked, and
      // the exception is not turned into the missing-view error below.
      LayoutHallRankBinding hallRankLayout = LayoutHallRankBinding.bind(hallRankView);

      id = R.id.header_billboard;
      AppCompatImageView headerBillboard = ViewBindings.findChildViewById(rootView, id);
      if (headerBillboard == null) {
        break missingId;
      }

      id = R.id.header_copy;
      IconfontTextView headerCopy = ViewBindings.findChildViewById(rootView, id);
      if (headerCopy == null) {
        break missingId;
      }

      id = R.id.high_enter_bar_layout;
      FrameLayout highEnterBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (highEnterBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg_noble;
      AppCompatImageView ivBgNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivBgNoble == null) {
        break missingId;
      }

      // ShapeableImageView comes from the Material components library. As with the other types,
      // the view under this id must be that class or a subclass.
      id = R.id.iv_boss_rank;
      ShapeableImageView ivBossRank = ViewBindings.findChildViewById(rootView, id);
      if (ivBossRank == null) {
        break missingId;
      }

      id = R.id.iv_boss_rank_bg;
      AppCompatImageView ivBossRankBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBossRankBg == null) {
        break missingId;
      }

      id = R.id.iv_boss_rank_fg;
      AppCompatImageView ivBossRankFg = ViewBindings.findChildViewById(rootView, id);
      if (ivBossRankFg == null) {
        break missingId;
      }

      id = R.id.iv_fans_club;
      AppCompatImageView ivFansClub = ViewBindings.findChildViewById(rootView, id);
      if (ivFansClub == null) {
        break missingId;
      }

      id = R.id.ivForeground;
      View ivForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivForeground == null) {
        break missingId;
      }

      id = R.id.iv_input_emoji;
      IconfontTextView ivInputEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivInputEmoji == null) {
        break missingId;
      }

      id = R.id.iv_user_online;
      AppCompatImageView ivUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivUserOnline == null) {
        break missingId;
      }

      id = R.id.low_enter_bar_layout;
      FrameLayout lowEnterBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowEnterBarLayout == null) {
        break missingId;
      }

      // lucky_box_count_down and lucky_box_count_down_mini are separate ids with separate types,
      // and each is required on its own.
      id = R.id.lucky_box_count_down;
      LuckyBoxCountDownView luckyBoxCountDown = ViewBindings.findChildViewById(rootView, id);
      if (luckyBoxCountDown == null) {
        break missingId;
      }

      id = R.id.lucky_box_count_down_mini;
      LuckyBoxCountDownMiniView luckyBoxCountDownMini = ViewBindings.findChildViewById(rootView, id);
      if (luckyBoxCountDownMini == null) {
        break missingId;
      }

      id = R.id.menu_red_dot;
      View menuRedDot = ViewBindings.findChildViewById(rootView, id);
      if (menuRedDot == null) {
        break missingId;
      }

      id = R.id.miniFloatBanner;
      MiniBanner miniFloatBanner = ViewBindings.findChildViewById(rootView, id);
      if (miniFloatBanner == null) {
        break missingId;
      }

      id = R.id.newGameGuideView;
      NewGameGuideView newGameGuideView = ViewBindings.findChildViewById(rootView, id);
      if (newGameGuideView == null) {
        break missingId;
      }

      id = R.id.nobleSeats;
      ConstraintLayout nobleSeats = ViewBindings.findChildViewById(rootView, id);
      if (nobleSeats == null) {
        break missingId;
      }

      id = R.id.nobleSeatsText;
      AppCompatTextView nobleSeatsText = ViewBindings.findChildViewById(rootView, id);
      if (nobleSeatsText == null) {
        break missingId;
      }

      id = R.id.online_member_tv;
      AppCompatTextView onlineMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineMemberTv == null) {
        break missingId;
      }

      id = R.id.pk_layout;
      // Second included layout, found as a plain View like hall_rank_layout.
      View pkLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (pkLayoutView == null) {
        break missingId;
      }
      // Built before pk_member_recycler is checked, so a failure inside FragmentHallPkBinding.bind
      // hides the state of every later view.
      FragmentHallPkBinding pkLayout = FragmentHallPkBinding.bind(pkLayoutView);

      id = R.id.pk_member_recycler;
      RecyclerView pkMemberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pkMemberRecycler == null) {
        break missingId;
      }

      id = R.id.room_input_layout;
      LinearLayout roomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomInputLayout == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // rootView and never matches rootView itself. No break can come from this step. A rootView
      // that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout roomMainLayout = (ConstraintLayout) rootView;

      id = R.id.room_mike_layout;
      LinearLayout roomMikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomMikeLayout == null) {
        break missingId;
      }

      id = R.id.room_voice_members_recycler;
      RecyclerView roomVoiceMembersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (roomVoiceMembersRecycler == null) {
        break missingId;
      }

      id = R.id.scrollview;
      RelativeLayout scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.strtView;
      View strtView = ViewBindings.findChildViewById(rootView, id);
      if (strtView == null) {
        break missingId;
      }

      id = R.id.super_layout;
      // Third included layout root, found as a plain View.
      View superLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (superLayoutView == null) {
        break missingId;
      }
      // As with the other included bindings, this call runs in the middle of the sequence, so the
      // ids after it are checked only if it returns.
      HallSuperMemberBinding superLayout = HallSuperMemberBinding.bind(superLayoutView);

      id = R.id.svga_animation_layout;
      FrameLayout svgaAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnimationLayout == null) {
        break missingId;
      }

      id = R.id.title_menu;
      AppCompatImageView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      id = R.id.title_share;
      AppCompatImageView titleShare = ViewBindings.findChildViewById(rootView, id);
      if (titleShare == null) {
        break missingId;
      }

      // tv_input_layout and tv_room_id are typed as TextView, while tv_room_name is
      // AppCompatTextView. Each variable's type must fit the class the layout uses for that id.
      id = R.id.tv_input_layout;
      TextView tvInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required view and every included
      // binding was obtained.
      id = R.id.v_music_float;
      MusicRoomTitle vMusicFloat = ViewBindings.findChildViewById(rootView, id);
      if (vMusicFloat == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. rootView is cast again for the rootView field.
      // It already passed the same cast for roomMainLayout, so this cast cannot fail, and both
      // fields hold one object.
      return new FragmentHallBinding((ConstraintLayout) rootView, HallActView, HallGameView,
          atmosphereBarLayout, barrierTitle, barrierTitleend, bottomAdd, bottomFastGift, bottomGift,
          bottomMessage, bottomOnMic, broadcastView, btnHallFollow, canvasContainer,
          chatInputLayout, chatMessageLayout, chatRoomMain, chatRoomTitle, clFollow, clUserOnline,
          comboSvgaView, comboView, endView, gameContainer, gameFloatView, gameMicLayout, gifBg,
          giftAnimationLayout, glUserOnline1, glUserOnline2, groupBossRank, groupComboView,
          guideActivityNotice, guideSeat, guideViewSudGameInputEnter, guideline, hallCountDown,
          hallFloatView, hallPkLayout, hallRankLayout, headerBillboard, headerCopy,
          highEnterBarLayout, ivBgNoble, ivBossRank, ivBossRankBg, ivBossRankFg, ivFansClub,
          ivForeground, ivInputEmoji, ivUserOnline, lowEnterBarLayout, luckyBoxCountDown,
          luckyBoxCountDownMini, menuRedDot, miniFloatBanner, newGameGuideView, nobleSeats,
          nobleSeatsText, onlineMemberTv, pkLayout, pkMemberRecycler, roomInputLayout,
          roomMainLayout, roomMikeLayout, roomVoiceMembersRecycler, scrollview, strtView,
          superLayout, svgaAnimationLayout, titleMenu, titleShare, tvInputLayout, tvRoomId,
          tvRoomName, viewUnread, vMusicFloat);
    }
    // Only reached after a break, so id holds the first required view that was not found; views
    // later in the order are never checked. getResourceName gives the full "package:type/entry"
    // form. For example, a missing bottom_gift would show as
    // "com.fenrivel.android.avatalk:id/bottom_gift".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced, so callers handling a
    // failed bind must catch that type. The id always comes from an R.id constant, so
    // getResourceName has a name to return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
