/*
 * Runs a barcode scan in the bound DecoratedBarcodeView by delegating to zxing-android-embedded's
 * CaptureManager. capture is lateinit, so initView has to run before onResume, onPause or
 * onDestroy forward calls to it.
 */
package com.norvedor.view.activity

import android.view.KeyEvent
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.norvedor.binding.QrBinding
import com.norvedor.base.BaseBindingActivity

class QrActivity : BaseBindingActivity<QrBinding>() {

    private lateinit var capture: CaptureManager
    private lateinit var barcodeView: DecoratedBarcodeView

    override fun initData() { }

    override fun initView() {
        setTitleText("扫码")

        barcodeView = binding.barcodeView
        capture = CaptureManager(this, barcodeView)
        // Scan options come from the launching intent, and null means no saved state is restored.
        // decode() starts scanning for a single result.
        capture.initializeFromIntent(intent, null)
        capture.decode()
    }

    override fun createViewBinding(): QrBinding {
        return QrBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    /**
     * The barcode view sees each key first. Only keys it does not consume reach the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 注意：继续把事件交给基类处理
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}
