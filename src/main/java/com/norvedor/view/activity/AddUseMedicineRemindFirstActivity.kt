/*
 * Runs step one of adding a medicine reminder. It sets the shared step item's texts, builds one
 * row per name and treats rows as a single-choice list. Tapping a row highlights it and resets the
 * others, and the other-name field shows only for the last entry. The choice lives only in view
 * state, and the next button opens step two without extras.
 */
package com.norvedor.view.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norvedor.R
import com.norvedor.binding.AddUseMedicineRemindFirstBinding
import com.norvedor.base.BaseBindingActivity
import com.norvedor.f.ChineseNumerals

class AddUseMedicineRemindFirstActivity : BaseBindingActivity<AddUseMedicineRemindFirstBinding>() {
    /**
     * Row order follows insertion order in initView, which runs before addPersonViews reads the
     * list.
     */
    private val personNames = ArrayList<String>()
    override fun createViewBinding(): AddUseMedicineRemindFirstBinding {
        return AddUseMedicineRemindFirstBinding.inflate(layoutInflater)
    }
    override fun initData() {
    }

    override fun initView() {
        setTitleText("添加用药提醒")
        binding.firstRemindItem.tvModifyNameTitle.text = "第1步"
        binding.firstRemindItem.tvInputName.text = "选择用药人，或选择其他人然后输入他人姓名"
        binding.firstRemindItem.tvSave.text = "下一步"
        binding.firstRemindItem.tvSave.setOnClickListener {
            // No selection is passed in the intent.
            startActivity(Intent(this,AddUseMedicineRemindSecondActivity::class.java))
        }
        personNames.add("自己")
        personNames.add("待付款")
        personNames.add("待发货")
        personNames.add("已发货")
        personNames.add("其他")
        addPersonViews(binding.personListLayout)
    }

    /**
     * Adds one row per name to the given layout, with the 48 and 16 values going through
     * ChineseNumerals.dpToPx for height and bottom margin.
     */
    private fun addPersonViews(personListLayout:LinearLayout){
        for (i in 0 until personNames.size){
            // Inflated without a parent, so layout params are set explicitly below.
            val itemView = layoutInflater.inflate(R.layout.list_item_select_person, null)
            val nameView = itemView.findViewById<TextView>(R.id.tv_name)
            nameView.text = personNames[i]
            ChineseNumerals.setTextColorCompat(nameView, R.color.ff262628,this)
            val layoutParams  = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ChineseNumerals.dpToPx(this,48))
            layoutParams.setMargins(0,0,0,ChineseNumerals.dpToPx(this,16))
            itemView.layoutParams = layoutParams
            personListLayout.addView(itemView)
            itemView.setOnClickListener {
                // The tapped row is identified by its displayed text, not by its index.
                val nameStr = itemView.findViewById<TextView>(R.id.tv_name).text
                // This literal must match the last name added in initView for the other-name field
                // to appear.
                if(nameStr.equals("其他")){
                    binding.otherNameLayout.visibility = View.VISIBLE
                }else{
                    binding.otherNameLayout.visibility = View.GONE
                }
                // Every child is cast to LinearLayout, so the layout may hold only these rows.
                // Rows are matched by text, so two equal names would be highlighted together.
                for (j in 0 until personListLayout.childCount ){
                    val selectPersonLayout = personListLayout.getChildAt(j) as LinearLayout
                    val selectNameView = selectPersonLayout.findViewById<TextView>(R.id.tv_name)
                    val selectImageView = selectPersonLayout.findViewById<ImageView>(R.id.iv_select)
                    if(selectNameView.text == nameStr){
                        selectPersonLayout.setBackgroundResource(R.drawable.shape_ff5100_radus_24)
                        ChineseNumerals.setTextColorCompat(selectNameView, R.color.ffff5100,this)
                        selectImageView.visibility = View.VISIBLE
                    }else{
                        selectPersonLayout.setBackgroundResource(R.drawable.shape_d8d8d8_radus_24)
                        ChineseNumerals.setTextColorCompat(selectNameView, R.color.ff262628,this)

                        selectImageView.visibility = View.GONE
                    }

                }
            }
        }
    }

}
