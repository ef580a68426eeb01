/*
 * Holds a patient's name, sex and age, their disease and body-state lists, and a selection flag,
 * and can be passed across Android Parcel boundaries. The parcel constructor and writeToParcel
 * must handle name, sex, age and isSelect in the same order, because Parcel reads are positional.
 */
package com.norvedor.bean

import android.os.Parcel
import android.os.Parcelable

class SelectData():Parcelable {
    var baseDisases:List<String>?=null//基础疾病
    var bodyStates:List<String>?=null//身体状态
    var name:String?=null//就诊人姓名
    var sex:String?=null//就诊人性别
    var age:String?=null//就诊人年龄
    var isSelect:Boolean=false//是否选中

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        sex = parcel.readString()
        age = parcel.readString()
        // The boolean travels as one byte, so any nonzero byte reads back as true.
        isSelect = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sex)
        parcel.writeString(age)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android can find it when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SelectData> {
        override fun createFromParcel(parcel: Parcel): SelectData {
            return SelectData(parcel)
        }

        override fun newArray(size: Int): Array<SelectData?> {
            return arrayOfNulls(size)
        }
    }
}
