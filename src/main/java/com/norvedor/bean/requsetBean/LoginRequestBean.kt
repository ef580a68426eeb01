/*
 * Pairs a phone number with its code to form a login request.
 */
package com.norvedor.bean.requsetBean

class LoginRequestBean(val phone: String, val code: String)
