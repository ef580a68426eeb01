// Replacement for the RxLife library (com.rxjava.rxlife): binds an RxJava 2 subscription to a
// LifecycleOwner so it is disposed when the owner reaches ON_DESTROY. Own code, written from the
// app's callers: obs.life(owner).subscribe(observer) and .subscribe(onNext, onError).
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import java.util.concurrent.atomic.AtomicReference

fun <T> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner)

class ObservableLife<T>(private val upstream: Observable<T>, private val owner: LifecycleOwner) {

    fun subscribe(observer: Observer<in T>) {
        upstream.subscribe(LifeObserver(observer, owner))
    }

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable {
        val observer = LambdaObserver<T>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        subscribe(observer)
        return observer
    }
}

/**
 * Sits between the upstream and the caller's observer. It watches the owner's lifecycle from the
 * main thread and disposes the upstream on ON_DESTROY; after that nothing more reaches the caller.
 */
private class LifeObserver<T>(
    private val downstream: Observer<in T>,
    private val owner: LifecycleOwner
) : Observer<T>, Disposable, LifecycleEventObserver {

    private val upstream = AtomicReference<Disposable?>()
    @Volatile private var disposed = false
    @Volatile private var done = false

    override fun onSubscribe(d: Disposable) {
        upstream.set(d)
        onMain { if (!disposed && !done) watch() }
        downstream.onSubscribe(this)
    }

    private fun watch() {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) dispose()
        else owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) dispose()
    }

    override fun onNext(t: T & Any) {
        if (!disposed) downstream.onNext(t)
    }

    override fun onError(e: Throwable) {
        if (disposed) return
        done = true
        unwatch()
        downstream.onError(e)
    }

    override fun onComplete() {
        if (disposed) return
        done = true
        unwatch()
        downstream.onComplete()
    }

    override fun dispose() {
        if (disposed) return
        disposed = true
        upstream.getAndSet(null)?.dispose()
        unwatch()
    }

    override fun isDisposed(): Boolean = disposed

    private fun unwatch() = onMain { owner.lifecycle.removeObserver(this) }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
