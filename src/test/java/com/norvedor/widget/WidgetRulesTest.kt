/*
 * Checks custom widgets and helpers one at a time: which bottom tab is checked and which callback
 * fires, fragment switching in one container, trimming the activity stack above a class, the
 * auto-height pager's 400 px floor, and FlowLayout's row wrapping. Each test builds its own views
 * from the application context, and only the stack test touches shared static state, so it empties
 * the stack first.
 */
package com.norvedor.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norvedor.R
import com.norvedor.base.FragmentSwitcher
import com.norvedor.d.ActivityStack
import com.norvedor.view.activity.NotificationActivity
import com.norvedor.view.activity.ShoucangActivity
import com.norvedor.view.activity.UseMedicineRecordActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Takes whatever width it is offered and always reports height h, giving the pager a child of
     * known height.
     */
    private class FixedHeightView(context: Context, private val h: Int) : View(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h)
    }

    @Test
    fun tabLayoutChecksOnlyTheGivenTab() {
        val tabs = LayoutInflater.from(context).inflate(R.layout.activity_main, null).findViewById<TabLayout>(R.id.tab_layout)!!
        val fired = mutableListOf<String>()
        tabs.setupTabs({ fired += "home:" + it.tag }, { fired += "mine:" + it.tag })
        val orange = ContextCompat.getColor(context, R.color.F7701F)
        val grey = ContextCompat.getColor(context, R.color.ff262628)
        fun colours() = listOf(tabs.tabBtnHome!!, tabs.tabBtnMine!!).map { it.findViewById<TextView>(R.id.tv_desc)!!.currentTextColor }
        // No tab is checked before the first call, so both labels start grey.
        assertEquals(listOf(grey, grey), colours())
        // Checking a tab from code also fires that tab's callback, which is the first entry in
        // fired.
        tabs.setCheckedTab(TabConfig.getMineTab())
        assertEquals(listOf(grey, orange), colours())
        tabs.tabBtnHome!!.performClick()
        assertEquals(listOf(orange, grey), colours())
        tabs.setCheckedTab(TabConfig.findTab(app.model.MainTab.mineTab)!!)
        assertEquals(listOf(grey, orange), colours())
        // Each check, whether from code or from a tap, fires exactly one callback carrying that
        // tab's tag.
        assertEquals(listOf("mine:个人中心", "home:首页", "mine:个人中心"), fired)
    }

    @Test
    fun fragmentSwitcherShowsOneAndHidesOthers() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.fragment_container })
        val fm = host.supportFragmentManager
        val switcher = FragmentSwitcher(listOf("a", "b"), R.id.fragment_container)
        val a = Fragment(R.layout.title_bar)
        val b = Fragment(R.layout.title_bar)
        fun visible() = listOf(a, b).map { it.isVisible }
        assertTrue(switcher.showFragment(fm, "a", a))
        assertEquals(listOf(true, false), visible())
        assertTrue(switcher.showFragment(fm, "b", b))
        assertEquals(listOf(false, true), visible())
        // Asking for the tag already shown returns false and leaves the new fragment unused.
        assertFalse(switcher.showFragment(fm, "b", Fragment()))
        // Going back to a reuses the fragment already added under that tag and drops the new one,
        // so only two fragments exist.
        assertTrue(switcher.showFragment(fm, "a", Fragment()))
        assertEquals(listOf(true, false), visible())
        assertEquals(2, fm.fragments.size)
    }

    @Test
    fun finishActivitiesAboveLowestMatchOnly() {
        // ActivityStack is static, so activities left by earlier tests are removed first.
        while (ActivityStack.getTopActivity() != null) ActivityStack.remove(ActivityStack.getTopActivity())
        fun <T : android.app.Activity> open(cls: Class<T>) = Robolectric.buildActivity(cls).create().get()
        val bottom = open(NotificationActivity::class.java)
        val above = listOf(open(ShoucangActivity::class.java), open(NotificationActivity::class.java), open(UseMedicineRecordActivity::class.java))
        // An unknown class name finishes nothing and leaves the top unchanged.
        ActivityStack.finishActivitiesAbove("no.such.Activity")
        assertTrue((above + bottom).none { it.isFinishing })
        assertSame(above.last(), ActivityStack.getTopActivity())
        // There are two NotificationActivity entries; the lowest one is the match, so the upper
        // one is finished along with everything else above it.
        ActivityStack.finishActivitiesAbove(NotificationActivity::class.java.name)
        assertFalse(bottom.isFinishing)
        assertTrue(above.all { it.isFinishing })
        assertSame(bottom, ActivityStack.getTopActivity())
    }

    @Test
    fun autoHeightViewPagerHasFloorOf400InEveryMode() {
        fun measure(mode: Int, size: Int, childHeight: Int?): Int {
            val pager = AutoHeightViewPager(context, null)
            childHeight?.let { pager.addView(FixedHeightView(context, it)) }
            pager.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, mode))
            return pager.measuredHeight
        }
        // In EXACTLY mode the given size wins over the child, but anything below 400 is raised to
        // 400.
        assertEquals(400, measure(MeasureSpec.EXACTLY, 300, 250))
        assertEquals(600, measure(MeasureSpec.EXACTLY, 600, 250))
        // In AT_MOST mode the child's height is used, capped by the size (900 against 800 gives
        // 800) and floored at 400.
        assertEquals(400, measure(MeasureSpec.AT_MOST, 300, 250))
        assertEquals(700, measure(MeasureSpec.AT_MOST, 1000, 700))
        assertEquals(800, measure(MeasureSpec.AT_MOST, 800, 900))
        // In UNSPECIFIED mode the child's height is used, or 400 when there is no child.
        assertEquals(400, measure(MeasureSpec.UNSPECIFIED, 0, 250))
        assertEquals(900, measure(MeasureSpec.UNSPECIFIED, 0, 900))
        assertEquals(400, measure(MeasureSpec.UNSPECIFIED, 0, null))
    }

    @Test
    fun flowLayoutWrapsRowsAndSumsTheirHeights() {
        val gap = FlowLayout.dpToPx(10)
        val flow = FlowLayout(context)
        val children = listOf(80 to 30, 80 to 50, 80 to 40).map { (w, h) ->
            View(context).also { flow.addView(it, ViewGroup.LayoutParams(w, h)) }
        }
        // Two 80 px children with their gaps fit with 20 px left over, too little for the third,
        // so it wraps to a second row.
        val width = 2 * (80 + gap) + 20
        // Measuring twice checks that a repeated measure does not add row heights a second time.
        repeat(2) { flow.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)) }
        assertEquals(width, flow.measuredWidth)
        // Each row is as tall as its tallest child, 50 and then 40, with one gap between the rows.
        assertEquals(50 + gap + 40, flow.measuredHeight)
        flow.layout(0, 0, flow.measuredWidth, flow.measuredHeight)
        // The second row starts at 50 plus the gap, and the second child sits one child width plus
        // one gap to the right.
        assertEquals(listOf(0 to 0, 80 + gap to 0, 0 to 50 + gap), children.map { it.left to it.top })
    }
}
