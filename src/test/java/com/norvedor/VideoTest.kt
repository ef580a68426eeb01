/*
 * Drives the video screens end to end: list rows with inline players, tag rows, detail screens
 * opened from a row, fullscreen entry and exit, the back key, scrolling a playing row away, and
 * the player's response to the activity lifecycle. The player manager is a process-wide singleton
 * that every test reads through manager, so setUp releases all of its videos after the shared
 * reset. The helpers take the next started intent, fetch a bound row after idling the looper, and
 * read button labels and cover requests from a player's views.
 */
package com.norvedor

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.Request
import com.google.android.material.tabs.TabLayout
import com.norvedor.TestSupport.texts
import com.norvedor.view.activity.*
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_ERROR
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_NORMAL
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_PAUSE
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_PLAYING
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class VideoTest {

    @Before
    fun clean() {
        TestSupport.reset()
        // Without this, a player left playing by an earlier test would still be registered with
        // the manager and skew its position, tag and listener.
        GSYVideoManager.releaseAllVideos()
    }

    private val manager get() = GSYVideoManager.instance()

    private fun started(a: Activity, target: Class<*>): Intent {
        // nextStartedActivity consumes the intent, so successive calls check successive launches
        // in order.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(target.name, next?.component?.className)
        return next
    }

    private fun <V : View> View.v(id: Int): V = findViewById<V>(id)!!

    private fun row(rv: RecyclerView, i: Int): View {
        // Idling lets the adapter bind and lay out rows posted to the main looper; the !! fails
        // the test if row i is not on screen.
        ShadowLooper.idleMainLooper()
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun tags(a: Activity) = texts(a.findViewById(R.id.fl_view))

    /**
     * The library attaches its fullscreen player under this fixed id, so null here means the
     * screen is not in fullscreen.
     */
    private fun fullPlayer(a: Activity): GSYBaseVideoPlayer? = a.findViewById(GSYVideoManager.FULLSCREEN_ID)

    private fun label(p: View, id: Int) = p.v<TextView>(id).text.toString()

    /**
     * Reads the Glide request stored on the cover image, so the covers of the inline and
     * fullscreen players can be compared.
     */
    private fun cover(p: View): Request? =
        p.v<ImageView>(R.id.thumbImage).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?

    @Test
    fun cognitiveZoneTabsCardsAndGuide() {
        val a = open(AcknowledgeProblemActivity::class.java)
        val tabs = a.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("认知症科普", "训练干预"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val list = a.findViewById<RecyclerView>(R.id.rv_renzhi_kepu)
        assertEquals(listOf("111111", "22222"), (0 until 2).map { row(list, it).v<TextView>(R.id.tv_title).text.toString() })
        // Tapping a row opens the detail screen with that row's video URL in DATA_URL.
        row(list, 1).performClick()
        assertEquals("https://aweme.snssdk.com/aweme/v1/playwm/?video_id=v0200fba0000bpo4s1b82vu9dp4ehlog&line=0",
            started(a, ScienceVideoDetailActivity::class.java).getStringExtra("DATA_URL"))
        val player = row(list, 0).v<GSYBaseVideoPlayer>(R.id.vp_player)
        player.v<View>(R.id.ll_play).performClick()
        assertEquals(CURRENT_STATE_PLAYING, player.currentState)
        // Switching to the second tab must also pause the video that is playing in the first tab.
        tabs.getTabAt(1)!!.view.performClick()
        assertEquals(1, a.findViewById<ViewPager>(R.id.vp_pager).currentItem)
        assertEquals("训练", a.findViewById<TextView>(R.id.tv_heleeo).text.toString())
        assertEquals(CURRENT_STATE_PAUSE, player.currentState)

        // Each entry card opens the shared web screen with its own WEB_URL.
        a.findViewById<View>(R.id.tv_renzhi_test).performClick()
        assertEquals("http://www.cognition-test.example/",
            started(a, CommonWebviewActivity::class.java).getStringExtra("WEB_URL"))
        a.findViewById<View>(R.id.cv_go_map).performClick()
        assertEquals("https://h5.health-map.example/app/#/map?hospitalChannel=3",
            started(a, CommonWebviewActivity::class.java).getStringExtra("WEB_URL"))
        a.findViewById<View>(R.id.rl_behavior_guide).performClick()
        // The intent the app started is passed on to open, so the guide screen receives exactly
        // what was sent.
        val guide = open(BehaviorGuideActivity::class.java, started(a, BehaviorGuideActivity::class.java))
        guide.findViewById<View>(R.id.ll_xingwei).performClick()
        val detail = open(BehaviorDetailActivity::class.java, started(guide, BehaviorDetailActivity::class.java))
        val rows = detail.findViewById<RecyclerView>(R.id.rv_view)
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals("111", row(rows, 1).v<TextView>(R.id.tv_behavior_name).text.toString())
        assertTrue(texts(row(rows, 1)).contains("应对建议"))
        // After a rebind, the detail text container still holds one child, so rebinding must not
        // append its texts again.
        rows.adapter!!.notifyDataSetChanged()
        assertEquals(1, row(rows, 1).v<LinearLayout>(R.id.ll_xingwei_detail_text).childCount)
    }

    @Test
    @Config(qualifiers = "h320dp")
    fun careSkillTagsPlayersRowTapScrollAndBack() {
        val a = open(CareSkillActivity::class.java)
        assertEquals(listOf("心脏病", "便秘", "泌尿系统疾病", "测试444"), tags(a))
        val list = a.findViewById<RecyclerView>(R.id.rv_care_video_list)
        assertEquals(2, list.adapter!!.itemCount)
        row(list, 0).performClick()
        assertEquals("http://media.example/20171026175005_JObCxCE2.mp4",
            started(a, CareVideoItemDetailActivity::class.java).getStringExtra("DATA_URL"))

        val first = row(list, 0).v<GSYBaseVideoPlayer>(R.id.vp_player)
        // Fullscreen from a row both starts playback and puts the activity in full state.
        first.v<View>(R.id.tv_fullscreen).performClick()
        assertTrue(GSYVideoManager.isFullState(a))
        assertTrue(manager.isPlaying)
        // The first back press only leaves fullscreen, and playback carries on in row 0 under the
        // adapter's play tag.
        a.onBackPressed()
        assertFalse(GSYVideoManager.isFullState(a))
        assertFalse(a.isFinishing)
        assertEquals(listOf(0, CURRENT_STATE_PLAYING), listOf(manager.playPosition, first.currentState))
        assertEquals("CareVideoListAdapter", manager.playTag)

        // Once the playing row scrolls out of view, the manager releases it, resetting the
        // position to -1 and the player to its normal state.
        list.scrollBy(0, 10_000)
        assertEquals(-1, manager.playPosition)
        assertEquals(CURRENT_STATE_NORMAL, first.currentState)
        // With no fullscreen left, back finishes the activity.
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun healthKnowledgeRowButtonsDriveThePlayer() {
        val a = open(HealthAcknowledgeScienceActivity::class.java)
        assertEquals(listOf("心脏病", "便秘", "泌尿系统疾病", "测试444"), tags(a))
        val list = a.findViewById<RecyclerView>(R.id.rv_health_video_list)
        val row = row(list, 0)
        val player = row.v<GSYBaseVideoPlayer>(R.id.vp_player)
        row.v<View>(R.id.ll_play).performClick()
        assertEquals(CURRENT_STATE_PLAYING, player.currentState)
        // listener() is the player receiving the manager's callbacks, and entering fullscreen
        // hands it to the fullscreen copy.
        assertSame(player, manager.listener())
        row.v<View>(R.id.tv_fullscreen).performClick()
        val full = fullPlayer(a)!!
        assertSame(full, manager.listener())
        assertEquals(CURRENT_STATE_PLAYING, full.currentState)
        row(list, 1).performClick()
        assertEquals("https://cdn.example/de130c18-ef71-11eb-92f4-9e9743655e5a.mp4",
            started(a, HealthAcknowledgeVideoDetailActivity::class.java).getStringExtra("DATA_URL"))
    }

    @Test
    fun detailPlayersFollowButtonsFullscreenAndScreen() {
        // An accelerometer is added so the orientation handling can register listeners; the last
        // check in the loop requires them all to be gone after destroy.
        val sensors = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // The same checks run for both detail screens, with the class name in the failure messages
        // to tell them apart.
        for (cls in listOf(ScienceVideoDetailActivity::class.java, CareVideoItemDetailActivity::class.java)) {
            val url = "https://videos.example/memory-walk.mp4"
            val controller = Robolectric.buildActivity(cls, Intent().putExtra("DATA_URL", url)).setup()
            val a = controller.get()
            val player = a.findViewById<GSYBaseVideoPlayer>(R.id.vp_player)
            // Reads the private mUrl to confirm that the DATA_URL from the intent reached the
            // player.
            assertEquals(cls.simpleName, url, GSYBaseVideoPlayer::class.java.getDeclaredField("mUrl").apply { isAccessible = true }.get(player))
            assertEquals(cls.simpleName, listOf("播放", "全屏观看"), listOf(label(player, R.id.tv_play_text), label(player, R.id.tv_fullscreen)))
            player.v<View>(R.id.ll_play).performClick()
            assertEquals(listOf(CURRENT_STATE_PLAYING, "暂停"), listOf(player.currentState, label(player, R.id.tv_play_text)))
            // The private state setter forces an error, after which the button must show its play
            // label again.
            GSYBaseVideoPlayer::class.java.getDeclaredMethod("setStateAndUi", Int::class.java).apply { isAccessible = true }
                .invoke(player, CURRENT_STATE_ERROR)
            assertEquals(cls.simpleName, listOf(CURRENT_STATE_ERROR, "播放"), listOf(player.currentState, label(player, R.id.tv_play_text)))
            // From the error state, the first tap restarts playback and the second pauses it.
            player.v<View>(R.id.ll_play).performClick()
            player.v<View>(R.id.ll_play).performClick()
            assertEquals(listOf(CURRENT_STATE_PAUSE, "播放"), listOf(player.currentState, label(player, R.id.tv_play_text)))

            // Entering fullscreen from a paused player resumes playback, and the copy shows the
            // exit label.
            player.v<View>(R.id.tv_fullscreen).performClick()
            val full = fullPlayer(a)!!
            // The fullscreen copy is of the same class, so it carries the same custom buttons and
            // labels.
            assertSame(cls.simpleName, player.javaClass, full.javaClass)
            assertSame(full, player.currentPlayer)
            assertEquals(listOf(CURRENT_STATE_PLAYING, "暂停", "退出全屏"),
                listOf(full.currentState, label(full, R.id.tv_play_text), label(full, R.id.tv_fullscreen)))
            assertTrue(cover(player)!!.isEquivalentTo(cover(full)!!))
            // Entering fullscreen also requests landscape orientation.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
            full.v<View>(R.id.tv_fullscreen).performClick()
            assertNull(fullPlayer(a))
            assertEquals("全屏观看", label(player, R.id.tv_fullscreen))
            // Back here leaves fullscreen without finishing the activity, and callbacks return to
            // the inline player.
            player.v<View>(R.id.tv_fullscreen).performClick()
            a.onBackPressed()
            assertFalse(a.isFinishing || GSYVideoManager.isFullState(a))
            assertSame(player, manager.listener())

            // The activity's pause and resume pause and resume the player.
            controller.pause()
            assertEquals(CURRENT_STATE_PAUSE, player.currentState)
            controller.resume()
            assertEquals(CURRENT_STATE_PLAYING, player.currentState)
            // Destroy resets the player, clears the manager's listener and unregisters every
            // sensor listener.
            controller.pause().stop().destroy()
            assertEquals(CURRENT_STATE_NORMAL, player.currentState)
            assertNull(manager.listener())
            assertEquals(cls.simpleName, emptyList<Any>(), sensors.listeners)
        }
    }
}
