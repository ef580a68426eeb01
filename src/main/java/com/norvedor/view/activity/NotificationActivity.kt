/*
 * Shows the notification layout through view binding. initData and initView add no title,
 * listeners or data.
 */
package com.norvedor.view.activity

import com.norvedor.binding.NotificationBinding
import com.norvedor.base.BaseBindingActivity

class NotificationActivity : BaseBindingActivity<NotificationBinding>() {
    override fun initData() {

    }

    override fun createViewBinding(): NotificationBinding {
        return NotificationBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }
}
