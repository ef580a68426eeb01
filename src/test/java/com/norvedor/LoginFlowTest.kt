/*
 * Tests phone login against the shared test server. It covers the input checks before a code
 * request, the request itself, the verification screen's countdown and retry, storing the login
 * and notifying React, a wrong code, and the auth headers sent after login. The helpers chain the
 * flow: requestCode fills the login screen and waits for it to finish, codeScreen opens the
 * verification screen from the intent it started, and logIn enters the code the server issued.
 */
package com.norvedor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.util.SpUtil
import com.facebook.react.bridge.ReactContext
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norvedor.binding.EditNameBinding
import com.norvedor.binding.LoginBinding
import com.norvedor.binding.VerificodeBinding
import com.norvedor.module.AppInfoMannagerModule
import com.norvedor.view.activity.EditNameActivity
import com.norvedor.view.activity.LoginActivity
import com.norvedor.view.activity.MainNativeActivity
import com.norvedor.view.activity.VerificodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { TestSupport.useServer() }
    }

    private val server get() = TestSupport.server
    /**
     * The main looper's shadow, used to run posted work and to advance fake time.
     */
    private val main get() = shadowOf(Looper.getMainLooper())

    @Before
    fun clean() = TestSupport.reset()

    /** blankj's toast shows its text in its own view. */
    private fun toast(): String? {
        // Idles first so that a toast posted from a callback is shown before the latest one is
        // read. Returns null when no toast has appeared.
        main.idle()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * Events the React context has emitted so far; tests slice by size to see only the new ones.
     */
    private fun events() = (AppInfoMannagerModule.getContext() as ReactContext).emittedEvents

    /** Types [phone], agrees, taps next; returns the login screen once it has finished. */
    private fun requestCode(phone: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val v = login.views<LoginBinding>()
        v.etPhoneInput.setText(phone)
        // Ticks the consent box before tapping next, since the next button does not go on without
        // consent.
        v.ivAgreeYinsi.performClick()
        v.tvNextsetp.performClick()
        TestSupport.await { login.isFinishing }
        return login
    }

    private fun codeScreen(phone: String): VerificodeActivity {
        val started = shadowOf(requestCode(phone)).nextStartedActivity
        return Robolectric.buildActivity(VerificodeActivity::class.java, started).setup().get()
    }

    private fun logIn(phone: String): VerificodeActivity {
        val screen = codeScreen(phone)
        screen.views<VerificodeBinding>().codeInput.editText.setText(server.codeFor(phone))
        TestSupport.await { screen.isFinishing }
        return screen
    }

    @Test
    fun phoneLoginStopsOnEmptyShortNumberAndNoConsent() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val v = login.views<LoginBinding>()
        val before = server.lastRequest()
        // Validation runs in order: empty number, then a length other than 11 digits, then missing
        // consent. Each check stops before any request is sent.
        v.tvNextsetp.performClick()
        assertEquals("请输入手机号", toast())
        // Ten digits trips the length check; the eleven-digit number below passes it and stops on
        // consent.
        v.etPhoneInput.setText("1391234000")
        v.tvNextsetp.performClick()
        assertEquals("手机号位数输入不对", toast())
        v.etPhoneInput.setText("13912340009")
        v.tvNextsetp.performClick()
        assertEquals("请先勾选并同意隐私协议", toast())
        // Waits briefly and idles, so that any request sent in the background would have reached
        // the server before the last request is compared.
        Thread.sleep(200); main.idle()
        assertEquals(before, server.lastRequest())
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun phoneLoginRequestsCodeAndOpensCodeScreen() {
        val login = requestCode("13912340001")
        // The code request is a GET carrying the phone number as a query parameter, and the issued
        // code is six digits.
        assertEquals("GET /r/v1/verification/code?phone=13912340001", server.lastRequest())
        assertTrue(server.codeFor("13912340001")!!.matches(Regex("\\d{6}")))
        assertEquals("验证码发送成功", toast())
        val started = shadowOf(login).nextStartedActivity
        assertEquals(VerificodeActivity::class.java.name, started.component!!.className)
        assertEquals("13912340001", started.getStringExtra("PHONE_NUMBER"))
    }

    @Test
    fun codeLoginCountsDownRetriesStoresLoginAndTellsReact() {
        val phone = "13912340002"
        val screen = codeScreen(phone)
        val retry = screen.views<VerificodeBinding>().retryText
        // The countdown starts at 59 seconds with retry disabled. After 10 seconds of fake time it
        // reads 49, and after 60 seconds in total it ends with retry enabled.
        assertEquals("59s后重新发送", retry.text.toString())
        assertFalse(retry.isEnabled)
        main.idleFor(Duration.ofSeconds(10))
        assertEquals("49s后重新发送", retry.text.toString())
        main.idleFor(Duration.ofSeconds(50))
        assertEquals("重新发送", retry.text.toString())
        assertTrue(retry.isEnabled)
        // Clears earlier toasts so the wait below matches only the toast from the retry request.
        ShadowToast.reset()
        retry.performClick()
        TestSupport.await { toast() == "验证码发送成功" }
        assertEquals(listOf("59s后重新发送", false), listOf(retry.text.toString(), retry.isEnabled))

        val seen = events().size
        screen.views<VerificodeBinding>().codeInput.editText.setText(server.codeFor(phone))
        TestSupport.await { screen.isFinishing }
        // The login answer is stored as JSON text. Its 32-character accessToken is also stored as
        // the refresh token, which later signs requests.
        val info = SpUtil.getString("LOGIN_INFO_DATA")!!
        val user = JsonParser.parseString(info).asJsonObject
        assertEquals(phone, user["phone"].asString)
        assertTrue(user["accessToken"].asString.length == 32)
        assertEquals(user["accessToken"].asString, SpUtil.getString("LOCAL_REFRESH_TOKEN"))
        assertTrue(SpUtil.getBoolean("APP_IS_LOGIN", false))
        assertEquals(MainNativeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val sent = events().drop(seen).map { it.name to it.data }
        // The event data is the stored JSON text encoded once more as a JSON string, so stored
        // text {"a":1} is sent as "{\"a\":1}".
        val loginNoti = Gson().toJson(info)
        // Both tab pages receive loginNoti with the login data, MinePage first. The family-member
        // page then receives an update event with empty data.
        assertEquals(listOf(
            "NATIVE_CALL_RN" to mapOf("moduleName" to "MinePage", "eventName" to "loginNoti", "data" to loginNoti),
            "NATIVE_CALL_RN" to mapOf("moduleName" to "HomePage", "eventName" to "loginNoti", "data" to loginNoti),
            "NATIVE_CALL_RN" to mapOf("moduleName" to "FamilyMember", "eventName" to "updateFamilyMemberInfoNoti", "data" to "")
        ), sent)
    }

    @Test
    fun wrongCodeShowsServerMessageAndStaysLoggedOut() {
        val phone = "13912340003"
        val screen = codeScreen(phone)
        // Picks a code that differs from the issued one: 111111 if the server issued 000000,
        // otherwise 000000.
        val wrong = if (server.codeFor(phone) == "000000") "111111" else "000000"
        screen.views<VerificodeBinding>().codeInput.editText.setText(wrong)
        TestSupport.await { toast() == "验证码错误" }
        assertFalse(screen.isFinishing)
        assertFalse(SpUtil.getBoolean("APP_IS_LOGIN", false))
        // The refresh token reads back as an empty string, so a failed login writes no token.
        assertEquals("", SpUtil.getString("LOCAL_REFRESH_TOKEN"))
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun storedTokenSignsEveryApiCall() {
        val phone = "13912340004"
        requestCode(phone)
        // Before login, no Authorization or DeviceType header is sent.
        assertNull(server.lastAuthorization())
        assertNull(server.lastHeader("DeviceType"))
        logIn(phone)
        val token = SpUtil.getString("LOCAL_REFRESH_TOKEN")!!
        // Once logged in, both a GET and the member-edit POST carry the stored token as
        // Authorization and Android as DeviceType.
        requestCode(phone)
        assertEquals(token, server.lastAuthorization())
        assertEquals("Android", server.lastHeader("DeviceType"))
        val add = Intent(RuntimeEnvironment.getApplication(), EditNameActivity::class.java).putExtra("IS_EDIT_FAMILY_INFO", false)
        val edit = Robolectric.buildActivity(EditNameActivity::class.java, add).setup().get()
        edit.views<EditNameBinding>().apply { etInputName.setText("张三"); editLayoutName.tvSave.performClick() }
        TestSupport.await { edit.isFinishing }
        assertTrue(server.lastRequest().startsWith("POST /r/v1/family/member/edit"))
        assertEquals(token, server.lastAuthorization())
        assertEquals("Android", server.lastHeader("DeviceType"))
    }
}
