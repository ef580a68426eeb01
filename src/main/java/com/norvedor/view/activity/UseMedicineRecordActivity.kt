/*
 * Shows the medication record screen; it inflates its binding and sets only the title, with no
 * data loaded.
 */
package com.norvedor.view.activity

import com.norvedor.base.BaseBindingActivity
import com.norvedor.binding.MedicineRecordBinding

class UseMedicineRecordActivity : BaseBindingActivity<MedicineRecordBinding>() {
    override fun createViewBinding(): MedicineRecordBinding {
        return MedicineRecordBinding.inflate(layoutInflater)
    }

    override fun initData() {}


    override fun initView() {
        setTitleText("用药记录")
    }


}
