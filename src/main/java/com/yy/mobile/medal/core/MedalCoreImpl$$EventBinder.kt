/*
 * Routes join-channel-success events from the RxBus to a MedalCoreImpl: bindEvent subscribes once
 * and stores the owner as target, and projectEventConsume forwards matching events only while
 * bound.
 */
package com.yy.mobile.medal.core

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs

class `MedalCoreImpl$$EventBinder` : EventProxy<MedalCoreImpl>() {

    override fun bindEvent(owner: MedalCoreImpl?) {
        // compareAndSet lets only the first call register, so a repeated bind adds no second
        // subscription.
        if (invoke.compareAndSet(false, true)) {
            target = owner
            mSniperDisposableList.add(RxBus.getDefault().register(
                    IChannelLinkClient_onJoinChannelSuccess_EventArgs::class.java
                    ,true).subscribe(mProjectConsumer))
        }

    }
    fun projectEventConsume(event : Any?){
        if (invoke.get()){
            if (event is IChannelLinkClient_onJoinChannelSuccess_EventArgs){
                (target as MedalCoreImpl).onJoinChannelSuccess(event)
            }
        }
    }
}
