/*
 * RxJava observer that passes each item to the optional next callback and sends any error to the
 * holder from getErrHolder, whose showErrMsg displays it.
 */
package com.pelvabex.http.base

import io.reactivex.observers.DisposableObserver

open class CommSubscriber<T>(var next:((t:T) -> Unit)? = null):DisposableObserver<T>() {

    open fun getErrHolder(e:Throwable):BaseErrHolder {
        return CommErrHolder(e)
    }

    override fun onComplete() {

    }

    override fun onNext(t: T & Any) {
        // When next is null, items are dropped silently.
        next?.invoke(t)
    }

    override fun onError(t: Throwable) {
        getErrHolder(t).showErrMsg()
    }
}
