/*
 * Binds each BaseDiseaseBean to a row holding its name and a container. On every bind the
 * container is emptied and given a newly inflated copy of the same detail layout, so only the name
 * depends on the item.
 */
package com.norvedor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvedor.R
import com.norvedor.bean.BaseDiseaseBean

/**
 * One row per BaseDiseaseBean. Each bind replaces the row's detail card with a freshly inflated one.
 */
class XingweiDetailAdapter(diseaseList: MutableList<BaseDiseaseBean>) : BaseQuickAdapter<BaseDiseaseBean, BaseViewHolder>(R.layout.list_item_xingwei_detail, diseaseList){
        @SuppressLint("ResourceAsColor")
        override fun convert(holder: BaseViewHolder, item: BaseDiseaseBean) {
                val behaversName = holder.itemView.findViewById<TextView>(R.id.tv_behavior_name)
                behaversName.text = item.name
                val behaversSubcard = holder.itemView.findViewById<LinearLayout>(R.id.ll_xingwei_detail_text)
                // Recycled rows still hold the card added last time. Without clearing, each rebind
                // would stack one more card.
                behaversSubcard.removeAllViews()
                // With a null parent, the root layout params from the XML are not applied. addView
                // then gives the card the container's default layout params.
                val behaverDetailCard = LayoutInflater.from(context).inflate(R.layout.list_item_behavior_detail_smart, null)
                behaversSubcard.addView(behaverDetailCard)
        }

}
