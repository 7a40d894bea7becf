/*
 * Groups analytics event names as string constants by feature area: home, the StarShip screens,
 * capsules, and wallet or personal-center screens. Home is a nested object and the others are
 * interfaces with companion objects, but callers reach all of them the same way, for example
 * Web3Events.Capsule.EVENT_CAPSULE_ENTER_EVENT. The string value, not the constant's name, is the
 * event name that gets emitted, so changing a value changes the name reported wherever it is used.
 */
package com.fenrivel.android.avatalk.base.umeng

/**
 * web3 事件埋点
 */
class Web3Events {

    /**
     * 首页
     */
    object Home {
        //点击自己头像跳转到个人中心
        const val ME_WEB3_CLICK_EVENT = "me_web3_click_event"

        //打开APP到对话页面事件
        const val APP_MESSAGE_START_EVENT = "app_messages_start_event"

        //打开APP到星际页面事件
        const val APP_STARSHIP_START_EVENT = "app_starship_start_event"

        // 打开APP到生态链接事件
        const val APP_WEB3_START_EVENT = "app_web3_start_event"

        //打开APP到CAMPAIGN事件
        const val APP_CAMPAIGN_START_EVENT = "app_campaign_start_event"

        //打开web3上报
        const val APP_DID_START_EVENT = "app_did_start_event"

    }


    /**星舰相关埋点 */
    interface StarShip {
        /**
         * As const val inside a companion, these are compile-time constants usable in when
         * branches and annotations. The value is what goes out: EVENT_STARSHIP_CLICK_EVENT sends
         * app_starship_click_event, and EVENT_QUIT_STARSHIP_CLICK_EVENT sends
         * quit_starship_click_eevent. Any matching on these names must use the strings exactly as
         * written.
         */
        companion object {
            //星舰页面曝光上报
            const val EVENT_STARSHIP_CLICK_EVENT = "app_starship_click_event"
            // 首页new按钮点击上报
            const val EVENT_INVITE_CLICK_EVENT = "invite_click_event"
            //星舰页面背景crossvidio播放上报
            const val EVENT_CROSSVIDIO_PLAY_EVENT = "crossvidio_play_event"
            //加入邀请星舰点击上报
            const val EVENT_JOIN_INVITE_STATSHIP_CLICK_EVENT = "join_invite_statship_click_event"
            //创建星舰确认上报
            const val EVENT_CREAT_STARSHIP_CONFIRM_CLICK_EVENT = "creat_starship_confirm_click_event"
            //创建星舰成功上报
            const val EVENT_CREAT_STARSHIP_SUCCESS_EVENT = "creat_starship_success_event"
            //退出星舰上报
            const val EVENT_QUIT_STARSHIP_CLICK_EVENT = "quit_starship_click_eevent"
            //星舰创作预览点击上报
            const val EVENT_STARSHIP_CREAT_PREVIEW_CLICK_EVENT = "starship_creat_preview_click_event"
            //星舰创作预览-模板选择点击上报
            const val EVENT_STARSHIP_CREAT_PREVIEW_SELECT_CLICK_EVENT =
                "starship_creat_preview_select_click_event"
            //星舰创作预览-模板-创作上报
            const val EVENT_STARSHIP_CREAT_CLICK_EVENT = "starship_creat_click_event"
            //分享上报
            const val EVENT_SHARE_EVENT = "share_event"
            //acitvity-设置-设置星舰
            const val EVENT_SETTING_STARSHIP_CLICK_EVENT = "setting_starship_click_event"
            //星舰-设置-备份ID组点击上报
            const val EVENT_SETTING_IDGROUP_CLICK_EVENT = "setting_idgroup_click_event"
            //创建ID组成功上报
            const val EVENT_SETTING_IDGROUP_CREAT_SUCCESS_EVENT = "setting_idgroup_creat_success_event"
            //备份新ID组-创作点击上报
            const val EVENT_SETTING_NEWIDGROUP_CREAT_CLICK_EVENT = "setting_newidgroup_creat_click_event"
            //复制链接点击事件上报
            const val EVENT_COPY_LINK_CLICK_EVENT = "copy_link_click_event"
            //星舰上图上报
            const val EVENT_UPLOAD_BACKGROUND_PIC_CLICK_EVENT = "upload_background_pic_click_event"
            //上图点击确定上报
            const val EVENT_UPLOAD_PIC_SUCCESS_EVENT = "upload_pic_success_event"
            //星舰模板页进入子模板点击事件
            const val EVENT_STARSHIP_ENTER_TEMPLETA_CLICK_EVENT = "starship_enter_templeta_click_event"
        }
    }

    /** 胶囊*/
    interface Capsule {
        /**
         * In this group, only EVENT_CAPSULE_CHAT_SEND_EVENT's value carries the app_ prefix. The
         * two CHAT_SHOW constants share one comment but map to distinct strings,
         * capsule_chat_show_click and capsule_chat_show_button_click.
         */
        companion object {

            //胶囊炫酷曝光上报
            const val EVENT_CAPSULE_CLICK_EVENT = "capsule_click_event"
            //点击自己胶囊头像，进入自己的胶囊
            const val EVENT_USER_CLICK_EVENT = "user_click_event"
            //点击搜索胶囊
            const val EVENT_SEARCH_CLICK_EVENT = "search_click_event"
            //用户点击设置按钮-胶囊
            const val EVENT_SETTING_CAPSULE_CLICK_EVENT = "setting_capsule_click_event"
            // 点击添加胶囊
            const val EVENT_ADD_CAPSULE_CLICK_EVENT = "add_capsule_click_event"
            //胶囊克隆点击上报
            const val EVENT_BUILD_CAPSULE_CLICK_EVENT = "build_capsule_click_event"
            //胶囊克隆成功上报
            const val EVENT_BUILD_CAPSULE_SUCCESS_EVENT = "build_capsule_success_event"
            //胶囊搭建气泡
            const val EVENT_CAPSULE_CHAT_POP_EVENT = "capsule_chat_pop_event"
            //用户长按胶囊聊天气泡
            const val EVENT_CAPSULE_CHAT_PRESS_EVENT = "capsule_chat_press_event"
            //用户点击胶囊聊天气泡
            const val EVENT_CAPSULE_CHAT_SEND_EVENT = "app_capsule_chat_send_event"
            //胶囊打开点击
            const val EVENT_CAPSULE_CHAT_SHOW_CLICK = "capsule_chat_show_click"
            //胶囊打开点击
            const val EVENT_CAPSULE_CHAT_SHOW_BUTTON_CLICK = "capsule_chat_show_button_click"
            //进入胶囊
            const val EVENT_CAPSULE_ENTER_EVENT = "capsule_enter_event"
            //胶囊关闭按钮
            const val EVENT_CAPSULE_RETURN_CLICK = "capsule_return_click"


        }
    }

    /**钱包设置**/
    interface PersonalCenter {
        /**
         * Wallet and personal-center events; unlike the other groups, these carry no per-item
         * comments.
         */
        companion object {
            /**
             * Each value here is its constant name lowercased with the EVENT_ prefix dropped; for
             * example, EVENT_ENTER_MYBAG_PAGE_EVENT sends enter_mybag_page_event.
             */
            const val EVENT_CM_QRCODE_EVENT = "cm_qrcode_event"
            const val EVENT_OPEN_METAMASK_USER_NUM_EVENT = "open_metamask_user_num_event"
            const val EVENT_ENTER_BC_PAGE_EVENT = "enter_bc_page_event"
            const val EVENT_ENTER_MYBAG_PAGE_EVENT = "enter_mybag_page_event"
            const val EVENT_SHARE_BC_EVENT = "share_bc_event"

        }
    }

}
