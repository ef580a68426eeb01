/*
 * Binds each BaseDiseaseBean to a row holding its name and a selection icon. A selected item gets
 * its name in the ffff5100 color and a visible icon. An unselected item gets the ff262628 color
 * and has its icon removed from the layout.
 */
package com.norvedor.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvedor.R
import com.norvedor.bean.BaseDiseaseBean

class BaseDiseaseAdapter(diseaseList: MutableList<BaseDiseaseBean>) : BaseQuickAdapter<BaseDiseaseBean, BaseViewHolder>(R.layout.list_item_base_disease, diseaseList){
        @SuppressLint("ResourceAsColor")
        override fun convert(holder: BaseViewHolder, item: BaseDiseaseBean) {
                val name = holder.itemView.findViewById<TextView>(R.id.tv_name)
                val select = holder.itemView.findViewById<ImageView>(R.id.iv_select)
                val bg = holder.itemView.findViewById<LinearLayout>(R.id.ll_background)
                name.text = item.name
                // Context.getColor exists only from API 23 (M). Older devices fall back to
                // Resources.getColor, and both branches pick the same two colors.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        name.setTextColor(if (item.isSelect) context.getColor(R.color.ffff5100) else context.getColor(R.color.ff262628))
                } else {
                        name.setTextColor(if (item.isSelect) context.resources.getColor(R.color.ffff5100) else context.resources.getColor(R.color.ff262628))
                }
                // Set on every bind because recycled rows keep their last state. GONE rather than
                // INVISIBLE means the hidden icon takes no space.
                select.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        }

}
