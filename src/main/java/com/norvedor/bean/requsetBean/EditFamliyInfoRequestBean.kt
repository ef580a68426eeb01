/*
 * Holds one edit request: a record id, a column name and the new value for it.
 */
package com.norvedor.bean.requsetBean

class EditFamliyInfoRequestBean {

    var id: Int? = null
    var column: String? = null
    var value: Any? = null
}
