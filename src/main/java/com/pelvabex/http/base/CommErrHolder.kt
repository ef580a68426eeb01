/*
 * Default error holder for CommSubscriber; it shows the toast through BaseErrHolder.
 */
package com.pelvabex.http.base

open class CommErrHolder(throwable: Throwable):BaseErrHolder(throwable) {

    override fun showErrMsg() {
        super.showErrMsg()
        getErrCode()
    }
}
