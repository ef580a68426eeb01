/*
 * Keeps one process-wide PublishSubject of tagged events. The receive method filters that subject
 * by tag and casts each payload to the requested class.
 */
package com.norvedor.c

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus {
    companion object {

        private const val defaultTag = "__DEFAULT_TAG"

        private data class Event(val tag: String, val event: Any)

        private val bus: PublishSubject<Event> = PublishSubject.create()

        /**
         * Subscribers see only events emitted after they subscribe. A payload of another type
         * fails the cast, and that error ends the returned stream.
         */
        fun <T> receive(tag: String, eventType: Class<T>): Observable<T> =
            bus.filter { it.matchesTag(tag) }.map { it.event }.flatMap { it.castEvent(eventType) }

        private fun Event.matchesTag(tag: String) = this.tag == tag

        private fun <T> Any.castEvent(eventType: Class<T>) = Observable.just(this).cast(eventType)
    }
}
