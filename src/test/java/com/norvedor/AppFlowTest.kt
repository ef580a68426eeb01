/*
 * Drives the app in Robolectric from launch to its first screens against the shared test server.
 * It covers application wiring, the splash privacy consent, the two React tabs, the web screen and
 * several plain screens. Preferences are cleared before each test, so every splash launch starts
 * with no stored consent answer. Each check reads started activities from the shadow queue, and
 * every read consumes one entry, so the checks must follow the order in which the screens start
 * them.
 */
package com.norvedor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.network.ApiClient
import app.util.SpUtil
import com.facebook.react.ReactRootView
import com.norvedor.view.activity.*
import com.norvedor.widget.TabButton
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppFlowTest {
    companion object {
        /**
         * Runs once for the whole class, before the first test builds any screen.
         */
        @BeforeClass @JvmStatic fun server() { TestSupport.useServer() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun clean() = TestSupport.clearPrefs()

    /**
     * Finds the launcher activity by querying the package manager, so the splash is built with the
     * same MAIN/LAUNCHER intent the system would send.
     */
    private fun launcherIntent(): Intent {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo.name
        return launcher.setClassName(app, name)
    }

    private fun launchSplash() = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()

    /**
     * Pops the next started activity and checks its class. Each call consumes one entry, so a
     * second call sees the next start, or null if there is none.
     */
    private fun assertStarted(from: Activity, target: Class<*>): Intent {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(target.name, next?.component?.className)
        return next
    }

    @Test
    fun startSetsUpPartsAndOpensLauncherSplash() {
        assertSame(app, MainApplication.getAppContext())
        assertSame(app, SpUtil.getContext())
        // Both base URLs are compared with trailing slashes removed, so the addresses match
        // whether or not either one ends in a slash.
        assertEquals(TestSupport.server.baseUrl().trimEnd('/'), ApiClient.retrofit.baseUrl().toString().trimEnd('/'))
        // Fails with a null pointer unless the React instance has already built its context and
        // registered the custom native module.
        assertNotNull(MainApplication.getReactInstanceManager()!!.currentReactContext!!.getNativeModule("CustomNativeModule"))
        assertTrue(launchSplash() is SplashActivity)
    }

    @Test
    fun privacyConsentRefuseAgreeThenAutoMain() {
        val prefs = app.getSharedPreferences("SharePreferenceUtils", Context.MODE_PRIVATE)
        val first = launchSplash()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val tips = dialog.findViewById<TextView>(R.id.tv_privacy_tips)!!
        // Collects every clickable span in the tips text; there must be exactly two, one for each
        // policy link.
        val spans = (tips.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, spans.size)
        // Clicks each span in turn and requires it to start the web screen. The URL and title pair
        // is kept for each span, so the list follows the order of the spans in the text.
        val links = spans.map { span ->
            span.onClick(tips)
            assertStarted(first, CommonWebviewActivity::class.java).let {
                it.getStringExtra("WEB_URL") to it.getStringExtra("WEB_NO_CHANGE_TITEL")
            }
        }
        assertEquals(listOf("https://static.example/statement_privacy_policy.html" to "隐私政策",
            "https://static.example/service_policy_patient.html" to "服务协议"), links)

        // Refusing closes the dialog, finishes the splash and stores false. The read below
        // defaults to true, so it passes only if false was really written.
        TestSupport.findText(dialog.window!!.decorView, "不同意")!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(first.isFinishing)
        assertTrue(prefs.contains("IS_AGREE_YINSI"))
        assertFalse(SpUtil.getBoolean("IS_AGREE_YINSI", true))
        assertNull(shadowOf(first).nextStartedActivity)

        // A new splash after a refusal asks again with a fresh dialog. Agreeing stores true and
        // goes straight to the main screen.
        val second = launchSplash()
        val again = ShadowDialog.getLatestDialog()
        assertNotSame(dialog, again)
        TestSupport.findText(again.window!!.decorView, "同意")!!.performClick()
        assertTrue(SpUtil.getBoolean("IS_AGREE_YINSI", false))
        assertStarted(second, MainNativeActivity::class.java)
        assertTrue(second.isFinishing)

        // Once consent is stored, the third launch shows no dialog, so the number of shown dialogs
        // must not change.
        val shown = ShadowDialog.getShownDialogs().size
        val third = launchSplash()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        // Nothing starts by 1900 ms, and the main screen starts within the next 100 ms. This pins
        // the automatic delay between 1.9 and 2 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(third).nextStartedActivity)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        assertStarted(third, MainNativeActivity::class.java)
        assertTrue(third.isFinishing)
    }

    @Test
    fun mainTabsSwitchByTapAndByBusEvent() {
        val controller = Robolectric.buildActivity(MainNativeActivity::class.java, Intent(app, MainNativeActivity::class.java)).setup()
        val main = controller.get()
        val home = main.findViewById<TabButton>(R.id.tab_btn_index)!!
        val mine = main.findViewById<TabButton>(R.id.tab_btn_mine)!!
        assertEquals(listOf("首页", "个人中心"), TestSupport.texts(main.findViewById<View>(R.id.tab_layout)!!))
        val orange = ContextCompat.getColor(app, R.color.F7701F)
        val grey = ContextCompat.getColor(app, R.color.ff262628)
        // Checks that exactly one of the fragments tagged with the tab labels is visible and that
        // its React root runs the given module. It also checks that only the checked tab's label
        // has the F7701F colour, while the other has ff262628.
        fun assertShown(module: String, checked: TabButton, unchecked: TabButton) {
            val fm = main.supportFragmentManager
            val visible = listOf("首页", "个人中心").mapNotNull { fm.findFragmentByTag(it) }.filter { it.isVisible }
            assertEquals(1, visible.size)
            assertEquals(module, (visible[0].view as ReactRootView).jsModuleName)
            assertEquals(orange, checked.findViewById<TextView>(R.id.tv_desc)!!.currentTextColor)
            assertEquals(grey, unchecked.findViewById<TextView>(R.id.tv_desc)!!.currentTextColor)
        }
        assertShown("HomePage", home, mine)
        mine.performClick()
        assertShown("MinePage", mine, home)
        // Posting a bare module name on the default EventBus switches tabs the same way a tap
        // does.
        EventBus.getDefault().post("HomePage")
        assertShown("HomePage", home, mine)
        EventBus.getDefault().post("MinePage")
        assertShown("MinePage", mine, home)
        // Root views are kept before destroy so they can be checked after it. A null instance
        // manager on both shows that both roots were detached from React.
        val roots = listOf("首页", "个人中心").map { main.supportFragmentManager.findFragmentByTag(it)!!.view as ReactRootView }
        controller.pause().stop().destroy()
        assertEquals(listOf(null, null), roots.map { it.reactInstanceManager })
    }

    @Test
    fun webScreenLoadsUrlWithTitle() {
        val url = "https://static.example/page.html"
        val intent = Intent(app, CommonWebviewActivity::class.java).putExtra("WEB_URL", url).putExtra("WEB_NO_CHANGE_TITEL", "服务协议")
        val web = Robolectric.buildActivity(CommonWebviewActivity::class.java, intent).setup().get()
        // The shadow web view records the last URL passed to loadUrl, and the title shows in
        // tv_titel.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.wb_view)!!).lastLoadedUrl)
        assertEquals("服务协议", web.findViewById<TextView>(R.id.tv_titel)!!.text.toString())
    }

    @Test
    fun plainScreensShowLayoutAndTitle() {
        // Each triple holds a screen class, its expected title and one view id that must exist in
        // its layout.
        val screens = listOf(
            Triple(NotificationActivity::class.java, "通知", R.id.iv_return),
            Triple(ShoucangActivity::class.java, "我的收藏", R.id.iv_return),
            Triple(AcknowledgeProblemOrganizationDetailActivity::class.java, "机构详情", R.id.tv_detail_address),
            Triple(HealthAcknowledgeVideoDetailActivity::class.java, "文章详情", R.id.vp_player),
            Triple(UseMedicineRecordActivity::class.java, "用药记录", R.id.iv_arrow_unshow))
        for ((cls, title, part) in screens) {
            val screen = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get() as Activity
            assertEquals(title, screen.findViewById<TextView>(R.id.tv_titel)!!.text.toString())
            // The class's simple name is the failure message, so a missing view names the screen
            // it belongs to.
            assertNotNull(cls.simpleName, screen.findViewById<View>(part))
        }
    }
}
