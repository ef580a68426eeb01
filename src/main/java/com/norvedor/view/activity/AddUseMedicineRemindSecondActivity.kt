/*
 * Runs step two of the reminder flow: the user types a medicine name into nameInput or scans a
 * code. The scan goes through an Activity Result launcher registered in initView. When the capture
 * screen returns RESULT_OK, IntentIntegrator parses the returned intent, and any non-empty content
 * is written into nameInput. 下一步 opens the third step without passing the name along.
 */
package com.norvedor.view.activity

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.norvedor.binding.AddUseMedicineRemindSecondBinding
import com.norvedor.base.BaseBindingActivity

class AddUseMedicineRemindSecondActivity : BaseBindingActivity<AddUseMedicineRemindSecondBinding>() {
    private val requestCode = 1001

    override fun createViewBinding(): AddUseMedicineRemindSecondBinding {
        return AddUseMedicineRemindSecondBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {
        setTitleText("添加用药提醒")
        binding.secondRemindItem.tvModifyNameTitle.text = "第2步"
        binding.secondRemindItem.tvInputName.text = "扫描包装盒的条形码或在下面方框里输写药品"
        binding.secondRemindItem.tvSave.text = "下一步"


        // The launcher is registered once here, not inside the scan click handler, because
        // AndroidX refuses registration once the activity has reached STARTED.
        val startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result: ActivityResult ->
                val intent = result.data
                val resultCode = result.resultCode
                // A cancelled or failed scan returns a code other than RESULT_OK and leaves
                // nameInput unchanged.
                if (resultCode == RESULT_OK) {
                    val res: IntentResult = IntentIntegrator.parseActivityResult(resultCode, intent)
                    // getContents() is null when the result carries no scanned content.
                    if (res.getContents() == null) {
                    } else {
                        // 解析二维码/条码
                        if (TextUtils.isEmpty(res.getContents())) {
                            val extra = intent?.getStringExtra("extra")
                        } else {
                            binding.nameInput.setText(res.getContents())
                        }
                    }
                }
            })

        binding.secondRemindItem.tvSave.setOnClickListener {
            var intent = Intent(this@AddUseMedicineRemindSecondActivity,AddUseMedicineRemindThirdActivity::class.java)
            startActivity(intent)
        }
        binding.scanLayout.setOnClickListener {
            // The scan accepts every format (the package's barcode as well as QR codes) and uses
            // QrActivity as the capture screen. The result comes back through startForResult.
            var scanIntent = IntentIntegrator(this)
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setCaptureActivity(QrActivity::class.java)
                .createScanIntent()
            startForResult.launch(scanIntent)

        }
    }
}
