/*
 * Checks what MedalCoreImpl is expected to hold after the channel-joined event: only the logged-in
 * user's unexpired medals, plus medals granted later. It also checks that an instance unbound
 * first keeps nothing, and that a core created while already in a channel loads the new user's
 * medals.
 */
package com.yy.mobile.medal.core

import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yymobile.core.ChannelLinkCore
import com.yymobile.core.EntCore
import com.yymobile.core.channel.ChannelState

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class MedalCoreImplTest {

    @Test
    fun keepsMedals() {
        // Trampoline schedulers run the query and the broadcast handling on the calling thread, so
        // each assert right after a post sees the finished result.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        LoginUtil.loginUid = 1
        EntCore.grantMedal(1, MedalInfo("fans"))
        EntCore.grantMedal(1, MedalInfo("old", true))
        // This instance is unbound before the join event is posted, so it should never fill its
        // map.
        val unbound = MedalCoreImpl().also { it.onEventUnBind() }
        val core = MedalCoreImpl()
        RxBus.post(IChannelLinkClient_onJoinChannelSuccess_EventArgs())
        // "old" was granted with expire true, so only "fans" is expected.
        assertEquals(setOf("fans"), core.userCurrentMedalInfo().keys)
        assertEquals(setOf<String>(), unbound.userCurrentMedalInfo().keys)
        EntCore.grantMedal(1, MedalInfo("vip"))
        // grantMedal also emits a QueryMedalNotiy, which the bound core is expected to add without
        // a fresh query.
        assertEquals(setOf("fans", "vip"), core.userCurrentMedalInfo().keys)
        LoginUtil.loginUid = 2
        EntCore.grantMedal(2, MedalInfo("star"))
        ChannelLinkCore.channelState = ChannelState.In_Channel
        // No join event is posted here, so the new instance must pick up uid 2's medals from the
        // In_Channel state at creation.
        assertEquals(setOf("star"), MedalCoreImpl().userCurrentMedalInfo().keys)
    }
}
