/*
 * Queries a user's medals by biz, subbiz and extras as a Flowable, and reads the medals currently
 * held as a map.
 */
package com.yy.mobile.medal.core

import com.yy.mobile.medal.core.MedalProtocol.QueryMedalResp

import io.reactivex.Flowable

interface IMedalCore {

    fun queryUserMedals(uid: Long, biz: String, subbiz: String, extend: Map<String, String>): Flowable<QueryMedalResp>

    fun userCurrentMedalInfo(): Map<String, MedalInfo>
}
