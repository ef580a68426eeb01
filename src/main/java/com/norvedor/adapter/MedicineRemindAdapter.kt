/*
 * Shows one BaseDiseaseBean per row, writing only its name into tv_medicine_name.
 */
package com.norvedor.adapter

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvedor.R
import com.norvedor.bean.BaseDiseaseBean

class MedicineRemindAdapter(diseaseList: MutableList<BaseDiseaseBean>) : BaseQuickAdapter<BaseDiseaseBean, BaseViewHolder>(R.layout.list_item_main_use_medicine_remind, diseaseList){
        @SuppressLint("ResourceAsColor")
        override fun convert(holder: BaseViewHolder, item: BaseDiseaseBean) {
                val name = holder.itemView.findViewById<TextView>(R.id.tv_medicine_name)
                name.text = item.name
        }

}
