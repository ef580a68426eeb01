/*
 * Supplies its binding's layout and does no setup, because initData and initView are both empty.
 */
package com.norvedor.view.activity

import com.norvedor.binding.AcknowledgeProblemOrganizationDetailBinding
import com.norvedor.base.BaseBindingActivity

class AcknowledgeProblemOrganizationDetailActivity : BaseBindingActivity<AcknowledgeProblemOrganizationDetailBinding>() {
    override fun createViewBinding(): AcknowledgeProblemOrganizationDetailBinding {
        return AcknowledgeProblemOrganizationDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
    }
}
