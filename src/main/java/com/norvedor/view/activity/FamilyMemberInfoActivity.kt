/*
 * Displays a family member's information and opens FamilyMemberEditActivity, with no extras, when
 * the edit area is tapped.
 */
package com.norvedor.view.activity

import android.content.Intent
import com.norvedor.base.BaseBindingActivity
import com.norvedor.binding.FamilyMemberInfoBinding

/**
 * 家人信息
 */
class FamilyMemberInfoActivity : BaseBindingActivity<FamilyMemberInfoBinding>() {

    override fun initData() {

    }

    override fun initView() {
        binding.llEdit.setOnClickListener {
            // Started with startActivity, so no result comes back here.
            startActivity(Intent(this@FamilyMemberInfoActivity, FamilyMemberEditActivity::class.java))
        }
    }

    override fun createViewBinding(): FamilyMemberInfoBinding {
        return FamilyMemberInfoBinding.inflate(layoutInflater)
    }
}
