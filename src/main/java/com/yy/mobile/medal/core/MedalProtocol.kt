/*
 * Holds the medal query's message types: a request, a response with a code and medal list, and a
 * pushed single-medal notice. registerProtocols hands all three classes to the ent core in one
 * call.
 */
package com.yy.mobile.medal.core

import com.yymobile.core.ICoreManagerBase

object MedalProtocol {

    data class QueryMedalReq(var uid: Long = 0, var biz: String = "", var subbiz: String = "", var extend: Map<String, String> = mapOf())

    data class QueryMedalResp(val code: Long, val medals: List<MedalInfo>)

    data class QueryMedalNotiy(val medal: MedalInfo)

    fun registerProtocols() {
        ICoreManagerBase.getEntCore().registerProtocols(QueryMedalReq::class.java, QueryMedalResp::class.java, QueryMedalNotiy::class.java)
    }
}
