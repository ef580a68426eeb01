/*
 * Collects a phone number and a policy-agreement toggle, then requests a verification code and
 * moves to the code-entry screen. A text watcher keeps phone in step with the input field, and
 * onAgreeClick flips agreedToPolicy. onNextClick reads both values before anything reaches the
 * network. initView wires the listeners and builds the agreement line. Each of its two clickable
 * spans opens CommonWebviewActivity with a page address and a fixed title.
 */
package com.norvedor.view.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.pelvabex.http.base.BaseResponse
import com.pelvabex.http.base.CommPbSubscriber
import com.norvedor.R
import com.rxjava.rxlife.life
import com.norvedor.e.ApiRepository
import com.norvedor.binding.LoginBinding
import com.norvedor.base.BaseBindingActivity

class LoginActivity : BaseBindingActivity<LoginBinding>() {

    /**
     * Mirrors the input field's text. It is updated after every edit, so it stays "" until the
     * user types.
     */
    private var phone: String = ""
    /**
     * Starts false, so the next step stays blocked until the agreement icon has been tapped an odd
     * number of times.
     */
    private var agreedToPolicy: Boolean = false

    override fun initData() {
    }

    override fun initView() {
        binding.ivCancle.setOnClickListener { onBackClick(it) }

        binding.etPhoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                phone = s.toString()
            }
        })

        binding.tvNextsetp.setOnClickListener { onNextClick(it) }
        binding.ivAgreeYinsi.setOnClickListener { onAgreeClick(it) }

        setupAgreementText()
    }

    override fun createViewBinding(): LoginBinding {
        return LoginBinding.inflate(layoutInflater)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onNextClick(view: View) {
        // Checks run in order: empty, too short, not agreed. The first failure shows its toast and
        // stops. Only a minimum length is enforced: "1380013800" (10 characters) is rejected,
        // while 11 or more characters pass.
        if (TextUtils.equals(phone, "")) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (phone.length < 11) {
            ToastUtils.showShort("手机号位数输入不对")
            return
        }
        if (!agreedToPolicy) {
            ToastUtils.showShort("请先勾选并同意隐私协议")
            return
        }
        requestVerificationCode()
    }

    private fun requestVerificationCode() {
        // life(this) ties the request to this activity's lifecycle. On success the code screen
        // receives the phone, and this screen finishes so back does not return here. On failure
        // the server's msg is shown.
        ApiRepository.getVerifyCode(phone).life(this)
            .subscribe(CommPbSubscriber { response: BaseResponse<Any> ->
                if (response.success) {
                    ToastUtils.showShort("验证码发送成功")
                    val intent = VerificodeActivity.createIntent(this, phone)
                    startActivity(intent)
                    finish()
                } else {
                    ToastUtils.showLong(response.msg)
                }
            })
    }

    private fun onAgreeClick(view: View) {
        // The icon is derived from the new flag value, so the image and the flag stay in step.
        agreedToPolicy = !agreedToPolicy
        val iconRes = if (agreedToPolicy) R.drawable.ic_login_select else R.drawable.ic_login_unselect
        binding.ivAgreeYinsi.setBackgroundResource(iconRes)
    }

    private fun setupAgreementText() {
        val spannable = SpannableStringBuilder("请您阅读并同意")

        // Service Agreement
        val serviceText = SpannableString("《服务协议》")
        val serviceSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, CommonWebviewActivity::class.java)
                intent.putExtra("WEB_URL", "https://static.example/service_policy_patient.html")
                intent.putExtra("WEB_NO_CHANGE_TITEL", "服务协议")
                startActivity(intent)
            }

            // Replaces ClickableSpan's default drawing, which would underline the text and apply
            // the link color. The visible color comes from the ForegroundColorSpan added
            // afterward.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Exclusive-exclusive spans cover exactly the bracketed title and do not grow when text is
        // appended next to it.
        serviceText.setSpan(serviceSpan, 0, serviceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        serviceText.setSpan(ForegroundColorSpan(Color.parseColor("#40a6ff")), 0, serviceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append(serviceText)

        spannable.append("和")

        // Privacy Policy
        val privacyText = SpannableString("《隐私政策》")
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, CommonWebviewActivity::class.java)
                intent.putExtra("WEB_URL", "https://static.example/statement_privacy_policy.html")
                intent.putExtra("WEB_NO_CHANGE_TITEL", "隐私政策")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        privacyText.setSpan(privacySpan, 0, privacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyText.setSpan(ForegroundColorSpan(Color.parseColor("#40a6ff")), 0, privacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append(privacyText)

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans. The
        // transparent highlight suppresses the tint drawn while a span is pressed.
        binding.tvXieyi.movementMethod = LinkMovementMethod.getInstance()
        binding.tvXieyi.text = spannable
        binding.tvXieyi.highlightColor = ContextCompat.getColor(applicationContext, R.color.transparent)
    }
}
