/*
 * ApiException with the code "-1001", which BaseErrHolder.isEmptyData checks for to tell an empty
 * result apart from other errors.
 */
package com.pelvabex.http.base

class EmptyDataException(msg:String = ""):ApiException("-1001",msg) {
}
