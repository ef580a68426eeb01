/*
 * Opens a web page in the screen's web view once the view is built. The address comes from the
 * launch intent, and the title is set only when the caller passes one.
 */
package com.norvedor.view.activity

import com.norvedor.base.BaseBindingActivity
import com.norvedor.binding.CommonWebviewBinding

/**
 * Shows the web page named by WEB_URL (or, from the React pages' webviewPage route, ROUTER_NAME),
 * titled WEB_NO_CHANGE_TITEL when the caller gives one.
 */
class CommonWebviewActivity : BaseBindingActivity<CommonWebviewBinding>() {
    override fun createViewBinding(): CommonWebviewBinding {
        return CommonWebviewBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
        intent.getStringExtra("WEB_NO_CHANGE_TITEL")?.let { setTitleText(it) }
        // WEB_URL wins over ROUTER_NAME. With neither extra, initView returns early and nothing
        // loads.
        val url = intent.getStringExtra("WEB_URL") ?: intent.getStringExtra("ROUTER_NAME") ?: return
        binding.wbView.loadUrl(url)
    }
}
