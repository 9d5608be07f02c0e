// Stand-in for the YY app core: channel link, and ent link with the medal service in memory.
package com.yymobile.core

import com.yy.mobile.medal.core.MedalInfo
import com.yy.mobile.medal.core.MedalProtocol.QueryMedalNotiy
import com.yy.mobile.medal.core.MedalProtocol.QueryMedalReq
import com.yy.mobile.medal.core.MedalProtocol.QueryMedalResp
import com.yymobile.core.channel.ChannelState

import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

abstract class AbstractBaseCore {
    open fun onEventBind() {}

    open fun onEventUnBind() {}

    fun <T> sendEntRequest(type: Class<T>, req: Any) = Flowable.fromCallable { type.cast(EntCore.send(req)) }
}

class ChannelInfo(var topSid: Long)

object ChannelLinkCore {
    var channelState = ChannelState.No_Channel
    var currentTopMicId = 0L
    var currentChannelInfo = ChannelInfo(0)
}

object EntCore {
    private val protocols = mutableSetOf<Class<*>>()
    private val medals = mutableMapOf<Long, MutableList<MedalInfo>>()
    private val broadcasts = PublishSubject.create<Any>().toSerialized()

    fun registerProtocols(vararg types: Class<*>) = protocols.addAll(types)

    fun <T> registerBroadcast(type: Class<T>) = broadcasts.ofType(type)

    @Synchronized
    fun send(req: Any): Any {
        require(req.javaClass in protocols)
        req as QueryMedalReq
        return QueryMedalResp(0, medals[req.uid].orEmpty().filter { req.subbiz.isEmpty() || it.subbiz == req.subbiz })
    }

    @Synchronized
    fun grantMedal(uid: Long, medal: MedalInfo) {
        medals.getOrPut(uid) { mutableListOf() }.add(medal)
        broadcasts.onNext(QueryMedalNotiy(medal))
    }
}

object ICoreManagerBase {
    fun getChannelLinkCore() = ChannelLinkCore

    fun getEntCore() = EntCore
}
