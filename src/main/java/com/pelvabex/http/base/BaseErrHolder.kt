/*
 * Wraps a throwable so that callers can read its error code and message and show the message as a
 * toast.
 */
package com.pelvabex.http.base

import app.util.showToast

open class BaseErrHolder(var throwable: Throwable) {

    open fun getErrCode():String {
        if (throwable is ApiException){
            // Any throwable that is not an ApiException reports the code "-1".
            return (throwable as ApiException).code
        }
        return "-1"
    }

    fun getErrMsg():String {
        return throwable.message ?: ""
    }

    // "-1001" is the code used by EmptyDataException
    fun isEmptyData():Boolean {
        return getErrCode() == "-1001"
    }

    open fun showErrMsg() {
        val msg = getErrMsg()
        // An empty or null message shows nothing.
        if (msg.isNotEmpty()) {
            showToast(msg)
        }
    }
}
