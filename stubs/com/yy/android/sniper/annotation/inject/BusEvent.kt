// Stand-in for Sniper's bus event annotation.
package com.yy.android.sniper.annotation.inject

annotation class BusEvent
