/*
 * A medal's subbiz and expiry flag, defaulting to empty and unexpired.
 */
package com.yy.mobile.medal.core

data class MedalInfo(val subbiz: String = "", val expire: Boolean = false)
