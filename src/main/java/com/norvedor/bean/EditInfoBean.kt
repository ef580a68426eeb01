package com.norvedor.bean

/**
 * The member-edit answer: the id of the family member created or edited.
 */
data class EditInfoBean(val id: Int?)
