/*
 * Holds the result of a verification-code request: a status code, a success flag, a message and an
 * untyped payload. The parcel constructor reads code, success and msg in the same order that
 * writeToParcel writes them.
 */
package com.norvedor.bean

import android.os.Parcel
import android.os.Parcelable

class VerificodeResultBean() : Parcelable {
    var code = ""//状态码
    var success = false//是否成功
    var msg = ""//错误的提示信息
    var data:Any?=null

    constructor(parcel: Parcel) : this() {
         // The string template turns a null read into the text "null", so code stays non-null.
         code = "${parcel.readString()}"
        success = parcel.readByte() != 0.toByte()
         msg = "${parcel.readString()}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerificodeResultBean> {
        override fun createFromParcel(parcel: Parcel): VerificodeResultBean {
            return VerificodeResultBean(parcel)
        }

        override fun newArray(size: Int): Array<VerificodeResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
