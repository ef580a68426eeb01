/*
 * Exception type for failed requests, carrying a string error code, an HTTP status that stays 200
 * unless given, and a message for display.
 */
package com.pelvabex.http.base

open class ApiException:Exception {
    override var message: String? = null
    var code = ""
    var httpCode = 200

    constructor(errCode:String,error: String?) : super(error) {
        // A null error text becomes the fixed fallback message shown to users.
        message = error ?: "网络异常,请稍后重试"
        code = errCode
    }

    constructor(throwable: Throwable?, errCode: String) : super(throwable) {
        // The message property is left null here, so BaseErrHolder.getErrMsg yields an empty
        // string and no toast appears.
        code = errCode
    }

    constructor(throwable: Throwable?, errCode: String, httpCode:Int) : super(throwable) {
        code = errCode
        this.httpCode = httpCode
        message = throwable?.message
    }
}
