/*
 * Shows the behavior-guide screen; tapping llXingwei opens BehaviorDetailActivity with no extras.
 */
package com.norvedor.view.activity

import android.content.Intent
import com.norvedor.binding.BehaviorGuideBinding
import com.norvedor.base.BaseBindingActivity

class BehaviorGuideActivity : BaseBindingActivity<BehaviorGuideBinding>() {
    override fun createViewBinding(): BehaviorGuideBinding {
        return BehaviorGuideBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
        setTitleText("行为指南")
        binding.llXingwei.setOnClickListener {
            startActivity(Intent(this, BehaviorDetailActivity::class.java))
        }
    }
}
