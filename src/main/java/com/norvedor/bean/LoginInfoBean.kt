/*
 * Holds the fields of a login result, all required at construction, with generated equals,
 * hashCode and copy.
 */
package com.norvedor.bean

data class LoginInfoBean(
    var accessToken: String,
    var avatar: String,
    var createTime: String,
    var id: Int,
    var lastLoginTime: String,
    var nickname: String,
    var openDrug: Int,
    var openMsg: Int,
    var phone: String,
    var updateTime: String
)
