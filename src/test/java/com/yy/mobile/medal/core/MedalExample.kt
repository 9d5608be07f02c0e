// Plays the YY app: Darts, the channel link and the ent service.
package com.yy.mobile.medal.core

import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yymobile.core.EntCore

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers

/**
 * Runs the test's flow on real threads and prints the medals held at the end.
 */
fun main() {
    // Main-thread work goes to a single background thread and the IO scheduler is not replaced, so
    // handling happens off this thread.
    RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.single() }
    LoginUtil.loginUid = 7
    EntCore.grantMedal(7, MedalInfo("fans"))
    EntCore.grantMedal(7, MedalInfo("old", true))
    val core: IMedalCore = MedalCoreImpl()
    RxBus.post(IChannelLinkClient_onJoinChannelSuccess_EventArgs())
    EntCore.grantMedal(7, MedalInfo("vip"))
    // The sleep gives that background handling time to run before printing, since nothing else
    // waits for it.
    Thread.sleep(1000)
    println(core.userCurrentMedalInfo())
}
