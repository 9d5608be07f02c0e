/*
 * Keeps a map of the current user's unexpired medals, keyed by subbiz, and exposes it to callers.
 * On construction it registers the medal protocols, binds bus events and listens for medal
 * notification broadcasts. It also queries at once if the user is already in a channel. Each later
 * join-channel-success event queries again. Query responses and broadcasts both write into the
 * same map on the main thread, so a later entry for a subbiz replaces an earlier one.
 */
package com.yy.mobile.medal.core

import android.annotation.SuppressLint

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.medal.core.MedalProtocol.QueryMedalNotiy
import com.yy.mobile.medal.core.MedalProtocol.QueryMedalReq
import com.yy.mobile.medal.core.MedalProtocol.QueryMedalResp
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.util.log.MLog
import com.yymobile.core.AbstractBaseCore
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelState

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
@DartsRegister(dependent = IMedalCore::class)
class MedalCoreImpl : AbstractBaseCore(), IMedalCore {

    companion object {
        const val TAG = "MedalCoreImpl"
    }

    /**
     * This class only adds or replaces entries here; it never removes them.
     */
    private var userMedalInfos: MutableMap<String, MedalInfo> = mutableMapOf()

    private var mMedalCoreImplSniperEventBinder: EventBinder<MedalCoreImpl>? = null

    @BusEvent
    fun onJoinChannelSuccess(busEventArgs: IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
        onJoinChannelSuccess()
    }

    private fun onJoinChannelSuccess() {
        val extend = mutableMapOf<String, String>()
        // Values go in as decimal strings, so a top mic id of 123 is sent as "123".
        extend["aid"] = String.format("%d", ICoreManagerBase.getChannelLinkCore().currentTopMicId)
        extend["sid"] = String.format("%d", ICoreManagerBase.getChannelLinkCore().currentChannelInfo.topSid)
        extend["fansDisplayType"] = String.format("%d", 1)
        queryUserMedals(LoginUtil.getUid(), "publicScreen", "", extend).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    MLog.info(TAG, it.toString())
                    // Only a zero code counts as success. Unexpired medals then overwrite any
                    // entry with the same subbiz, and expired ones are skipped rather than
                    // removed.
                    if (it.code.toInt() == 0) {
                        it.medals.forEach { v ->
                            if (!v.expire) {
                                userMedalInfos[v.subbiz] = v
                            }
                        }
                    }
                }, {

        })
    }

    override fun queryUserMedals(uid: Long, biz: String, subbiz: String, extend: Map<String, String>): Flowable<QueryMedalResp> {
        return sendEntRequest(QueryMedalResp::class.java, QueryMedalReq().also {
            it.uid = uid
            it.biz = biz
            it.subbiz = subbiz
            it.extend = extend
        })
    }

    /**
     * Returns the live map rather than a copy, so callers see later updates.
     */
    override fun userCurrentMedalInfo(): Map<String, MedalInfo> {
        return userMedalInfos
    }

    init {
        MedalProtocol.registerProtocols()
        onEventBind()
        // Each pushed notification replaces the single entry for its medal's subbiz.
        ICoreManagerBase.getEntCore().registerBroadcast(QueryMedalNotiy::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe({
            MLog.info(TAG, it.toString())
            userMedalInfos[it.medal.subbiz] = it.medal
        }, {

        })
        // Queries at once when the channel was already joined by the time this core is built.
        if (ICoreManagerBase.getChannelLinkCore().channelState == ChannelState.In_Channel) {
            onJoinChannelSuccess()
        }
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created lazily and kept, so repeated calls reuse one instance.
        if (mMedalCoreImplSniperEventBinder == null) {
            mMedalCoreImplSniperEventBinder = `MedalCoreImpl$$EventBinder`()
        }
        mMedalCoreImplSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mMedalCoreImplSniperEventBinder?.unBindEvent()
    }

}
