/*
 * Builds a medication reminder screen with a row of six status tabs, a list of disease entries and
 * two links to other screens. buildTabs inflates one view per label into the given LinearLayout
 * and styles the first tab as selected. updateTabSelection restyles every child when one is
 * tapped. The disease list is filled once in initView and handed to MedicineRemindAdapter.
 */
package com.norvedor.view.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.norvedor.R
import com.norvedor.adapter.MedicineRemindAdapter
import com.norvedor.base.BaseBindingActivity
import com.norvedor.binding.MedicationRemindBinding
import com.norvedor.bean.BaseDiseaseBean

class UseMedicationRemindRecordActivity : BaseBindingActivity<MedicationRemindBinding>() {

    /**
     * Labels in display order; a label's position decides its corner shape, so index 0 and the
     * last index get rounded drawables.
     */
    private var statusTabs: ArrayList<String> = ArrayList()


    override fun createViewBinding(): MedicationRemindBinding {
        return MedicationRemindBinding.inflate(layoutInflater)
    }

    override fun initData() {}

    private var diseaseList: MutableList<BaseDiseaseBean>? = null

    private var diseaseAdapter: MedicineRemindAdapter? = null


    override fun initView() {
        setTitleText("用药提醒与记录")

        statusTabs.add("全部")
        statusTabs.add("待付款")
        statusTabs.add("待发货")
        statusTabs.add("已发货")
        statusTabs.add("已成交")
        statusTabs.add("售后")
        buildTabs(binding.personLayout)

        val baseDiseaseBeanone = BaseDiseaseBean().apply {
            name = "高血压"
        }
        val baseDiseaseBeantwo = BaseDiseaseBean().apply {
            name = "糖尿病"
        }
        val baseDiseaseBeanthree = BaseDiseaseBean().apply {
            name = "其他"
        }
        val baseDiseaseBeanfour = BaseDiseaseBean().apply {
            name = "高血脂"
        }
        // The list holds two entries, so the adapter shows two rows.
        diseaseList = mutableListOf(baseDiseaseBeanone, baseDiseaseBeantwo)
        diseaseAdapter = MedicineRemindAdapter(diseaseList!!)
        binding.dakaList.layoutManager = LinearLayoutManager(this)
        binding.dakaList.adapter = diseaseAdapter
        diseaseAdapter?.notifyDataSetChanged()


        //用药记录
        binding.medicineRecordLayout.setOnClickListener {
            val intent = Intent(this, UseMedicineRecordActivity::class.java)
            startActivity(intent)
        }

        //管理家人用药
        binding.cardView.setOnClickListener {
            val intent = Intent(this, ManageFamilyUseMedicineActivity::class.java)
            startActivity(intent)
        }

    }





    private fun buildTabs(linearLayout: LinearLayout) {
        for (i in statusTabs.indices) {
            val itemView =
                layoutInflater.inflate(R.layout.list_item_person, null)
            val textView = itemView.findViewById<TextView>(R.id.tv_name)
            textView.text = statusTabs[i]
            // 设置文本和背景色
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.shape_ff5100_left_top_radus_16)
                itemView.setBackgroundResource(R.drawable.shape_ff5100_left_top_radus_16)
                textView.setTextColor(Color.WHITE)
            } else {
                val idRef: Int
                // The last tab gets a right-top rounded drawable and middle tabs a plain color,
                // e.g. with six labels index 5 is rounded and indices 1 to 4 are flat.
                if (i == statusTabs.size - 1) {
                    idRef = R.drawable.shape_ffede5_right_top_radus_16
                } else {
                    idRef = R.color.ffede5
                }

                textView.setBackgroundResource(idRef)
                itemView.setBackgroundResource(idRef)
                textView.setTextColor(Color.parseColor("#666666"))
            }
            // 设置每个标签的布局参数
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            itemView.layoutParams = params
            linearLayout.addView(itemView)
            // Each tab passes the whole row, so a tap restyles every tab, not only the old and new
            // selections.
            itemView.setOnClickListener { v -> updateTabSelection(linearLayout, v) }
        }
    }

    // 处理标签点击事件，更新选中状态
    private fun updateTabSelection(linearLayout: LinearLayout, selectedView: View) {
        // Selection is matched by label text, so two tabs with the same label would both show as
        // selected.
        val selectedText = selectedView.findViewById<TextView>(R.id.tv_name).text
        val childCount = linearLayout.childCount

        for (i in 0 until childCount) {
            // The cast requires the root of list_item_person to be a LinearLayout; any other root
            // type throws ClassCastException here.
            val child = linearLayout.getChildAt(i) as LinearLayout
            val textView = child.findViewById<TextView>(R.id.tv_name)

            val bgDrawableRes: Int
            // Three position cases keep the corner shapes: index 0 uses left-top drawables, the
            // last index right-top drawables and the rest plain colors, each with a selected and
            // an unselected variant.
            if (i == 0) {
                if (textView.text == selectedText) {
                    textView.setTextColor(Color.WHITE)
                    bgDrawableRes = R.drawable.shape_ff5100_left_top_radus_16
                } else {
                    textView.setTextColor(Color.parseColor("#666666"))
                    bgDrawableRes = R.drawable.shape_ffede5_left_top_radus_16
                }
            } else if (i == childCount - 1) {
                if (textView.text == selectedText) {
                    textView.setTextColor(Color.WHITE)
                    bgDrawableRes = R.drawable.shape_ff5100_right_top_radus_16
                } else {
                    textView.setTextColor(Color.parseColor("#666666"))
                    bgDrawableRes = R.drawable.shape_ffede5_right_top_radus_16
                }
            } else {
                if (textView.text == selectedText) {
                    textView.setTextColor(Color.WHITE)
                    bgDrawableRes = R.color.ffff5100
                } else {
                    textView.setTextColor(Color.parseColor("#666666"))
                    bgDrawableRes = R.color.ffede5
                }
            }
            // The label and its container get the same background, so the whole tab cell changes
            // color.
            textView.setBackgroundResource(bgDrawableRes)
            child.setBackgroundResource(bgDrawableRes)
        }
    }


}
