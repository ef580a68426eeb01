package com.pelvabex.http.base

import e.j.c.v.c_2

/**
 * Fields start as success false, empty code and msg, and null data.
 */
open class BaseResponse<T> {
    @c_2("success")
    var success: Boolean = false
    @c_2("code")
    var code: String = ""
    @c_2("msg")
    var msg: String = ""

    @c_2("data")
    var data: T? = null

}
