/*
 * Supplies a transformer for compose that subscribes the upstream Observable on the io scheduler
 * and delivers its items on the Android main thread.
 */
package app.util

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerUtil {
    fun <T> schedulerTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> { upstream: Observable<T> ->
            upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
