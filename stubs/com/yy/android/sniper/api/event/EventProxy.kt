// Stand-in for Sniper's event binder runtime.
package com.yy.android.sniper.api.event

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

interface EventBinder<T> {
    fun bindEvent(owner: T?)
    fun unBindEvent()
}

abstract class EventProxy<T> : EventBinder<T> {
    protected val invoke = AtomicBoolean()
    protected var target: T? = null
    protected val mSniperDisposableList = CompositeDisposable()
    protected val mProjectConsumer = Consumer<Any> { javaClass.getMethod("projectEventConsume", Any::class.java).invoke(this, it) }

    override fun unBindEvent() {
        invoke.set(false)
        mSniperDisposableList.clear()
    }
}
