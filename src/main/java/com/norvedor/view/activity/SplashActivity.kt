/*
 * Shows a splash screen that either moves on to the main screen after a delay or first asks for
 * privacy consent, depending on a boolean kept through SpUtil. The consent dialog shows two
 * clickable phrases that open web pages. Its two buttons save the flag, then either open the main
 * screen or close the splash. The handler holds the delayed navigation, and onDestroy clears it so
 * the posted task cannot run after the activity is gone.
 */
package com.norvedor.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.norvedor.R
import com.norvedor.base.BaseBindingActivity
import com.norvedor.binding.SplashBinding

import com.afollestad.materialdialogs.MaterialDialog
import app.util.SpUtil

class SplashActivity : BaseBindingActivity<SplashBinding>() {
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; onDestroy drops
     * every pending message it holds.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun createViewBinding(): SplashBinding {
        return SplashBinding.inflate(layoutInflater)
    }

    override fun initData() {}


    /**
     * The flag "IS_AGREE_YINSI" decides the path. When it is true, the main screen opens after
     * 2000 ms unless the splash is closed first. When it is false, the privacy dialog is shown and
     * the splash stays until a button is tapped.
     */
    override fun initView() {
        //判断有没有同意隐私政策
        if (SpUtil.getBoolean("IS_AGREE_YINSI", false)) {
            handler.postDelayed({
                navigateToMain()
            }, 2000)
        } else {
            //没有同意隐私政策时，弹出隐私政策框
            showPrivacyDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes all callbacks and messages, so a splash closed within 2000 ms never
        // launches the main screen afterwards.
        handler.removeCallbacksAndMessages(null)
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainNativeActivity::class.java)
        startActivity(intent)
        // finish() takes the splash off the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    private fun showPrivacyDialog() {
        val dialog = MaterialDialog(this, MaterialDialog.DEFAULT_BEHAVIOR)
        dialog.setContentView(R.layout.dialog_privacy)
        // With cancelable(false), Back and outside taps cannot close the dialog, so the user has
        // to tap one of the two buttons.
        dialog.cancelable(false)
        dialog.show()
        val tvPrivacyTips = dialog.findViewById<TextView>(R.id.tv_privacy_tips)
        val btnExit = dialog.findViewById<TextView>(R.id.btn_exit)
        val btnEnter = dialog.findViewById<TextView>(R.id.btn_enter)

        // setMovementMethod()方法设置TextView可点击
        // 获取文字
        val s = resources.getString(R.string.privacy_tips)
        val key1 = resources.getString(R.string.privacy_tips_key1)
        val key2 = resources.getString(R.string.privacy_tips_key2)
        // 找到特殊文字在总文字中的位置，进行保存
        val key1Start = s.indexOf(key1)
        val key2Start = s.indexOf(key2)
        // 利用SpannableString方便文字进行点击事件
        val spannableString = SpannableString(s)
        val colorSpan1 = ForegroundColorSpan(resources.getColor(R.color.colorBlue))
        spannableString.setSpan(
            colorSpan1,
            key1Start,
            key1Start + key1.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val colorSpan2 = ForegroundColorSpan(resources.getColor(R.color.colorBlue))
        spannableString.setSpan(
            colorSpan2,
            key2Start,
            key2Start + key2.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The true argument makes 18 a size in dp rather than pixels, so the key phrases scale
        // with screen density.
        spannableString.setSpan(
            AbsoluteSizeSpan(18, true),
            key1Start,
            key1Start + key1.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            AbsoluteSizeSpan(18, true),
            key2Start,
            key2Start + key2.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )


        //设置 protocol1 的点击事件
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@SplashActivity, CommonWebviewActivity::class.java)
                intent.putExtra(
                    "WEB_URL",
                    "https://static.example/statement_privacy_policy.html"
                )
                intent.putExtra("WEB_NO_CHANGE_TITEL", "隐私政策")
                startActivity(intent)
            }

            // Not calling super keeps ClickableSpan from applying its default link color and
            // underline, so the blue from the ForegroundColorSpan stays and no underline is drawn.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false    // 去掉下划线
            }
        }, key1Start, key1Start + key1.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        //设置 protocol2 的点击事件
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@SplashActivity, CommonWebviewActivity::class.java)
                intent.putExtra(
                    "WEB_URL",
                    "https://static.example/service_policy_patient.html"
                )
                intent.putExtra("WEB_NO_CHANGE_TITEL", "服务协议")
                startActivity(intent)            // 实现点击事件的跳转
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false    // 去掉下划线
            }
        }, key2Start, key2Start + key2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // hides the background it would paint behind a tapped link.
        tvPrivacyTips.highlightColor = Color.TRANSPARENT
        tvPrivacyTips.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacyTips.text = spannableString

        btnExit.setOnClickListener {
            onDisagreeClick(dialog, this)
        }

        btnEnter.setOnClickListener {
            onAgreeClick(dialog, this)
        }
    }

    private fun onDisagreeClick(dialog: MaterialDialog, activity: SplashActivity) {
        dialog.dismiss()
        // Storing false keeps the next launch on the dialog path.
        SpUtil.putBoolean("IS_AGREE_YINSI", false)
        // 不同意则退出
        activity.finish()
    }

    private fun onAgreeClick(dialog: MaterialDialog, activity: SplashActivity) {
        dialog.dismiss()
        // Storing true sends later launches straight to the 2000 ms delayed path in initView.
        SpUtil.putBoolean("IS_AGREE_YINSI", true)
        // 开启主要功能
        startActivity(Intent(activity, MainNativeActivity::class.java))
        activity.finish()
    }
}
