/*
 * Lets the user enter a verification code for a phone number and log in with it. createIntent
 * stores the number in the launching intent, and initView reads it, wires the code input and
 * starts a 60 second resend countdown. A full six-digit code or the GO or Enter key calls login,
 * which posts the number and code as JSON. On success it saves login data through SpUtil, opens
 * the main screen, sends events to three React Native pages and finishes. onDestroy cancels the
 * countdown.
 */
package com.norvedor.view.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.pelvabex.http.base.BaseResponse
import com.pelvabex.http.base.CommPbSubscriber
import com.rxjava.rxlife.life
import com.norvedor.e.ApiRepository
import com.norvedor.base.BaseBindingActivity
import com.norvedor.binding.VerificodeBinding
import com.norvedor.bean.LoginInfoBean
import com.norvedor.bean.requsetBean.LoginRequestBean
import com.norvedor.module.AppInfoMannagerModule
import com.tuo.customview.VerificationCodeView

import app.util.SpUtil

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class VerificodeActivity : BaseBindingActivity<VerificodeBinding>() {

    /**
     * Updated from the input view on every completion or deletion, so login sends whatever is
     * entered at that moment.
     */
    private var verificationCode = ""
    private var phoneNumber = ""
    private fun login() {
        val requestBean = LoginRequestBean(phoneNumber, verificationCode)

        val json = Gson().toJson(requestBean)

        // The body is the JSON of LoginRequestBean, sent as application/json in UTF-8.
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())

        // life(this) ties the subscription to this activity's lifecycle, so the result callback is
        // dropped once the activity is destroyed.
        ApiRepository.login(requestBody).life(this)
            .subscribe(CommPbSubscriber { response: BaseResponse<LoginInfoBean> ->
                if (response.success) {

                    val loginInfo = response.data
                    val loginJson = Gson().toJson(loginInfo)
                    /**
                     * 存储登录信息
                     */
                    SpUtil.putString(
                        "LOCAL_REFRESH_TOKEN",
                        loginInfo?.accessToken
                    )

                    SpUtil.putString(
                        "LOGIN_INFO_DATA",
                        loginJson
                    )
                    // "APP_IS_LOGIN" set to true records the logged-in state for any code that
                    // reads it through SpUtil.
                    SpUtil.putBoolean(
                        "APP_IS_LOGIN",
                        true
                    )

                    ToastUtils.showShort("登录成功")


                    val intent = Intent(this@VerificodeActivity, MainNativeActivity::class.java)
                    startActivity(intent)

                    //发送通知给rn
                    AppInfoMannagerModule.sendEvent(
                        "MinePage",
                        "loginNoti",
                        Gson().toJson(loginJson)
                    )
                    AppInfoMannagerModule.sendEvent(
                        "HomePage",
                        "loginNoti",
                        Gson().toJson(loginJson)
                    )
                    AppInfoMannagerModule.sendEvent(
                        "FamilyMember",
                        "updateFamilyMemberInfoNoti",
                        ""
                    )

                    // finish() runs after the main screen has been started, so the code screen
                    // leaves the back stack once login succeeds.
                    finish()

                } else {
                    // On failure the server message is shown and the entered code stays, so the
                    // user can edit it and try again.
                    ToastUtils.showLong(response.msg)
                }
            })
    }


    /**
     * Requests a new code for the same number; a toast is the only result, and the click handler
     * restarts the countdown.
     */
    private fun sendCode() {
        ApiRepository.getVerifyCode(phoneNumber).life(this)
            .subscribe(CommPbSubscriber { response: BaseResponse<Any> ->
                if (response.success) {
                    ToastUtils.showShort("验证码发送成功")
                } else {
                    ToastUtils.showLong(response.msg)
                }
            })
    }

    companion object Launcher {
        private const val PHONE_NUMBER = "PHONE_NUMBER"

        /**
         * Callers launch through this so the number is stored under the key initView reads.
         */
        fun createIntent(context: Context, phoneNumber: String): Intent {
            return Intent(context, VerificodeActivity::class.java).apply {
                putExtra(PHONE_NUMBER, phoneNumber)
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null

    override fun createViewBinding(): VerificodeBinding {
        return VerificodeBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick calls that would write to the binding after the activity
        // is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun initData() {}


    override fun initView() {
        // If the extra is absent, toString() on the null result gives the text "null", which then
        // becomes the phone number.
        phoneNumber = intent?.getStringExtra(PHONE_NUMBER).toString()
        binding.cancelImage.setOnClickListener {
            finish()
        }
        binding.codeInput.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun deleteContent() {
                verificationCode = binding.codeInput.getInputContent()
                // 不在日志中输出验证码内容
                Log.v("myTag", "deletecode")
                // Deleting a digit resets the keyboard action to IME_NULL, so GO appears again
                // only after a full code.
                binding.codeInput.editText.imeOptions = EditorInfo.IME_NULL
            }

            override fun inputComplete() {
                verificationCode = binding.codeInput.getInputContent()
                Log.v("myTag", "inputcode")
                val inputContent = binding.codeInput.getInputContent()
                val length = inputContent.length
                // Only a six-digit entry triggers login; shorter entries just update
                // verificationCode.
                if (length == 6) {
                    binding.codeInput.editText.imeOptions = EditorInfo.IME_ACTION_GO
                    login()
                }
            }
        })


        binding.codeInput.getEditText()
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Either IME_ACTION_GO or a hardware Enter key event triggers login; returning
                    // true consumes the action.
                    if ((actionId == EditorInfo.IME_ACTION_GO ||
                                event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    ) {
                        Log.v("myTag", "activon_go")
                        login()
                        return true
                    }
                    return false
                }
            })

        // The null check creates the timer only once; the resend click restarts that same timer
        // object.
        if (countDownTimer == null) {

            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, e.g. 59400 ms left shows 59s; the text stays
                    // disabled while counting, so resend cannot be tapped.
                    val second = (millisUntilFinished / 1000).toInt() //剩余秒数
                    binding.retryText.text = "${second}s后重新发送"
                    binding.retryText.isEnabled = false
                }

                // When the count ends the text offers a resend and is enabled again.
                override fun onFinish() {
                    binding.retryText.text = "重新发送"
                    binding.retryText.isEnabled = true
                }
            }

            countDownTimer?.start();
        }


        // Clicks reach this listener only while retryText is enabled, which is after the countdown
        // finishes; each resend starts the countdown again.
        binding.retryText.setOnClickListener {
            sendCode()
            countDownTimer?.start()
        }

    }


}
