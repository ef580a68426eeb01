/*
 * Inflates its layout through view binding and nothing more. No title, listeners or data are set
 * up.
 */
package com.norvedor.view.activity

import com.norvedor.binding.ShoucangBinding
import com.norvedor.base.BaseBindingActivity

class ShoucangActivity : BaseBindingActivity<ShoucangBinding>() {
    override fun initData() {

    }

    override fun initView() {
    }

    override fun createViewBinding(): ShoucangBinding {
        return ShoucangBinding.inflate(layoutInflater)
    }
}
