/*
 * Provides the helpers the Robolectric tests share: one loopback API server for the whole run, a
 * reset for static state that survives each test's fresh application, polling of the main looper
 * until a background answer lands, and searches of the visible view tree for texts. useServer must
 * run in a @BeforeClass, before the application exists, and reset must run before every test.
 */
package com.norvedor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.SpUtil
import com.norvedor.base.BaseBindingActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** Shared by the tests: the server stand-in on loopback, waiting for answers, reading the screen. */
object TestSupport {
    /** One server stand-in for the whole test run; the app's server setting points at it. */
    val server: ApiServer by lazy {
        // Port 0 lets the system pick a free port, and the resulting base URL goes into the system
        // property that the app reads for its API address.
        ApiServer.start(0).also { System.setProperty("api.base.url", it.baseUrl()) }
    }

    /** Must run before the application is created (a @BeforeClass), so ApiClient.init reads it. */
    fun useServer(): ApiServer = server

    /** SpUtil keeps its SharedPreferences across Robolectric's fresh applications: start clean. */
    fun clearPrefs() {
        // Nulling the static field makes SpUtil fetch its preferences again from the current
        // application.
        SpUtil::class.java.getDeclaredField("preferences").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Statics outlive Robolectric's per-test application: clears the preferences and ActivityStack,
     * and has MainApplication build its React manager again for this test's application.
     */
    fun reset() {
        // The order matters: preferences first, then the activity list, then the React manager is
        // nulled and rebuilt for this test's application, so the bridge tests see a fresh context.
        clearPrefs()
        (com.norvedor.d.ActivityStack::class.java.getDeclaredField("activities").apply { isAccessible = true }
            .get(com.norvedor.d.ActivityStack) as MutableList<*>).clear()
        val app = org.robolectric.RuntimeEnvironment.getApplication() as MainApplication
        MainApplication::class.java.getDeclaredField("reactInstanceManager").apply { isAccessible = true }.set(null, null)
        MainApplication::class.java.getDeclaredMethod("createReactInstanceManager", MainApplication::class.java)
            .apply { isAccessible = true }.invoke(app, app)
    }

    /** Runs the main looper until [done] holds (answers arrive from the io scheduler), 10 s at most. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling runs the main-thread posts, which is where results from background schedulers
            // are delivered.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The deadline is checked only after a failed check, so a condition that already holds
            // still returns.
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in 10 s")
            Thread.sleep(20)
        }
    }

    /** The texts of the visible TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // A hidden group hides its whole subtree, so none of its texts count.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Depth-first over the children, which yields the texts in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first visible TextView under [view] showing exactly [text]. */
    fun findText(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        // A TextView that does not match ends that branch, and the search moves on to the next
        // sibling.
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}

/** Starts [cls] by [intent] through its whole create-resume cycle. */
fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).setup().get()

/** The screen's view binding, as BaseBindingActivity holds it. */
@Suppress("UNCHECKED_CAST")
fun <B> Activity.views(): B = BaseBindingActivity::class.java.getDeclaredField("viewBinding")
    .apply { isAccessible = true }.get(this) as B
