/*
 * Titled for managing family medication. Tapping the card view opens
 * AddUseMedicineRemindFirstActivity, and this screen stays beneath it on the back stack.
 */
package com.norvedor.view.activity

import android.content.Intent
import android.view.View
import com.norvedor.binding.ManageFamilyUseMedicineBinding
import com.norvedor.base.BaseBindingActivity

class ManageFamilyUseMedicineActivity : BaseBindingActivity<ManageFamilyUseMedicineBinding>() {
    override fun initData() {
    }

    override fun initView() {
        setTitleText("管理家庭用药")
        binding.cvView.setOnClickListener { onAddClick(it) }
    }

    override fun createViewBinding(): ManageFamilyUseMedicineBinding {
        return ManageFamilyUseMedicineBinding.inflate(layoutInflater)
    }

    /**
     * The clicked view is ignored.
     */
    private fun onAddClick(view: View?) {
        startActivity(Intent(this, AddUseMedicineRemindFirstActivity::class.java))
    }
}
