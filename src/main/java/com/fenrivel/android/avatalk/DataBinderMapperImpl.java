/*
 * Maps layout resource ids and root-view tags to binding objects for the androidx data binding
 * framework. getDataBinder turns an R.layout id into a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires the root view to carry a tag. It then sends the call, by
 * (internalId - 1) / 50, to one of three helper switches; each builds a binding only when the tag
 * string matches its layout exactly and throws otherwise. getLayoutId goes the other way, from tag
 * string to R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * binding-variable id into its name through InnerBrLookup. collectDependencies returns mapper
 * instances of other modules so their layouts can be resolved.
 */
package com.fenrivel.android.avatalk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every method reads only the static tables of this class and its two
 * nested classes. One instance can therefore answer any number of calls, and results do not depend
 * on which instance is asked. The JVM runs the static initializers once, before first use, so no
 * setup call is needed before getDataBinder or getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids run from 1 to 116 without gaps, in the same order as the puts below and the
     * cases of the three helpers. They must stay above 0, because getDataBinder reads 0, the
     * default of SparseIntArray.get, as a layout this class does not handle. The id also picks the
     * helper: (1 - 1) / 50 = 0, so id 1 is served by internalGetViewDataBinding0.
     */
    private static final int LAYOUT_ACCOUNTFRAGMENTFORGETPASSWORDLAYOUT = 1;
    private static final int LAYOUT_ACTIVITYALBUMFEED = 2;
    private static final int LAYOUT_ACTIVITYALLTASKPAGELAYOUT = 3;
    private static final int LAYOUT_ACTIVITYCERTLIST = 4;
    private static final int LAYOUT_ACTIVITYCHATMAIN = 5;
    private static final int LAYOUT_ACTIVITYMYQRCODE = 6;
    private static final int LAYOUT_ACTIVITYNICKNAMEEDITLAYOUT = 7;
    private static final int LAYOUT_ACTIVITYQRSCAN = 8;
    private static final int LAYOUT_ACTIVITYQRSCANRESULT = 9;
    private static final int LAYOUT_ACTIVITYUSERINFOEDITLAYOUT = 10;
    private static final int LAYOUT_ACTIVITYUSERINFOLAYOUT = 11;
    private static final int LAYOUT_ACTIVITYWORLDSHARE = 12;
    private static final int LAYOUT_ADAPTERAVATARLISTITEM = 13;
    private static final int LAYOUT_ADAPTERDAILYTASKITEM = 14;
    private static final int LAYOUT_ADAPTERDAYSREWARD = 15;
    private static final int LAYOUT_ADAPTERHOMEHALLV533ITEM = 16;
    private static final int LAYOUT_ADAPTERPOPMENULANGUAGEITEM = 17;
    private static final int LAYOUT_DIALOGCOMMONSHARENOBLE = 18;
    private static final int LAYOUT_DIALOGCOMMONSHAREWEB2 = 19;
    /**
     * Id 20: (20 - 1) / 50 = 0, so its case sits in internalGetViewDataBinding0. It is the only
     * layout whose expected tag starts with "layout-land/" instead of "layout/".
     */
    private static final int LAYOUT_DIALOGCOMMONSHAREWEB3 = 20;
    private static final int LAYOUT_DIALOGCREATEHALL = 21;
    private static final int LAYOUT_DIALOGCREATEHALLRULE = 22;
    private static final int LAYOUT_DIALOGDAILYTASKLAYOUT = 23;
    private static final int LAYOUT_DIALOGFIRSTRECHARGEAWARDS = 24;
    private static final int LAYOUT_DIALOGMODIFYTRIBENOTICELAYOUT = 25;
    private static final int LAYOUT_DIALOGMUSICPLAYNEW = 26;
    private static final int LAYOUT_DIALOGPARTYCOMMONOPTIONS = 27;
    private static final int LAYOUT_DIALOGTRIBERULELAYOUT = 28;
    private static final int LAYOUT_DIALOGUPDATEAPP = 29;
    private static final int LAYOUT_FRAGMENTALBUMPERMISSION = 30;
    private static final int LAYOUT_FRAGMENTANCHORASSIGNLAYOUT = 31;
    private static final int LAYOUT_FRAGMENTANCHORCENTERRECORDERLAYOUT = 32;
    private static final int LAYOUT_FRAGMENTANCHORMANAGERLAYOUT = 33;
    private static final int LAYOUT_FRAGMENTCACHEUSERLOGIN = 34;
    private static final int LAYOUT_FRAGMENTCREATETRIBELAYOUT = 35;
    private static final int LAYOUT_FRAGMENTFILTER = 36;
    private static final int LAYOUT_FRAGMENTFILTERMULTIPIC = 37;
    private static final int LAYOUT_FRAGMENTGAMEH5LAYOUT = 38;
    private static final int LAYOUT_FRAGMENTGROWLAYOUT = 39;
    private static final int LAYOUT_FRAGMENTHALLFOLLOWLISTLAYOUT = 40;
    private static final int LAYOUT_FRAGMENTHALLOPERATIONHISTORY = 41;
    private static final int LAYOUT_FRAGMENTLAYOUTALBUM = 42;
    private static final int LAYOUT_FRAGMENTLAYOUTALBUMSELECT = 43;
    private static final int LAYOUT_FRAGMENTLAYOUTALBUMUCROP = 44;
    private static final int LAYOUT_FRAGMENTLAYOUTGAMELIST = 45;
    private static final int LAYOUT_FRAGMENTLAYOUTSHOTNEW = 46;
    private static final int LAYOUT_FRAGMENTLAYOUTWORDS = 47;
    private static final int LAYOUT_FRAGMENTMINE = 48;
    private static final int LAYOUT_FRAGMENTMUSICSCANLAYOUT = 49;
    /**
     * Id 50 is the last one served by internalGetViewDataBinding0, since (50 - 1) / 50 = 49 / 50 =
     * 0 in integer division. Renumbering here or on the next line moves a layout across the helper
     * boundary, and its case must move with it. Otherwise the chosen helper finds no case and
     * returns null instead of a binding.
     */
    private static final int LAYOUT_FRAGMENTMYQRCODEDID = 50;
    /**
     * First id of the second group: (51 - 1) / 50 = 1, so ids 51 to 100 are built in
     * internalGetViewDataBinding1.
     */
    private static final int LAYOUT_FRAGMENTMYQRCODEWALLET = 51;
    private static final int LAYOUT_FRAGMENTNEWFORGETPASSWORD = 52;
    private static final int LAYOUT_FRAGMENTNEWLOGIN = 53;
    private static final int LAYOUT_FRAGMENTNEWLOGINCODE = 54;
    private static final int LAYOUT_FRAGMENTNEWLOGINPHONE = 55;
    private static final int LAYOUT_FRAGMENTNEWREGISTER = 56;
    private static final int LAYOUT_FRAGMENTNEWWORLD = 57;
    private static final int LAYOUT_FRAGMENTPERSONALCARD = 58;
    private static final int LAYOUT_FRAGMENTPERSONALQRCODE = 59;
    private static final int LAYOUT_FRAGMENTREGISTER = 60;
    private static final int LAYOUT_FRAGMENTREGISTERV535 = 61;
    private static final int LAYOUT_FRAGMENTSEARCHTRIBELAYOUT = 62;
    private static final int LAYOUT_FRAGMENTSELECTAVATAR = 63;
    private static final int LAYOUT_FRAGMENTTRIBEAPPLYLISTLAYOUT = 64;
    private static final int LAYOUT_FRAGMENTTRIBEDETAILLAYOUT = 65;
    private static final int LAYOUT_FRAGMENTTRIBELISTLAYOUT = 66;
    private static final int LAYOUT_FRAGMENTTRIBESTUDIOLAYOUT = 67;
    private static final int LAYOUT_FRAGMENTVIPSUBSCRIBEV2 = 68;
    private static final int LAYOUT_ITEMADDFRIEDSHAREBAR = 69;
    private static final int LAYOUT_ITEMANCHORASSIGNLAYOUT = 70;
    private static final int LAYOUT_ITEMANCHORLIVEDATALAYOUT = 71;
    private static final int LAYOUT_ITEMANCHORMANAGERLAYOUT = 72;
    private static final int LAYOUT_ITEMAPPLYMEMBERLAYOUT = 73;
    private static final int LAYOUT_ITEMASSIGNHALLLAYOUT = 74;
    private static final int LAYOUT_ITEMCHATROOMGAMEVIEW = 75;
    private static final int LAYOUT_ITEMCOMMENTCHILDLAYOUT = 76;
    private static final int LAYOUT_ITEMCOMMENTLOADMORE = 77;
    private static final int LAYOUT_ITEMCOMMENTPARENTLAYOUT = 78;
    private static final int LAYOUT_ITEMGAME = 79;
    private static final int LAYOUT_ITEMGROWSYSTEMGETLAYOUT = 80;
    private static final int LAYOUT_ITEMGROWSYSTEMREWARDLAYOUT = 81;
    private static final int LAYOUT_ITEMHALLFOLLOWLAYOUT = 82;
    private static final int LAYOUT_ITEMHALLOPTIONMENU = 83;
    private static final int LAYOUT_ITEMHISTOTYROOM = 84;
    private static final int LAYOUT_ITEMMUSICLIST = 85;
    private static final int LAYOUT_ITEMMUSICPLAY = 86;
    private static final int LAYOUT_ITEMOPERATIONHISTORYCONTENT = 87;
    private static final int LAYOUT_ITEMPERSONALBGLAYOUT = 88;
    private static final int LAYOUT_ITEMPRAISELAYOUT = 89;
    private static final int LAYOUT_ITEMPUBLISHSELECTTAGS = 90;
    private static final int LAYOUT_ITEMPUBLISHTAGS = 91;
    private static final int LAYOUT_ITEMPUBLISHTEXTBG = 92;
    private static final int LAYOUT_ITEMSHAREDIALOG = 93;
    private static final int LAYOUT_ITEMSIGN = 94;
    private static final int LAYOUT_ITEMTRIBEFILERLAYOUT = 95;
    private static final int LAYOUT_ITEMTRIBEHALLLAYOUT = 96;
    private static final int LAYOUT_ITEMTRIBELIST = 97;
    private static final int LAYOUT_ITEMTRIBEMEMBERLAYOUT = 98;
    private static final int LAYOUT_ITEMTRIBESEARCHRESULTLAYOUT = 99;
    /**
     * Last id of the second group: (100 - 1) / 50 = 99 / 50 = 1, so this layout is still handled
     * by internalGetViewDataBinding1 even though it is a round hundred.
     */
    private static final int LAYOUT_ITEMVIPPRIVILEGE = 100;
    /**
     * Opens the third group: (101 - 1) / 50 = 2, which getDataBinder sends to
     * internalGetViewDataBinding2, the helper for ids 101 to 116.
     */
    private static final int LAYOUT_ITEMWEB3CAMPAIGN = 101;
    private static final int LAYOUT_LAYOUTHALLCREATEV533 = 102;
    private static final int LAYOUT_MALLBAGITEMVIEW = 103;
    private static final int LAYOUT_MALLFRAGMENTMALLHOST = 104;
    private static final int LAYOUT_POPMENULANGUAGE = 105;
    private static final int LAYOUT_POPUPWINDOWNETSIGNAL = 106;
    private static final int LAYOUT_VIEWCHATROOMLISTTOP = 107;
    private static final int LAYOUT_VIEWFEEDDETAILTABLAYOUT = 108;
    private static final int LAYOUT_VIEWGAMECENTER = 109;
    private static final int LAYOUT_VIEWMEMBERNOBLEENTRYBAR = 110;
    private static final int LAYOUT_VIEWTABVIPPRIVILEGEITEM = 111;
    private static final int LAYOUT_VIEWTRIBEMANAGER = 112;
    private static final int LAYOUT_VIEWUSERDETAILLAYOUT = 113;
    private static final int LAYOUT_WIDGETCERTITEMVIEW = 114;
    private static final int LAYOUT_WIDGETCUSTOMMESSAGECALLVIEW = 115;
    /**
     * Highest internal id. A layout added after it would take 117, and (117 - 1) / 50 = 2 keeps it
     * in internalGetViewDataBinding2. Id 151, where (151 - 1) / 50 = 3, would need a fourth helper
     * and a case 3 in getDataBinder's switch. That switch has no default, so without the new case
     * such an id would end in null.
     */
    private static final int LAYOUT_WIDGETMYQRCODETITLEBAR = 116;
    /**
     * Maps each R.layout resource id of this module to its internal id. SparseIntArray.get returns
     * 0 for a key that was never put, and getDataBinder relies on that to return null for layouts
     * it does not list. The capacity 116 equals the number of puts in the static block, so filling
     * it needs no growth.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

    static {
        // The value of each put is written as a literal number, not as the LAYOUT_ constant, so
        // the two are kept equal only by hand. If a constant changed and its put did not,
        // getDataBinder would hand the view to another layout's case, whose tag check would then
        // throw. A second put for the same resource id would replace the first and leave the
        // earlier layout unreachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.account_fragment_forget_password_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.activity_album_feed, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.activity_all_task_page_layout, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.activity_cert_list, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.activity_chat_main, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.activity_my_qrcode, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.activity_nick_name_edit_layout, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.activity_qrscan, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.activity_qrscan_result, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.activity_user_info_edit_layout, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.activity_user_info_layout, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.activity_world_share, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.adapter_avatar_list_item, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.adapter_daily_task_item, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.adapter_days_reward, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.adapter_home_hall_v533_item, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.adapter_popmenu_language_item, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_common_share_noble, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_common_share_web2, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_common_share_web3, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_create_hall, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_create_hall_rule, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_daily_task_layout, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_first_recharge_awards, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_modify_tribe_notice_layout, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_music_play_new, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_party_common_options, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_tribe_rule_layout, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.dialog_update_app, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_album_permission, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_anchor_assign_layout, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_anchor_center_recorder_layout, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_anchor_manager_layout, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_cache_user_login, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_create_tribe_layout, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_filter, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_filter_multi_pic, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_game_h5_layout, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_grow_layout, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_hall_follow_list_layout, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_hall_operation_history, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_layout_album, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_layout_album_select, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_layout_album_ucrop, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_layout_game_list, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_layout_shot_new, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_layout_words, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_mine, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_music_scan_layout, 49);
        // This put (50) and the next (51) straddle the boundary between the first and second
        // helper described on the constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_myqrcode_did, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_myqrcode_wallet, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_new_forget_password, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_new_login, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_new_login_code, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_new_login_phone, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_new_register, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_newworld, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_personal_card, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_personal_qr_code, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_register, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_register_v535, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_search_tribe_layout, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_selectavatar, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_tribe_apply_list_layout, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_tribe_detail_layout, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_tribe_list_layout, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_tribe_studio_layout, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.fragment_vip_subscribe_v2, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_add_fried_share_bar, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_anchor_assign_layout, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_anchor_live_data_layout, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_anchor_manager_layout, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_apply_member_layout, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_assign_hall_layout, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_chatroom_game_view, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_comment_child_layout, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_comment_load_more, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_comment_parent_layout, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_game, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_grow_system_get_layout, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_grow_system_reward_layout, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_hall_follow_layout, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_hall_option_menu, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_histoty_room, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_music_list, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_music_play, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_operation_history_content, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_personal_bg_layout, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_praise_layout, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_publish_select_tags, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_publish_tags, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_publish_text_bg, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_share_dialog, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_sign, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_tribe_filer_layout, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_tribe_hall_layout, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_tribe_list, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_tribe_member_layout, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_tribe_search_result_layout, 99);
        // This put (100) and the next (101) fall into the second and third helper respectively,
        // although the table itself is one flat map.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_vip_privilege, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.item_web3_campaign, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.layout_hall_create_v533, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.mall_bag_item_view, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.mall_fragment_mall_host, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.popmenu_language, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.popup_window_net_signal, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.view_chatroom_list_top, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.view_feed_detail_tab_layout, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.view_game_center, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.view_member_noble_entry_bar, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.view_tab_vip_privilege_item, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.view_tribe_manager, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.view_user_detail_layout, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.widget_cert_item_view, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.widget_custom_message_call_view, 115);
        // Last put; the table now holds 116 entries, matching its initial capacity and the number
        // of LAYOUT_ constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivel.android.avatalk.R.layout.widget_myqrcode_titlebar, 116);
    }
    /**
     * Builds the binding for internal ids 1 to 50, the range getDataBinder sends here when
     * (internalId - 1) / 50 is 0. Each case compares the root view's tag with the one tag string
     * of its layout using String.equals. A tag that is not a String, or the String of any other
     * layout, never matches, and the case then throws IllegalArgumentException naming the layout
     * and the tag received. A match returns a newly constructed binding on every call; nothing is
     * cached here.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
        // The switch keys on internalId, whose values are the LAYOUT_ constants. Ids 1 to 50 each
        // have a case below, so the return null after the switch is reached only if this method
        // gets an id outside that range.
        switch(internalId) {
                // Id 1. A root view tagged "layout/account_fragment_forget_password_layout_0"
                // yields AccountFragmentForgetPasswordLayoutBindingImpl. If the same layout id
                // comes with a view tagged "layout/activity_album_feed_0", the tag of id 2, the
                // call still lands here, because routing follows layoutId and not the tag, and it
                // throws.
                case LAYOUT_ACCOUNTFRAGMENTFORGETPASSWORDLAYOUT: {
                    // The literal is the receiver of equals, so the comparison runs on the String
                    // side and accepts any tag object without a cast. getDataBinder has already
                    // rejected a null tag before this method runs.
                    if ("layout/account_fragment_forget_password_layout_0".equals(tag)) {
                        // The component and view are passed to the constructor unchanged; the
                        // mapper adds nothing of its own to the binding.
                        return new com.fenrivel.android.avatalk.databinding.AccountFragmentForgetPasswordLayoutBindingImpl(component, view);
                    }
                    // Throwing ends the case, so no case ever falls into the next one. The tag
                    // here is never null, and the message concatenates it through its toString.
                    throw new IllegalArgumentException("The tag for account_fragment_forget_password_layout is invalid. Received: " + tag);
                }
                // Id 2: (2 - 1) / 50 = 0, still this helper. The tag must be exactly
                // "layout/activity_album_feed_0", folder prefix, case and "_0" suffix included.
                case  LAYOUT_ACTIVITYALBUMFEED: {
                    if ("layout/activity_album_feed_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ActivityAlbumFeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_album_feed is invalid. Received: " + tag);
                }
                // Id 3. In each case the tag keeps the resource name in snake case behind its
                // folder prefix, while the class is the camel-case form with BindingImpl appended,
                // here ActivityAllTaskPageLayoutBindingImpl.
                case  LAYOUT_ACTIVITYALLTASKPAGELAYOUT: {
                    if ("layout/activity_all_task_page_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ActivityAllTaskPageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_all_task_page_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCERTLIST: {
                    if ("layout/activity_cert_list_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ActivityCertListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cert_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHATMAIN: {
                    if ("layout/activity_chat_main_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ActivityChatMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYQRCODE: {
                    if ("layout/activity_my_qrcode_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ActivityMyQrcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_qrcode is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNICKNAMEEDITLAYOUT: {
                    if ("layout/activity_nick_name_edit_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ActivityNickNameEditLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nick_name_edit_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQRSCAN: {
                    if ("layout/activity_qrscan_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ActivityQrscanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qrscan is invalid. Received: " + tag);
                }
                // Ids 8 and 9 have tags where one name starts with the other,
                // "layout/activity_qrscan_0" and "layout/activity_qrscan_result_0". Because equals
                // compares whole strings, neither tag is accepted by the other's case.
                case  LAYOUT_ACTIVITYQRSCANRESULT: {
                    if ("layout/activity_qrscan_result_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ActivityQrscanResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qrscan_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERINFOEDITLAYOUT: {
                    if ("layout/activity_user_info_edit_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ActivityUserInfoEditLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_info_edit_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERINFOLAYOUT: {
                    if ("layout/activity_user_info_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ActivityUserInfoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_info_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWORLDSHARE: {
                    if ("layout/activity_world_share_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ActivityWorldShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_world_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERAVATARLISTITEM: {
                    if ("layout/adapter_avatar_list_item_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.AdapterAvatarListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_avatar_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERDAILYTASKITEM: {
                    if ("layout/adapter_daily_task_item_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.AdapterDailyTaskItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_daily_task_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERDAYSREWARD: {
                    if ("layout/adapter_days_reward_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.AdapterDaysRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_days_reward is invalid. Received: " + tag);
                }
                // Id 16. The digits inside the resource name are part of the tag, so
                // "layout/adapter_home_hall_v533_item_0" must match character for character.
                case  LAYOUT_ADAPTERHOMEHALLV533ITEM: {
                    if ("layout/adapter_home_hall_v533_item_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.AdapterHomeHallV533ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_home_hall_v533_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERPOPMENULANGUAGEITEM: {
                    if ("layout/adapter_popmenu_language_item_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.AdapterPopmenuLanguageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_popmenu_language_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMMONSHARENOBLE: {
                    if ("layout/dialog_common_share_noble_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogCommonShareNobleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_common_share_noble is invalid. Received: " + tag);
                }
                // Id 19 sits next to id 20 and its tag also names a dialog_common_share layout,
                // but this one keeps the usual "layout/" prefix.
                case  LAYOUT_DIALOGCOMMONSHAREWEB2: {
                    if ("layout/dialog_common_share_web2_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogCommonShareWeb2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_common_share_web2 is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMMONSHAREWEB3: {
                    // Unlike the cases around it, the expected tag begins with "layout-land/". A
                    // root view of dialog_common_share_web3 tagged
                    // "layout/dialog_common_share_web3_0" fails here and throws.
                    // InnerLayoutIdLookup also holds only the "layout-land/" string for this
                    // layout, so the two lookups agree.
                    if ("layout-land/dialog_common_share_web3_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogCommonShareWeb3BindingImpl(component, view);
                    }
                    // The message names the resource without any folder prefix, so it reads the
                    // same whatever prefix the rejected tag carried.
                    throw new IllegalArgumentException("The tag for dialog_common_share_web3 is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCREATEHALL: {
                    if ("layout/dialog_create_hall_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogCreateHallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_create_hall is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCREATEHALLRULE: {
                    if ("layout/dialog_create_hall_rule_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogCreateHallRuleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_create_hall_rule is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDAILYTASKLAYOUT: {
                    if ("layout/dialog_daily_task_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogDailyTaskLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_daily_task_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFIRSTRECHARGEAWARDS: {
                    if ("layout/dialog_first_recharge_awards_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogFirstRechargeAwardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_first_recharge_awards is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMODIFYTRIBENOTICELAYOUT: {
                    if ("layout/dialog_modify_tribe_notice_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogModifyTribeNoticeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_modify_tribe_notice_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMUSICPLAYNEW: {
                    if ("layout/dialog_music_play_new_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogMusicPlayNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_music_play_new is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPARTYCOMMONOPTIONS: {
                    if ("layout/dialog_party_common_options_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogPartyCommonOptionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_party_common_options is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTRIBERULELAYOUT: {
                    if ("layout/dialog_tribe_rule_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogTribeRuleLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_tribe_rule_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUPDATEAPP: {
                    if ("layout/dialog_update_app_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.DialogUpdateAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTALBUMPERMISSION: {
                    if ("layout/fragment_album_permission_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentAlbumPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_album_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTANCHORASSIGNLAYOUT: {
                    if ("layout/fragment_anchor_assign_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentAnchorAssignLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_anchor_assign_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTANCHORCENTERRECORDERLAYOUT: {
                    if ("layout/fragment_anchor_center_recorder_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentAnchorCenterRecorderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_anchor_center_recorder_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTANCHORMANAGERLAYOUT: {
                    if ("layout/fragment_anchor_manager_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentAnchorManagerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_anchor_manager_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCACHEUSERLOGIN: {
                    if ("layout/fragment_cache_user_login_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentCacheUserLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cache_user_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCREATETRIBELAYOUT: {
                    if ("layout/fragment_create_tribe_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentCreateTribeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_tribe_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILTER: {
                    if ("layout/fragment_filter_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILTERMULTIPIC: {
                    if ("layout/fragment_filter_multi_pic_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentFilterMultiPicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filter_multi_pic is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGAMEH5LAYOUT: {
                    if ("layout/fragment_game_h5_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentGameH5LayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_game_h5_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGROWLAYOUT: {
                    if ("layout/fragment_grow_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentGrowLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_grow_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHALLFOLLOWLISTLAYOUT: {
                    if ("layout/fragment_hall_follow_list_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentHallFollowListLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hall_follow_list_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHALLOPERATIONHISTORY: {
                    if ("layout/fragment_hall_operation_history_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentHallOperationHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hall_operation_history is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLAYOUTALBUM: {
                    if ("layout/fragment_layout_album_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_layout_album is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLAYOUTALBUMSELECT: {
                    if ("layout/fragment_layout_album_select_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_layout_album_select is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLAYOUTALBUMUCROP: {
                    if ("layout/fragment_layout_album_ucrop_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumUcropBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_layout_album_ucrop is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLAYOUTGAMELIST: {
                    if ("layout/fragment_layout_game_list_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentLayoutGameListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_layout_game_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLAYOUTSHOTNEW: {
                    if ("layout/fragment_layout_shot_new_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentLayoutShotNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_layout_shot_new is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLAYOUTWORDS: {
                    if ("layout/fragment_layout_words_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentLayoutWordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_layout_words is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMUSICSCANLAYOUT: {
                    if ("layout/fragment_music_scan_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentMusicScanLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_music_scan_layout is invalid. Received: " + tag);
                }
                // Id 50, the last case of this helper. Id 51 is sent to
                // internalGetViewDataBinding1, so a case for it placed in this switch would never
                // run.
                case  LAYOUT_FRAGMENTMYQRCODEDID: {
                    if ("layout/fragment_myqrcode_did_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentMyqrcodeDidBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_myqrcode_did is invalid. Received: " + tag);
                }
        }
        // Reached only for an internalId with no case above. getDataBinder passes ids 1 to 50 here
        // and each has a case, so from that caller every call either returns a binding or throws.
        return null;
    }
    /**
     * Same tag check and failure behaviour as internalGetViewDataBinding0, for internal ids 51 to
     * 100, the range where (internalId - 1) / 50 is 1.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        // Cases run from LAYOUT_FRAGMENTMYQRCODEWALLET (51) to LAYOUT_ITEMVIPPRIVILEGE (100),
        // fifty in all.
        switch(internalId) {
                // Id 51: (51 - 1) / 50 = 1. A view tagged "layout/fragment_myqrcode_wallet_0" gets
                // FragmentMyqrcodeWalletBindingImpl. If the view passed with this layout id
                // carries id 50's tag, "layout/fragment_myqrcode_did_0", routing still follows the
                // layout id, so it arrives here and throws.
                case  LAYOUT_FRAGMENTMYQRCODEWALLET: {
                    if ("layout/fragment_myqrcode_wallet_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentMyqrcodeWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_myqrcode_wallet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWFORGETPASSWORD: {
                    if ("layout/fragment_new_forget_password_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentNewForgetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_forget_password is invalid. Received: " + tag);
                }
                // Id 53: (53 - 1) / 50 = 1, the case reached in the worked example on
                // getDataBinder.
                case  LAYOUT_FRAGMENTNEWLOGIN: {
                    if ("layout/fragment_new_login_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentNewLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWLOGINCODE: {
                    if ("layout/fragment_new_login_code_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentNewLoginCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_login_code is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWLOGINPHONE: {
                    if ("layout/fragment_new_login_phone_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentNewLoginPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_login_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWREGISTER: {
                    if ("layout/fragment_new_register_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentNewRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_register is invalid. Received: " + tag);
                }
                // Id 57. The tag uses the resource name fragment_newworld as written, so
                // "layout/fragment_newworld_0" is the only accepted value, and the class name
                // FragmentNewworldBindingImpl follows the same spelling.
                case  LAYOUT_FRAGMENTNEWWORLD: {
                    if ("layout/fragment_newworld_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentNewworldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_newworld is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERSONALCARD: {
                    if ("layout/fragment_personal_card_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentPersonalCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_card is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERSONALQRCODE: {
                    if ("layout/fragment_personal_qr_code_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentPersonalQrCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_qr_code is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREGISTER: {
                    if ("layout/fragment_register_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                }
                // Ids 60 and 61 are separate layouts with separate tags. A view passed with
                // fragment_register_v535's layout id but tagged "layout/fragment_register_0"
                // throws here rather than getting the other layout's binding.
                case  LAYOUT_FRAGMENTREGISTERV535: {
                    if ("layout/fragment_register_v535_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentRegisterV535BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register_v535 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHTRIBELAYOUT: {
                    if ("layout/fragment_search_tribe_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentSearchTribeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_tribe_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTAVATAR: {
                    if ("layout/fragment_selectavatar_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentSelectavatarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_selectavatar is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRIBEAPPLYLISTLAYOUT: {
                    if ("layout/fragment_tribe_apply_list_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentTribeApplyListLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tribe_apply_list_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRIBEDETAILLAYOUT: {
                    if ("layout/fragment_tribe_detail_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentTribeDetailLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tribe_detail_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRIBELISTLAYOUT: {
                    if ("layout/fragment_tribe_list_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentTribeListLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tribe_list_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRIBESTUDIOLAYOUT: {
                    if ("layout/fragment_tribe_studio_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentTribeStudioLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tribe_studio_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIPSUBSCRIBEV2: {
                    if ("layout/fragment_vip_subscribe_v2_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.FragmentVipSubscribeV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip_subscribe_v2 is invalid. Received: " + tag);
                }
                // Id 69. The tag is compared against the resource name item_add_fried_share_bar
                // exactly as spelled, so the layout file, this case and the key in
                // InnerLayoutIdLookup must all use that spelling.
                case  LAYOUT_ITEMADDFRIEDSHAREBAR: {
                    if ("layout/item_add_fried_share_bar_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemAddFriedShareBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_add_fried_share_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMANCHORASSIGNLAYOUT: {
                    if ("layout/item_anchor_assign_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemAnchorAssignLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_anchor_assign_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMANCHORLIVEDATALAYOUT: {
                    if ("layout/item_anchor_live_data_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemAnchorLiveDataLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_anchor_live_data_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMANCHORMANAGERLAYOUT: {
                    if ("layout/item_anchor_manager_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemAnchorManagerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_anchor_manager_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAPPLYMEMBERLAYOUT: {
                    if ("layout/item_apply_member_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemApplyMemberLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_apply_member_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMASSIGNHALLLAYOUT: {
                    if ("layout/item_assign_hall_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemAssignHallLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_assign_hall_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATROOMGAMEVIEW: {
                    if ("layout/item_chatroom_game_view_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemChatroomGameViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chatroom_game_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMENTCHILDLAYOUT: {
                    if ("layout/item_comment_child_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemCommentChildLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_comment_child_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMENTLOADMORE: {
                    if ("layout/item_comment_load_more_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemCommentLoadMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_comment_load_more is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMENTPARENTLAYOUT: {
                    if ("layout/item_comment_parent_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemCommentParentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_comment_parent_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGAME: {
                    if ("layout/item_game_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGROWSYSTEMGETLAYOUT: {
                    if ("layout/item_grow_system_get_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemGrowSystemGetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_grow_system_get_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGROWSYSTEMREWARDLAYOUT: {
                    if ("layout/item_grow_system_reward_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemGrowSystemRewardLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_grow_system_reward_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHALLFOLLOWLAYOUT: {
                    if ("layout/item_hall_follow_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemHallFollowLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hall_follow_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHALLOPTIONMENU: {
                    if ("layout/item_hall_option_menu_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemHallOptionMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hall_option_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHISTOTYROOM: {
                    if ("layout/item_histoty_room_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemHistotyRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_histoty_room is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMUSICLIST: {
                    if ("layout/item_music_list_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemMusicListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_music_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMUSICPLAY: {
                    if ("layout/item_music_play_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemMusicPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_music_play is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMOPERATIONHISTORYCONTENT: {
                    if ("layout/item_operation_history_content_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemOperationHistoryContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_operation_history_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPERSONALBGLAYOUT: {
                    if ("layout/item_personal_bg_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemPersonalBgLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_bg_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPRAISELAYOUT: {
                    if ("layout/item_praise_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemPraiseLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_praise_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPUBLISHSELECTTAGS: {
                    if ("layout/item_publish_select_tags_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemPublishSelectTagsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_publish_select_tags is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPUBLISHTAGS: {
                    if ("layout/item_publish_tags_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemPublishTagsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_publish_tags is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPUBLISHTEXTBG: {
                    if ("layout/item_publish_text_bg_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemPublishTextBgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_publish_text_bg is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSHAREDIALOG: {
                    if ("layout/item_share_dialog_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemShareDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_share_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSIGN: {
                    if ("layout/item_sign_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemSignBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sign is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRIBEFILERLAYOUT: {
                    if ("layout/item_tribe_filer_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemTribeFilerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tribe_filer_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRIBEHALLLAYOUT: {
                    if ("layout/item_tribe_hall_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemTribeHallLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tribe_hall_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRIBELIST: {
                    if ("layout/item_tribe_list_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemTribeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tribe_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRIBEMEMBERLAYOUT: {
                    if ("layout/item_tribe_member_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemTribeMemberLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tribe_member_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRIBESEARCHRESULTLAYOUT: {
                    if ("layout/item_tribe_search_result_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemTribeSearchResultLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tribe_search_result_layout is invalid. Received: " + tag);
                }
                // Id 100, the last case here: (100 - 1) / 50 = 1. The next internal id, 101, is
                // built in internalGetViewDataBinding2.
                case  LAYOUT_ITEMVIPPRIVILEGE: {
                    if ("layout/item_vip_privilege_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemVipPrivilegeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_privilege is invalid. Received: " + tag);
                }
        }
        // As at the end of internalGetViewDataBinding0, each id this helper receives has a case,
        // so null here comes only from an id outside 51 to 100.
        return null;
    }
    /**
     * Third and smallest group: internal ids 101 to 116, sixteen layouts, selected when
     * (internalId - 1) / 50 is 2. It has room for ids up to 150 before a fourth helper would be
     * needed, since (150 - 1) / 50 is still 2.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
                // Id 101: (101 - 1) / 50 = 2. The tag "layout/item_web3_campaign_0" yields
                // ItemWeb3CampaignBindingImpl, and any other tag, including another layout's valid
                // one, throws.
                case  LAYOUT_ITEMWEB3CAMPAIGN: {
                    if ("layout/item_web3_campaign_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ItemWeb3CampaignBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_web3_campaign is invalid. Received: " + tag);
                }
                // Id 102. As with the other names that carry digits,
                // "layout/layout_hall_create_v533_0" has to match exactly; a tag differing only in
                // those digits is rejected.
                case  LAYOUT_LAYOUTHALLCREATEV533: {
                    if ("layout/layout_hall_create_v533_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.LayoutHallCreateV533BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_hall_create_v533 is invalid. Received: " + tag);
                }
                case  LAYOUT_MALLBAGITEMVIEW: {
                    if ("layout/mall_bag_item_view_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.MallBagItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mall_bag_item_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MALLFRAGMENTMALLHOST: {
                    if ("layout/mall_fragment_mall_host_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.MallFragmentMallHostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mall_fragment_mall_host is invalid. Received: " + tag);
                }
                case  LAYOUT_POPMENULANGUAGE: {
                    if ("layout/popmenu_language_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.PopmenuLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popmenu_language is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPWINDOWNETSIGNAL: {
                    if ("layout/popup_window_net_signal_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.PopupWindowNetSignalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_window_net_signal is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCHATROOMLISTTOP: {
                    if ("layout/view_chatroom_list_top_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ViewChatroomListTopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_chatroom_list_top is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWFEEDDETAILTABLAYOUT: {
                    if ("layout/view_feed_detail_tab_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ViewFeedDetailTabLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_feed_detail_tab_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWGAMECENTER: {
                    if ("layout/view_game_center_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ViewGameCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_game_center is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMEMBERNOBLEENTRYBAR: {
                    if ("layout/view_member_noble_entry_bar_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ViewMemberNobleEntryBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_member_noble_entry_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTABVIPPRIVILEGEITEM: {
                    if ("layout/view_tab_vip_privilege_item_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ViewTabVipPrivilegeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_tab_vip_privilege_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTRIBEMANAGER: {
                    if ("layout/view_tribe_manager_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ViewTribeManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_tribe_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWUSERDETAILLAYOUT: {
                    if ("layout/view_user_detail_layout_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.ViewUserDetailLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_detail_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETCERTITEMVIEW: {
                    if ("layout/widget_cert_item_view_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.WidgetCertItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_cert_item_view is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETCUSTOMMESSAGECALLVIEW: {
                    if ("layout/widget_custom_message_call_view_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.WidgetCustomMessageCallViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_custom_message_call_view is invalid. Received: " + tag);
                }
                // Id 116, the highest internal id and the last case of any helper; (116 - 1) / 50
                // = 2 routes it here.
                case  LAYOUT_WIDGETMYQRCODETITLEBAR: {
                    if ("layout/widget_myqrcode_titlebar_0".equals(tag)) {
                        return new com.fenrivel.android.avatalk.databinding.WidgetMyqrcodeTitlebarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_myqrcode_titlebar is invalid. Received: " + tag);
                }
        }
        // Only an id outside 101 to 116 ends here with null.
        return null;
    }
    /**
     * Entry point for a single root view. It converts layoutId to the internal id and returns null
     * when the layout is not listed here. It throws RuntimeException when the view has no tag, and
     * otherwise delegates to the helper chosen by the internal id. For example, fragment_new_login
     * gives internal id 53, and (53 - 1) / 50 = 1, so internalGetViewDataBinding1 checks the tag
     * against "layout/fragment_new_login_0" and either returns FragmentNewLoginBindingImpl or
     * throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so a layout not put into the table
        // yields 0 here.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Values in the table are 1 to 116, so this test holds exactly for the layouts listed in
        // this class. For 0 the method skips everything and returns null at the end rather than
        // throwing.
        if(internalId > 0) {
            // The tag is read only after the layout is known to belong here, so views of layouts
            // not listed in this class are never required to have one.
            Object tag = view.getTag();
            // A null tag stops the call with RuntimeException before any helper runs, which is why
            // the helpers never see null. A non-null tag of the wrong value is caught later, by
            // the IllegalArgumentException in the matching case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division groups the ids in fifties: 1 to 50 give 0, 51 to 100 give 1, and
            // 101 to 116 give 2. Subtracting 1 first keeps each boundary id in the lower group:
            // (50 - 1) / 50 = 0, whereas 50 / 50 would give 1.
            switch((internalId - 1) / 50) {
                case 0: {
                    return internalGetViewDataBinding0(component, view, internalId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, internalId, tag);
                }
                case 2: {
                    return internalGetViewDataBinding2(component, view, internalId, tag);
                }
            }
        }
        // Reached when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, or when the division gives
        // a value with no case; for ids 1 to 116 the second does not happen.
        return null;
    }
    /**
     * Variant for a layout whose binding spans several root views. A null or empty array returns
     * null at once. For a layout listed in this class it reads the tag of views[0] and throws when
     * that tag is null. No branch here constructs a binding, so every call that does not throw
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check keeps the views[0] read below from failing on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(internalId > 0) {
            // Only the first element's tag is inspected; tags of later views in the array are not
            // read.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Takes a tag string such as "layout/item_game_0" and returns the R.layout id registered for
     * it in InnerLayoutIdLookup, the reverse of the helpers' tag check. It returns 0 when the tag
     * is null or unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early on null also means a null tag never causes InnerLayoutIdLookup to be
        // loaded and filled.
        if (tag == null) {
            return 0;
        }
        // Keys are the exact strings the helper cases compare against, prefix and "_0" suffix
        // included, so "layout/item_game" without the suffix finds nothing. This read of sKeys is
        // what first initializes InnerLayoutIdLookup.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
        // throwing NullPointerException. 0 is also the value getDataBinder's table uses for not
        // found.
        return tmpVal == null ? 0 : tmpVal;
    }
    /**
     * Returns the name of a binding-variable id from InnerBrLookup; for example, 15 gives "model"
     * and 38 gives "vm". The first call here loads InnerBrLookup and fills its table.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that was never put, and the value is passed on as
        // is, so ids below 0 or above 38 yield null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }
    /**
     * Returns the mappers of the modules this one depends on, in the order added. Every call
     * builds a new list of new instances, so callers may keep or alter the result without
     * affecting later calls. This method only builds the list and does not query any of the
     * mappers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 39 equals the number of add calls below, so the list is filled without
        // resizing.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(39);
        // The first entry is the androidx base-adapters mapper. The other 38 share this class's
        // simple name, DataBinderMapperImpl, and differ only by package, so each must be written
        // fully qualified to avoid resolving to this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.androidnetworking.DataBinderMapperImpl());
        result.add(new com.example.base.DataBinderMapperImpl());
        result.add(new com.example.componentbase.DataBinderMapperImpl());
        result.add(new com.github.jinatonic.confetti.DataBinderMapperImpl());
        result.add(new com.google.zxing.client.android.DataBinderMapperImpl());
        result.add(new com.haibin.calendarview.DataBinderMapperImpl());
        result.add(new com.luck.picture.lib.DataBinderMapperImpl());
        result.add(new com.pritetec.recyclerviewgallery.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.activity.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.avatalk.common.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.avatalk.export.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.avatalk.location.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.avatalk.login.third.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.avatalk.push.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.avatalk.webview.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.avatalk.widget.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.common.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.dependencies_library.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.game_center.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.game_common.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.game_pk.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.home.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.im.uikit.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.im_library.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.launchstarter.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.logger_library.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.model_library.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.resources_library.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.share_library.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.weco_game.DataBinderMapperImpl());
        result.add(new com.fenrivel.android.widget_library.DataBinderMapperImpl());
        result.add(new com.resourcelib.DataBinderMapperImpl());
        result.add(new com.wanjian.cockroach.DataBinderMapperImpl());
        result.add(new com.cyrodor.sdk_video_player.DataBinderMapperImpl());
        result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
        result.add(new jp.co.cyberagent.android.gpuimage.DataBinderMapperImpl());
        result.add(new jp.wasabeef.richeditor.DataBinderMapperImpl());
        // Last of the 39 entries. A new dependency needs a line here; raising the capacity keeps
        // it exact, though ArrayList grows on its own if the count is exceeded.
        result.add(new me.leolin.shortcutbadger.DataBinderMapperImpl());
        return result;
    }
    /**
     * Table from binding-variable ids to their names, 39 entries for ids 0 to 38. As a static
     * nested class it is initialized only when convertBrIdToString first reads sKeys, so the table
     * is not built unless names are asked for.
     */
    private static class InnerBrLookup {
        /**
         * SparseArray keeps int keys without boxing; capacity 39 matches the puts below.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(39);
        static {
            // Id 0 holds "_all". The names for ids 1 to 38 follow in alphabetical order, so a name
            // added in the middle would shift the ids of every name after it.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "childCommentModel");
            sKeys.put(3, "content");
            sKeys.put(4, "data");
            sKeys.put(5, "disableVoice");
            sKeys.put(6, "editVM");
            sKeys.put(7, "focus");
            sKeys.put(8, "imageUrl");
            sKeys.put(9, "isWeb3");
            sKeys.put(10, "itemClick");
            sKeys.put(11, "itemModel");
            sKeys.put(12, "label");
            sKeys.put(13, "linkType");
            sKeys.put(14, "loadMore");
            sKeys.put(15, "model");
            sKeys.put(16, "music");
            sKeys.put(17, "needCut");
            sKeys.put(18, "onBackPress");
            sKeys.put(19, "onTabDidClick");
            sKeys.put(20, "onTabWalletClick");
            sKeys.put(21, "parentCommentModel");
            sKeys.put(22, "praiseUser");
            sKeys.put(23, "rightClick");
            sKeys.put(24, "rightEnable");
            sKeys.put(25, "rightIcon");
            sKeys.put(26, "rightText");
            sKeys.put(27, "scopeVm");
            sKeys.put(28, "showBottomLine");
            sKeys.put(29, "showDivider");
            sKeys.put(30, "showRight");
            sKeys.put(31, "showRightIcon");
            sKeys.put(32, "summary");
            sKeys.put(33, "text");
            sKeys.put(34, "title");
            sKeys.put(35, "titleBarText");
            sKeys.put(36, "userInfo");
            sKeys.put(37, "value");
            // Highest id, 38; any larger id returns null from convertBrIdToString.
            sKeys.put(38, "vm");
        }
    }

    /**
     * Table from tag strings to R.layout ids, read only by getLayoutId, with one entry per LAYOUT_
     * constant, 116 puts in all. Like InnerBrLookup, it is built lazily, on the first getLayoutId
     * call with a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The argument 116 is an initial capacity, not a limit. With HashMap's default load factor
         * of 0.75, a table of 128 buckets resizes once when the 97th of the 116 puts arrives.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);
        static {
            // Keys use the same folder prefix and "_0" suffix as the helper cases, so a tag
            // accepted by getDataBinder also resolves here. Values are resource ids, not internal
            // ids, so a result can be passed back into getDataBinder as layoutId.
            sKeys.put("layout/account_fragment_forget_password_layout_0", com.fenrivel.android.avatalk.R.layout.account_fragment_forget_password_layout);
            sKeys.put("layout/activity_album_feed_0", com.fenrivel.android.avatalk.R.layout.activity_album_feed);
            sKeys.put("layout/activity_all_task_page_layout_0", com.fenrivel.android.avatalk.R.layout.activity_all_task_page_layout);
            sKeys.put("layout/activity_cert_list_0", com.fenrivel.android.avatalk.R.layout.activity_cert_list);
            sKeys.put("layout/activity_chat_main_0", com.fenrivel.android.avatalk.R.layout.activity_chat_main);
            sKeys.put("layout/activity_my_qrcode_0", com.fenrivel.android.avatalk.R.layout.activity_my_qrcode);
            sKeys.put("layout/activity_nick_name_edit_layout_0", com.fenrivel.android.avatalk.R.layout.activity_nick_name_edit_layout);
            sKeys.put("layout/activity_qrscan_0", com.fenrivel.android.avatalk.R.layout.activity_qrscan);
            sKeys.put("layout/activity_qrscan_result_0", com.fenrivel.android.avatalk.R.layout.activity_qrscan_result);
            sKeys.put("layout/activity_user_info_edit_layout_0", com.fenrivel.android.avatalk.R.layout.activity_user_info_edit_layout);
            sKeys.put("layout/activity_user_info_layout_0", com.fenrivel.android.avatalk.R.layout.activity_user_info_layout);
            sKeys.put("layout/activity_world_share_0", com.fenrivel.android.avatalk.R.layout.activity_world_share);
            sKeys.put("layout/adapter_avatar_list_item_0", com.fenrivel.android.avatalk.R.layout.adapter_avatar_list_item);
            sKeys.put("layout/adapter_daily_task_item_0", com.fenrivel.android.avatalk.R.layout.adapter_daily_task_item);
            sKeys.put("layout/adapter_days_reward_0", com.fenrivel.android.avatalk.R.layout.adapter_days_reward);
            sKeys.put("layout/adapter_home_hall_v533_item_0", com.fenrivel.android.avatalk.R.layout.adapter_home_hall_v533_item);
            sKeys.put("layout/adapter_popmenu_language_item_0", com.fenrivel.android.avatalk.R.layout.adapter_popmenu_language_item);
            sKeys.put("layout/dialog_common_share_noble_0", com.fenrivel.android.avatalk.R.layout.dialog_common_share_noble);
            sKeys.put("layout/dialog_common_share_web2_0", com.fenrivel.android.avatalk.R.layout.dialog_common_share_web2);
            // The one key with the "layout-land/" prefix. getLayoutId returns 0 for
            // "layout/dialog_common_share_web3_0", the same form that getDataBinder's case
            // rejects.
            sKeys.put("layout-land/dialog_common_share_web3_0", com.fenrivel.android.avatalk.R.layout.dialog_common_share_web3);
            sKeys.put("layout/dialog_create_hall_0", com.fenrivel.android.avatalk.R.layout.dialog_create_hall);
            sKeys.put("layout/dialog_create_hall_rule_0", com.fenrivel.android.avatalk.R.layout.dialog_create_hall_rule);
            sKeys.put("layout/dialog_daily_task_layout_0", com.fenrivel.android.avatalk.R.layout.dialog_daily_task_layout);
            sKeys.put("layout/dialog_first_recharge_awards_0", com.fenrivel.android.avatalk.R.layout.dialog_first_recharge_awards);
            sKeys.put("layout/dialog_modify_tribe_notice_layout_0", com.fenrivel.android.avatalk.R.layout.dialog_modify_tribe_notice_layout);
            sKeys.put("layout/dialog_music_play_new_0", com.fenrivel.android.avatalk.R.layout.dialog_music_play_new);
            sKeys.put("layout/dialog_party_common_options_0", com.fenrivel.android.avatalk.R.layout.dialog_party_common_options);
            sKeys.put("layout/dialog_tribe_rule_layout_0", com.fenrivel.android.avatalk.R.layout.dialog_tribe_rule_layout);
            sKeys.put("layout/dialog_update_app_0", com.fenrivel.android.avatalk.R.layout.dialog_update_app);
            sKeys.put("layout/fragment_album_permission_0", com.fenrivel.android.avatalk.R.layout.fragment_album_permission);
            sKeys.put("layout/fragment_anchor_assign_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_anchor_assign_layout);
            sKeys.put("layout/fragment_anchor_center_recorder_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_anchor_center_recorder_layout);
            sKeys.put("layout/fragment_anchor_manager_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_anchor_manager_layout);
            sKeys.put("layout/fragment_cache_user_login_0", com.fenrivel.android.avatalk.R.layout.fragment_cache_user_login);
            sKeys.put("layout/fragment_create_tribe_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_create_tribe_layout);
            sKeys.put("layout/fragment_filter_0", com.fenrivel.android.avatalk.R.layout.fragment_filter);
            sKeys.put("layout/fragment_filter_multi_pic_0", com.fenrivel.android.avatalk.R.layout.fragment_filter_multi_pic);
            sKeys.put("layout/fragment_game_h5_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_game_h5_layout);
            sKeys.put("layout/fragment_grow_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_grow_layout);
            sKeys.put("layout/fragment_hall_follow_list_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_hall_follow_list_layout);
            sKeys.put("layout/fragment_hall_operation_history_0", com.fenrivel.android.avatalk.R.layout.fragment_hall_operation_history);
            sKeys.put("layout/fragment_layout_album_0", com.fenrivel.android.avatalk.R.layout.fragment_layout_album);
            sKeys.put("layout/fragment_layout_album_select_0", com.fenrivel.android.avatalk.R.layout.fragment_layout_album_select);
            sKeys.put("layout/fragment_layout_album_ucrop_0", com.fenrivel.android.avatalk.R.layout.fragment_layout_album_ucrop);
            sKeys.put("layout/fragment_layout_game_list_0", com.fenrivel.android.avatalk.R.layout.fragment_layout_game_list);
            sKeys.put("layout/fragment_layout_shot_new_0", com.fenrivel.android.avatalk.R.layout.fragment_layout_shot_new);
            sKeys.put("layout/fragment_layout_words_0", com.fenrivel.android.avatalk.R.layout.fragment_layout_words);
            sKeys.put("layout/fragment_mine_0", com.fenrivel.android.avatalk.R.layout.fragment_mine);
            sKeys.put("layout/fragment_music_scan_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_music_scan_layout);
            sKeys.put("layout/fragment_myqrcode_did_0", com.fenrivel.android.avatalk.R.layout.fragment_myqrcode_did);
            // Ids 50 and 51 sit next to each other here. The fifty-per-helper grouping applies
            // only to getDataBinder, and this flat map is unaffected by it.
            sKeys.put("layout/fragment_myqrcode_wallet_0", com.fenrivel.android.avatalk.R.layout.fragment_myqrcode_wallet);
            sKeys.put("layout/fragment_new_forget_password_0", com.fenrivel.android.avatalk.R.layout.fragment_new_forget_password);
            sKeys.put("layout/fragment_new_login_0", com.fenrivel.android.avatalk.R.layout.fragment_new_login);
            sKeys.put("layout/fragment_new_login_code_0", com.fenrivel.android.avatalk.R.layout.fragment_new_login_code);
            sKeys.put("layout/fragment_new_login_phone_0", com.fenrivel.android.avatalk.R.layout.fragment_new_login_phone);
            sKeys.put("layout/fragment_new_register_0", com.fenrivel.android.avatalk.R.layout.fragment_new_register);
            sKeys.put("layout/fragment_newworld_0", com.fenrivel.android.avatalk.R.layout.fragment_newworld);
            sKeys.put("layout/fragment_personal_card_0", com.fenrivel.android.avatalk.R.layout.fragment_personal_card);
            sKeys.put("layout/fragment_personal_qr_code_0", com.fenrivel.android.avatalk.R.layout.fragment_personal_qr_code);
            sKeys.put("layout/fragment_register_0", com.fenrivel.android.avatalk.R.layout.fragment_register);
            sKeys.put("layout/fragment_register_v535_0", com.fenrivel.android.avatalk.R.layout.fragment_register_v535);
            sKeys.put("layout/fragment_search_tribe_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_search_tribe_layout);
            sKeys.put("layout/fragment_selectavatar_0", com.fenrivel.android.avatalk.R.layout.fragment_selectavatar);
            sKeys.put("layout/fragment_tribe_apply_list_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_tribe_apply_list_layout);
            sKeys.put("layout/fragment_tribe_detail_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_tribe_detail_layout);
            sKeys.put("layout/fragment_tribe_list_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_tribe_list_layout);
            sKeys.put("layout/fragment_tribe_studio_layout_0", com.fenrivel.android.avatalk.R.layout.fragment_tribe_studio_layout);
            sKeys.put("layout/fragment_vip_subscribe_v2_0", com.fenrivel.android.avatalk.R.layout.fragment_vip_subscribe_v2);
            sKeys.put("layout/item_add_fried_share_bar_0", com.fenrivel.android.avatalk.R.layout.item_add_fried_share_bar);
            sKeys.put("layout/item_anchor_assign_layout_0", com.fenrivel.android.avatalk.R.layout.item_anchor_assign_layout);
            sKeys.put("layout/item_anchor_live_data_layout_0", com.fenrivel.android.avatalk.R.layout.item_anchor_live_data_layout);
            sKeys.put("layout/item_anchor_manager_layout_0", com.fenrivel.android.avatalk.R.layout.item_anchor_manager_layout);
            sKeys.put("layout/item_apply_member_layout_0", com.fenrivel.android.avatalk.R.layout.item_apply_member_layout);
            sKeys.put("layout/item_assign_hall_layout_0", com.fenrivel.android.avatalk.R.layout.item_assign_hall_layout);
            sKeys.put("layout/item_chatroom_game_view_0", com.fenrivel.android.avatalk.R.layout.item_chatroom_game_view);
            sKeys.put("layout/item_comment_child_layout_0", com.fenrivel.android.avatalk.R.layout.item_comment_child_layout);
            sKeys.put("layout/item_comment_load_more_0", com.fenrivel.android.avatalk.R.layout.item_comment_load_more);
            sKeys.put("layout/item_comment_parent_layout_0", com.fenrivel.android.avatalk.R.layout.item_comment_parent_layout);
            sKeys.put("layout/item_game_0", com.fenrivel.android.avatalk.R.layout.item_game);
            sKeys.put("layout/item_grow_system_get_layout_0", com.fenrivel.android.avatalk.R.layout.item_grow_system_get_layout);
            sKeys.put("layout/item_grow_system_reward_layout_0", com.fenrivel.android.avatalk.R.layout.item_grow_system_reward_layout);
            sKeys.put("layout/item_hall_follow_layout_0", com.fenrivel.android.avatalk.R.layout.item_hall_follow_layout);
            sKeys.put("layout/item_hall_option_menu_0", com.fenrivel.android.avatalk.R.layout.item_hall_option_menu);
            sKeys.put("layout/item_histoty_room_0", com.fenrivel.android.avatalk.R.layout.item_histoty_room);
            sKeys.put("layout/item_music_list_0", com.fenrivel.android.avatalk.R.layout.item_music_list);
            sKeys.put("layout/item_music_play_0", com.fenrivel.android.avatalk.R.layout.item_music_play);
            sKeys.put("layout/item_operation_history_content_0", com.fenrivel.android.avatalk.R.layout.item_operation_history_content);
            sKeys.put("layout/item_personal_bg_layout_0", com.fenrivel.android.avatalk.R.layout.item_personal_bg_layout);
            sKeys.put("layout/item_praise_layout_0", com.fenrivel.android.avatalk.R.layout.item_praise_layout);
            sKeys.put("layout/item_publish_select_tags_0", com.fenrivel.android.avatalk.R.layout.item_publish_select_tags);
            sKeys.put("layout/item_publish_tags_0", com.fenrivel.android.avatalk.R.layout.item_publish_tags);
            sKeys.put("layout/item_publish_text_bg_0", com.fenrivel.android.avatalk.R.layout.item_publish_text_bg);
            sKeys.put("layout/item_share_dialog_0", com.fenrivel.android.avatalk.R.layout.item_share_dialog);
            sKeys.put("layout/item_sign_0", com.fenrivel.android.avatalk.R.layout.item_sign);
            sKeys.put("layout/item_tribe_filer_layout_0", com.fenrivel.android.avatalk.R.layout.item_tribe_filer_layout);
            sKeys.put("layout/item_tribe_hall_layout_0", com.fenrivel.android.avatalk.R.layout.item_tribe_hall_layout);
            sKeys.put("layout/item_tribe_list_0", com.fenrivel.android.avatalk.R.layout.item_tribe_list);
            sKeys.put("layout/item_tribe_member_layout_0", com.fenrivel.android.avatalk.R.layout.item_tribe_member_layout);
            sKeys.put("layout/item_tribe_search_result_layout_0", com.fenrivel.android.avatalk.R.layout.item_tribe_search_result_layout);
            sKeys.put("layout/item_vip_privilege_0", com.fenrivel.android.avatalk.R.layout.item_vip_privilege);
            sKeys.put("layout/item_web3_campaign_0", com.fenrivel.android.avatalk.R.layout.item_web3_campaign);
            sKeys.put("layout/layout_hall_create_v533_0", com.fenrivel.android.avatalk.R.layout.layout_hall_create_v533);
            sKeys.put("layout/mall_bag_item_view_0", com.fenrivel.android.avatalk.R.layout.mall_bag_item_view);
            sKeys.put("layout/mall_fragment_mall_host_0", com.fenrivel.android.avatalk.R.layout.mall_fragment_mall_host);
            sKeys.put("layout/popmenu_language_0", com.fenrivel.android.avatalk.R.layout.popmenu_language);
            sKeys.put("layout/popup_window_net_signal_0", com.fenrivel.android.avatalk.R.layout.popup_window_net_signal);
            sKeys.put("layout/view_chatroom_list_top_0", com.fenrivel.android.avatalk.R.layout.view_chatroom_list_top);
            sKeys.put("layout/view_feed_detail_tab_layout_0", com.fenrivel.android.avatalk.R.layout.view_feed_detail_tab_layout);
            sKeys.put("layout/view_game_center_0", com.fenrivel.android.avatalk.R.layout.view_game_center);
            sKeys.put("layout/view_member_noble_entry_bar_0", com.fenrivel.android.avatalk.R.layout.view_member_noble_entry_bar);
            sKeys.put("layout/view_tab_vip_privilege_item_0", com.fenrivel.android.avatalk.R.layout.view_tab_vip_privilege_item);
            sKeys.put("layout/view_tribe_manager_0", com.fenrivel.android.avatalk.R.layout.view_tribe_manager);
            sKeys.put("layout/view_user_detail_layout_0", com.fenrivel.android.avatalk.R.layout.view_user_detail_layout);
            sKeys.put("layout/widget_cert_item_view_0", com.fenrivel.android.avatalk.R.layout.widget_cert_item_view);
            sKeys.put("layout/widget_custom_message_call_view_0", com.fenrivel.android.avatalk.R.layout.widget_custom_message_call_view);
            // Last entry. A new layout needs a key here as well as a constant, a put in
            // INTERNAL_LAYOUT_ID_LOOKUP and a case in the right helper. Without this key,
            // getLayoutId returns 0 for its tag even though getDataBinder still builds its
            // binding.
            sKeys.put("layout/widget_myqrcode_titlebar_0", com.fenrivel.android.avatalk.R.layout.widget_myqrcode_titlebar);
        }
    }
}
