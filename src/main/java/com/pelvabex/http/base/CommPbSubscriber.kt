/*
 * Observer that adds a loading dialog to CommSubscriber. It shows the dialog in onStart and
 * dismisses it in onComplete or onError, each after the parent's handling.
 */
package com.pelvabex.http.base

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import app.util.LoadingManager

open class CommPbSubscriber<T>(next:((t:T) -> Unit)? = null):CommSubscriber<T>(next) {

    open fun showLoading() {
        // The dialog appears only when the top activity is a FragmentActivity; hideLoading still
        // runs in every other case.
        val activity = ActivityUtils.getTopActivity()
        if (activity is FragmentActivity) {
            val fm = activity.supportFragmentManager.beginTransaction()
            LoadingManager.show(fm)
        }
    }

    open fun hideLoading() {
        LoadingManager.dismiss()
    }

    override fun onComplete() {
        super.onComplete()
        hideLoading()
    }

    override fun onError(t: Throwable) {
        // The error toast is shown before the dialog is dismissed.
        super.onError(t)
        Log.i("exception", "httpex:${t.cause}")
        hideLoading()
    }

    override fun onStart() {
        super.onStart()
        showLoading()
    }
}
