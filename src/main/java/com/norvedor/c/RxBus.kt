package com.norvedor.c

import f.a.c_2
import f.a.s.b_2

class RxBus {
    companion object {

        private const val defaultTag = "__DEFAULT_TAG"

        private data class Event(val tag: String, val event: Any)

        private val bus: b_2<Event> = b_2.B()

        /**
         * The tag is matched by exact string equality, and the payload is then cast to eventType.
         */
        fun <T> receive(tag: String, eventType: Class<T>): c_2<T> =
            bus.i { it.matchesTag(tag) }.n { it.event }.j { it.castEvent(eventType) }

        private fun Event.matchesTag(tag: String) = this.tag == tag

        private fun <T> Any.castEvent(eventType: Class<T>) = c_2.m(this).q(eventType)
    }
}
