/*
 * Runs the last step of the medicine-reminder flow. It reads the daily dose count from the
 * DATA_TIMES extra, builds one SelectTimeBean per dose in dataList, and inflates one row per bean
 * into remindTimeLayout. The first three doses get preset times; any later dose gets only a hint.
 * Tapping a row's time opens a three-column wheel picker. Confirming the picker writes the chosen
 * time into that row's bean and onto its TextView, so dataList matches what the rows show.
 */
package com.norvedor.view.activity

import android.os.Build
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.norvedor.R
import com.norvedor.bean.SelectTimeBean
import com.norvedor.binding.AddUseMedicineRemindFourthBinding
import com.norvedor.base.BaseBindingActivity
import com.norvedor.f.ChineseNumerals

class AddUseMedicineRemindFourthActivity : BaseBindingActivity<AddUseMedicineRemindFourthBinding>() {
    /**
     * Holds one entry per dose, where dose i sits at index i - 1; each row's click handler refers
     * back to its entry by this index.
     */
    private var dataList = ArrayList<SelectTimeBean>()
    /**
     * Starts at 4 but is replaced in initView by the parsed extra.
     */
    private var timeSize = 4;
    /**
     * The picker is rebuilt on every showTimeSelect call, and the three lists below hold its
     * column data.
     */
    private var pvOptions: OptionsPickerView<String>? = null
    private val options1Items = ArrayList<String>()
    private val options2Items = ArrayList<String>()
    private val options3Items = ArrayList<String>()

    override fun createViewBinding(): AddUseMedicineRemindFourthBinding {
        return AddUseMedicineRemindFourthBinding.inflate(layoutInflater)
    }


    override fun initData() {

    }

    override fun initView() {
        setTitleText("添加用药提醒")
        val params = intent.extras
        var times = params!!.getString("DATA_TIMES")
        // The extra comes from the third step's free-text field. A missing bundle or key fails the
        // !!, and text that is not an integer makes toInt throw NumberFormatException.
        timeSize = times!!.toInt()
        binding.fourthRemindItem.tvModifyNameTitle.text = "第4步"
        binding.fourthRemindItem.tvInputName.text = "请设置提醒时间"
        binding.fourthRemindItem.tvSave.text = "保存"
        binding.fourthRemindItem.tvSave.setOnClickListener {
        }
        // Runs i from 1 to timeSize. For example, timeSize 2 gives two beans preset to 上午7:00 and
        // 下午12:30, while 0 or a negative count adds no rows.
        for (i in 1 until timeSize + 1) {
            var selectTimeBean = SelectTimeBean()
            if (i == 1) {
                selectTimeBean.name = "第" + ChineseNumerals.toChineseNumber(i) + "次"
                selectTimeBean.time = "上午7:00"
            } else if (i == 2) {
                selectTimeBean.name = "第" + ChineseNumerals.toChineseNumber(i) + "次"
                selectTimeBean.time = "下午12:30"
            } else if (i == 3) {
                selectTimeBean.name = "第" + ChineseNumerals.toChineseNumber(i) + "次"
                selectTimeBean.time = "下午6:00"
            } else {
                selectTimeBean.name = "第" + ChineseNumerals.toChineseNumber(i) + "次"
                // Only the hint is set here, so addRemidTimeView takes its null-time branch for
                // these rows.
                selectTimeBean.hintTime="请选择时间"
            }
            dataList.add(selectTimeBean)
        }
        addRemidTimeView(binding.remindTimeLayout)
    }

    private fun addRemidTimeView(layoutParent: LinearLayout) {
        // The loop index i is captured by the click listener, so the picker later updates the same
        // dataList entry this row was built from.
        for (i in dataList.indices) {
            val itemView =
                layoutInflater.inflate(R.layout.list_item_add_usemedicine_time, null)
            var name = itemView.findViewById<TextView>(R.id.tv_name)
            var time = itemView.findViewById<TextView>(R.id.tv_time)

            time.setOnClickListener {
                showTimeSelect(i, time)
            }
            name.text = dataList[i].name
            // A row with no time shows only the grey hint and no text.
            if (dataList[i].time == null) {
                time.hint = dataList[i].hintTime
            } else {
                time.text = dataList[i].time
            }
            // Each row is 64dp tall with a 32dp bottom margin, and both are converted to pixels
            // for this screen.
            val itemLp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ChineseNumerals.dpToPx(this, 64)
            )
            itemLp.setMargins(0, 0, 0, ChineseNumerals.dpToPx(this@AddUseMedicineRemindFourthActivity, 32))
            itemView.layoutParams = itemLp

            layoutParent.addView(itemView)


        }
    }


    private fun showTimeSelect(index: Int, timeView: TextView) {

        // The lists are cleared before refilling, so repeated taps don't append duplicate entries
        // that would shift the indexes the callback reads.
        options1Items.clear()
        options2Items.clear()
        options3Items.clear()
        // The columns are period, hour 1 to 12 and quarter-hour minutes.
        options1Items.addAll(listOf("上午", "下午"))
        options2Items.addAll(listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"))
        options3Items.addAll(listOf("00", "15", "30", "45"))
        pvOptions =
            OptionsPickerBuilder(this) { options1, option2, options3, v ->
                // The picked period, hour and minute become the row's time, as in 上午7:00.
                dataList[index].time = options1Items[options1] + options2Items[option2] + ":" + options3Items[options3]
                timeView.text = dataList[index].time
            }.setOptionsSelectChangeListener { options1, options2, options3 -> }.setItemVisibleCount(
                5).setSelectOptions(0, 1, 1).run {
                // Context.getColor(int) exists only from API 23; older releases go through
                // Resources.getColor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.setSubmitColor(getColor(R.color.ff4a4a4a))
                    this.setCancelColor(getColor(R.color.ffff3535))
                } else {
                    this.setSubmitColor(resources.getColor(R.color.ff4a4a4a))
                    this.setCancelColor(resources.getColor(R.color.ffff3535))
                }
                build<String>()
            }
        // The three columns are set as independent lists, so any hour combines with any period and
        // minute.
        pvOptions!!.setNPicker(options1Items, options2Items, options3Items)
        // The starting selection is applied again after the data is set, keeping the 上午2:15 start.
        pvOptions!!.setSelectOptions(0, 1, 1)
        pvOptions!!.show()


    }

}
