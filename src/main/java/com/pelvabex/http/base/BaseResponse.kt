/*
 * Gson-mapped envelope of a server reply: success flag, code and msg strings, and a typed data
 * payload that is null when absent.
 */
package com.pelvabex.http.base

import com.google.gson.annotations.SerializedName

open class BaseResponse<T> {
    @SerializedName("success")
    var success: Boolean = false
    @SerializedName("code")
    var code: String = ""
    @SerializedName("msg")
    var msg: String = ""

    @SerializedName("data")
    var data: T? = null

}
