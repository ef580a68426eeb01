package app.util

import f.a.c_2
import f.a.f_2

object SchedulerUtil {
    /**
     * Builds a new transformer on each call; each T needs its own typed instance.
     */
    fun <T> schedulerTransformer(): f_2<T, T> {
        return f_2<T, T> { upstream: c_2<T> ->
            upstream
                .y(f.a.t.a_2.b())
                .o(f.a.m.b.a_2.a())
        }
    }
}
