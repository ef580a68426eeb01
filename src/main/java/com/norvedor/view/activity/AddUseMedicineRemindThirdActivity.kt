/*
 * Runs step three, which collects the number of doses per day and a specification unit. 下一步 passes
 * the dose-count text to the fourth step as the DATA_TIMES string extra. The unit row opens a
 * bottom sheet holding a non-cyclic wheel of five units. Both moving the wheel and confirming
 * write the chosen unit into unitText. The sheet is not cancelable, so its two buttons are the
 * only way to close it.
 */
package com.norvedor.view.activity

import android.content.Intent
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.norvedor.R
import com.norvedor.binding.AddUseMedicineRemindThirdBinding
import com.norvedor.base.BaseBindingActivity

class AddUseMedicineRemindThirdActivity : BaseBindingActivity<AddUseMedicineRemindThirdBinding>() {

    override fun createViewBinding(): AddUseMedicineRemindThirdBinding {
        return AddUseMedicineRemindThirdBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {
        setTitleText("添加用药提醒")
        binding.thirdRemindItem.tvModifyNameTitle.text = "第3步"
        binding.thirdRemindItem.tvInputName.text = "请填写用法用量"
        binding.thirdRemindItem.tvSave.text = "下一步"
        binding.thirdRemindItem.tvSave.setOnClickListener {
            var intent = Intent(this@AddUseMedicineRemindThirdActivity, AddUseMedicineRemindFourthActivity::class.java)
            // The raw field text is sent as is; the fourth step converts it with toInt, so the
            // field must hold an integer.
            intent.putExtra("DATA_TIMES", binding.everydayTimeInput.text.toString())
            startActivity(intent)
        }
        binding.specificationUnitLayout.setOnClickListener {
            // The wheel index maps directly into this list, so its order must match what the
            // selection listener and 确定 read.
            var data = listOf<String>("片", "袋", "粒", "支", "ml")
            var dialog = MaterialDialog(this, BottomSheet())
            dialog.setContentView(R.layout.dialog_select_specification_unit)
            // Back presses and outside touches won't close the sheet.
            dialog.cancelable(false)
            dialog.show()

            var wheelView = dialog.findViewById<WheelView>(R.id.wheelview)
            wheelView?.setTextSize(22f)
            // Starts on index 1 ("袋"); unitText follows the wheel as it moves.
            wheelView?.setCurrentItem(1)
            wheelView?.setLineSpacingMultiplier(2.0f)
            wheelView?.setCyclic(false)
            wheelView!!.setAdapter(ArrayWheelAdapter(data))
            wheelView.setOnItemSelectedListener { index ->
                binding.unitText.text = data[index]
            }
            // Cancel only closes the sheet; 确定 also takes the unit the wheel shows, moved or not.
            dialog.findViewById<TextView>(R.id.tv_cancle).setOnClickListener {
                dialog.dialogBehavior.onDismiss()
                dialog.dismiss()
            }
            dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                binding.unitText.text = data[wheelView.currentItem]
                dialog.dialogBehavior.onDismiss()
                dialog.dismiss()
            }
        }
    }
}
