/*
 * Merges eighteen service interfaces into one internal type that adds no members of its own, so a
 * single object implementing ApiService answers every call those interfaces declare.
 */
package com.fenrivel.android.avatalk.base

import com.fenrivel.android.avatalk.common.CommonService
import com.fenrivel.android.avatalk.mvvm.anchor.domain.AnchorService
import com.fenrivel.android.avatalk.mvvm.banner.domain.BannerService
import com.fenrivel.android.avatalk.mvvm.chatroom.data.ChatroomService
import com.fenrivel.android.avatalk.mvvm.dailytask.data.DailyService
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameCenterService
import com.fenrivel.android.avatalk.mvvm.giftbackpack.data.GiftInterface
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.home.data.HomeService
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.medal.domain.MedalService
import com.fenrivel.android.avatalk.mvvm.message.data.ChatService
import com.fenrivel.android.avatalk.mvvm.mine.domain.UserInfoService
import com.fenrivel.android.avatalk.mvvm.topic.data.TopicService
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeService
import com.fenrivel.android.avatalk.mvvm.vip.data.VipService
import com.fenrivel.android.avatalk.mvvm.world.domain.WorldServices
import com.fenrivel.android.im.uikit.component.face.data.FaceService

/**
 * Adding a feature's service means appending it to this list; two parents declaring the same
 * signature with different return types would not compile, so overlapping names need care.
 */
internal interface ApiService :
    LoginService,
    FaceService,
    GameCenterService,
    ChatroomService,
    HomeService,
    CommonService,
    ChatService,
    GiftInterface,
    DailyService,
    UserInfoService,HallService,
    TopicService,
    TribeService,
    AnchorService,
    MedalService,
    VipService,
    BannerService,
    WorldServices
