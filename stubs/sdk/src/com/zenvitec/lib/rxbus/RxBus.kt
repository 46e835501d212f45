// Stand-in for the ad SDK's event bus: subscribers register for one event class. Nothing in this
// build publishes events, so the streams stay silent.
package com.zenvitec.lib.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    private val bus = PublishSubject.create<Any>().toSerialized()

    @JvmStatic
    fun <T> register(eventClass: Class<T>): Observable<T> = bus.ofType(eventClass)
}
