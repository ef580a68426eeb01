/*
 * Holds a reminder's name, time and description, all nullable.
 */
package com.norvedor.bean

class SelectTimeBean {
    //提醒名称
    var name:String?=null
    //提醒时间
    var time:String?=null
    //提醒描述
    var hintTime:String?=null
}
