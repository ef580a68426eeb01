package com.norvedor.bean

/**
 *药品提醒项
 */
class MedicineRemindItemBean {
    //药品名称
    var name:String?=null
    //药品规格
    var specification:String?=null
}
