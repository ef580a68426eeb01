/*
 * Holds one disease name and whether the user has selected it.
 */
package com.norvedor.bean

class BaseDiseaseBean{
    //疾病名称
    var name:String?=null
    //是否选中
    var isSelect:Boolean=false
}
