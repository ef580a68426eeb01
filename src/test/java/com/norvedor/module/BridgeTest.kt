/*
 * Exercises the native module that the React Native scripts call: login state and user info, the
 * app version, logout notices, route strings that open screens or switch tabs, requests passed
 * through to the server, the loading dialog, toasts, cache clearing, and the React root views that
 * the content screens mount. Each test uses the React context that TestSupport.reset rebuilt, the
 * loopback server for requests, and a recording Callback. Logging in goes through the real code
 * screen, so the stored token is the one the server issued.
 */
package com.norvedor.module

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.ui.loading.LoadingDialog
import app.util.SpUtil
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.JsonParser
import com.norvedor.MainApplication
import com.norvedor.R
import com.norvedor.TestSupport
import com.norvedor.e.ApiRepository
import com.norvedor.view.activity.*
import com.tuo.customview.VerificationCodeView
import org.junit.Assert.*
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
class BridgeTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestSupport.useServer() }
    }

    private class Cb : Callback {
        @Volatile var args: List<Any?>? = null
        override fun invoke(vararg args: Any?) { this.args = args.toList() }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestSupport.server
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * The manager is rebuilt on every reset, so the context is looked up fresh on each use.
     */
    private val react get() = MainApplication.getReactInstanceManager()!!.currentReactContext!!
    private lateinit var module: AppInfoMannagerModule

    @Before fun setUp() {
        TestSupport.reset()
        module = react.getNativeModule(AppInfoMannagerModule::class.java)!!
    }

    /**
     * This only suits answers given synchronously: args!! fails if the callback has not run yet,
     * and single() requires exactly one argument.
     */
    private fun call(f: (Callback) -> Unit): Any? = Cb().also(f).args!!.single()

    /**
     * The events the context has recorded as sent to the scripts, as name and data pairs, in
     * order.
     */
    private fun events() = react.emittedEvents.map { it.name to it.data }

    /**
     * Every native-to-script notice uses one event name and carries the target page, the event and
     * a data string.
     */
    private fun noti(module: String, event: String, data: String) =
        "NATIVE_CALL_RN" to mapOf("moduleName" to module, "eventName" to event, "data" to data)

    private fun started(cls: Class<*>): Intent {
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        // The module starts screens outside any activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        return next
    }

    /** Logs in as the app does: a code from the server, typed on the code screen; returns the stored token. */
    private fun logIn(phone: String): String {
        var sent = false
        // The code request answers on another thread, so the test waits for the flag before
        // opening the code screen.
        ApiRepository.getVerifyCode(phone).subscribe { sent = it.success }
        TestSupport.await { sent }
        val screen = Robolectric.buildActivity(VerificodeActivity::class.java, VerificodeActivity.createIntent(app, phone)).setup().get()
        // Typing the code the server issued completes the input, and the screen finishes once
        // login succeeds.
        screen.findViewById<VerificationCodeView>(R.id.vc_input)!!.editText.setText(server.codeFor(phone))
        TestSupport.await { screen.isFinishing }
        return SpUtil.getString("LOCAL_REFRESH_TOKEN")!!
    }

    private fun rootOf(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ReactRootView

    @Test
    fun userInfoLoginFlagVersionUpdateAndLogout() {
        val phone = "13712340009"
        val token = logIn(phone)
        assertEquals(true, call { module.getAppIsLogin(it) })
        assertEquals(1, call { module.getAppVersion(it) })
        val seen = events().size
        module.updateUserInfo()
        // updateUserInfo answers asynchronously and sends one notice to each of three pages, so
        // the test waits for three new events.
        TestSupport.await { events().size >= seen + 3 }
        assertEquals("GET /r/v1/user/info", server.lastRequest())
        assertEquals(token, server.lastAuthorization())
        val stored = SpUtil.getString("LOGIN_INFO_DATA")!!
        // All three pages receive the same stored user JSON, in this order.
        assertEquals(listOf("HomePage", "MinePage", "SettingPage").map { noti(it, "updateUserInfoNoti", stored) }, events().drop(seen))
        val user = JsonParser.parseString(stored).asJsonObject
        assertEquals(phone, user["phone"].asString)
        assertEquals(token, user["accessToken"].asString)
        assertEquals(stored, call { module.getUserInfo(it) })

        val before = events().size
        // Logout sends its three notices synchronously, then clears the login state, so user info
        // reads as "" and the stored token as "".
        module.logout()
        assertEquals(listOf(noti("MinePage", "logoutNoti", ""), noti("HomePage", "logoutNoti", ""),
            noti("FamilyMember", "updateFamilyMemberInfoNoti", "")), events().drop(before))
        assertEquals(false, call { module.getAppIsLogin(it) })
        assertEquals("", call { module.getUserInfo(it) })
        assertEquals("", SpUtil.getString("LOCAL_REFRESH_TOKEN"))
    }

    @Test
    fun routingOpensScreensSwitchesTabsClosesAboveAndBack() {
        val home = Robolectric.buildActivity(MainNativeActivity::class.java).setup().get()
        fun shownTab() = listOf("首页", "个人中心").single { home.supportFragmentManager.findFragmentByTag(it)?.isVisible == true }
        // A tab page name switches the home screen's tab in place, and the null check below
        // confirms that no screen was started.
        module.push("x/suHui/reactNativePage?page=MinePage&data=undefined")
        assertEquals("个人中心", shownTab())
        module.navigation("x/suHui/reactNativePage?page=HomePage&data=undefined")
        assertEquals("首页", shownTab())
        assertNull(shadowOf(app).nextStartedActivity)

        // Any other React page opens the shared React container with the route name and the
        // URL-decoded data.
        module.push("x/suHui/reactNativePage?page=Detail&data=%7B%22id%22%3A1%7D")
        started(CommonRNContentActivity::class.java).let {
            assertEquals("Detail", it.getStringExtra("ROUTER_NAME"))
            assertEquals("{\"id\":1}", it.getStringExtra("ROUTER_DATA"))
        }
        module.push("x/suHui/nativePage?page=login&data=undefined")
        assertEquals("login", started(LoginActivity::class.java).getStringExtra("ROUTER_NAME"))
        // addFamilyMember opens the name editor in add mode, so the edit flag is false.
        module.push("x/suHui/nativePage?page=addFamilyMember&data=undefined")
        assertFalse(started(EditNameActivity::class.java).getBooleanExtra("IS_EDIT_FAMILY_INFO", true))
        module.push("x/suHui/webviewPage?page=about&data=undefined")
        assertEquals("about", started(CommonWebviewActivity::class.java).getStringExtra("ROUTER_NAME"))
        // The data parameter may be left out entirely.
        module.push("x/suHui/webviewPage?page=help")
        assertEquals("help", started(CommonWebviewActivity::class.java).getStringExtra("ROUTER_NAME"))
        module.navigation("x/suHui/nativePage?page=login")
        assertEquals("login", started(LoginActivity::class.java).getStringExtra("ROUTER_NAME"))
        // A router map whose nativeRouter is "test" opens the test screen.
        module.routerPage(WritableNativeMap().apply { putString("nativeRouter", "test") })
        started(TestNativeActivity::class.java)

        fun rn(name: String) = Robolectric.buildActivity(CommonRNContentActivity::class.java,
            Intent(app, CommonRNContentActivity::class.java).putExtra("ROUTER_NAME", name)).setup().get()
        val detail = rn("Detail")
        val list = rn("List")
        val test = Robolectric.buildActivity(TestNativeActivity::class.java).setup().get()
        // With the stack home, Detail, List and the test screen, navigating to Detail finishes
        // everything above the Detail screen, keeps Detail and home, and starts a container
        // carrying the new data.
        module.navigation("x/suHui/reactNativePage?page=Detail&data=%7B%7D")
        assertTrue(list.isFinishing && test.isFinishing)
        assertFalse(detail.isFinishing || home.isFinishing)
        assertEquals("{}", started(CommonRNContentActivity::class.java).getStringExtra("ROUTER_DATA"))
        // back finishes the top screen that is still open, here Detail.
        module.back()
        assertTrue(detail.isFinishing)
        assertFalse(home.isFinishing)
    }

    @Test
    fun requestGetAndPostHandTheWholeAnswerToTheCallback() {
        logIn("13712340011")
        val get = Cb()
        // For GET, the JSON members become the query string, as the server log below shows.
        module.request("/r/v1/family/member/tags", "GET", """{"tagType":"disease"}""", get)
        TestSupport.await { get.args != null }
        assertEquals("GET /r/v1/family/member/tags?tagType=disease", server.lastRequest())
        // The callback gets the whole envelope, with success, code and message, not just the data.
        assertEquals(JsonParser.parseString("""{"success":true,"code":"200","msg":"成功",
            "data":["高血压","糖尿病","冠心病","脑卒中","高血脂","帕金森病"]}"""), JsonParser.parseString(get.args!!.single() as String))

        val post = Cb()
        module.request("/r/v1/family/member/edit", "POST", """{"column":"name","value":"李四"}""", post)
        TestSupport.await { post.args != null }
        assertEquals("POST /r/v1/family/member/edit", server.lastRequest())
        val answer = JsonParser.parseString(post.args!!.single() as String).asJsonObject
        assertEquals(listOf(true, "200", "成功"), listOf(answer["success"].asBoolean, answer["code"].asString, answer["msg"].asString))
        // The server's own member record confirms that the POST body was applied to the returned
        // id.
        assertEquals("李四", server.member(answer["data"].asJsonObject["id"].asInt)!!["name"])
    }

    @Test
    fun requestWhileLoggedOutOpensLoginAndSendsNothing() {
        val before = server.lastRequest()
        val cb = Cb()
        // Without a stored token, the module opens login and neither sends the request nor calls
        // back; the short sleep and idle give a stray request time to show.
        module.request("/r/v1/user/info", "GET", "", cb)
        started(LoginActivity::class.java)
        Thread.sleep(200); main.idle()
        assertEquals(before, server.lastRequest())
        assertNull(cb.args)
    }

    @Test
    fun helpersLoadingToastInSecondsAndCleanCache() {
        val screen = Robolectric.buildActivity(TestNativeActivity::class.java).setup().get()
        // The dialog is added as a fragment tagged LOADING on the screen that is open.
        module.showLoading("加载中")
        main.idle()
        val loading = screen.supportFragmentManager.findFragmentByTag("LOADING") as LoadingDialog
        val dialog = loading.requireDialog()
        assertTrue(dialog.isShowing)
        assertEquals("加载中", loading.requireView().findViewById<TextView>(R.id.message)!!.text.toString())
        module.hideLoading()
        main.idle()
        assertFalse(dialog.isShowing)
        assertNull(screen.supportFragmentManager.findFragmentByTag("LOADING"))

        // The duration "2" is read as seconds: the toast is still up at 1.9 s and cancelled at 2.0
        // s.
        module.showToast("稍后再试", "2")
        main.idle()
        val toast = ShadowToast.getLatestToast()
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast())
        main.idleFor(Duration.ofMillis(1900))
        assertFalse(shadowOf(toast).isCancelled)
        main.idleFor(Duration.ofMillis(100))
        assertTrue(shadowOf(toast).isCancelled)

        module.cleanCache()
        main.idle()
        // The success toast uses a custom view, so its text is read from that view.
        val cleaned = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals("清除成功", cleaned.text.toString())
    }

    @Test
    fun reactContentScreensStartTheirRootWithRouteAndProps() {
        val intent = Intent(app, CommonRNContentActivity::class.java).putExtra("ROUTER_NAME", "Detail").putExtra("ROUTER_DATA", "{\"id\":1}")
        // The root view is the first child of the content view.
        val content = rootOf(Robolectric.buildActivity(CommonRNContentActivity::class.java, intent).setup().get())
        assertEquals("Detail", content.jsModuleName)
        // ROUTER_DATA reaches the scripts as the data prop, and every root shares the
        // application's single manager.
        assertEquals("{\"id\":1}", content.appProperties.getString("data"))
        assertSame(MainApplication.getReactInstanceManager(), content.reactInstanceManager)
        val test = rootOf(Robolectric.buildActivity(TestNativeActivity::class.java).setup().get())
        // The test screen mounts a fixed module name and passes its own class name as a prop.
        assertEquals("AndroidTestPage", test.jsModuleName)
        assertEquals(TestNativeActivity::class.java.name, test.appProperties.getString("activityName"))
        assertSame(MainApplication.getReactInstanceManager(), test.reactInstanceManager)
    }
}
