/*
 * Only sets the screen title; no intent extras, including the DATA_URL sent by
 * HealthAcknowledgeScienceActivity, are read here.
 */
package com.norvedor.view.activity

import com.norvedor.base.BaseBindingActivity
import com.norvedor.binding.HealthAcknowledgeVideoDetailBinding

// 视频详情
class HealthAcknowledgeVideoDetailActivity : BaseBindingActivity<HealthAcknowledgeVideoDetailBinding>() {

    override fun initData() {

    }

    override fun initView() {
        setTitleText("文章详情")
    }

    override fun createViewBinding(): HealthAcknowledgeVideoDetailBinding {
        return HealthAcknowledgeVideoDetailBinding.inflate(layoutInflater)
    }
}
