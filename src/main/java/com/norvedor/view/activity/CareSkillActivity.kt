/*
 * Shows care-skill tags and a list of care videos. Four tag TextViews are added to flView. Two
 * CareVideoBean entries are bound through CareVideoAdapter; tapping an entry opens
 * CareVideoItemDetailActivity with its url. GSYVideoManager is one shared player. The scroll
 * listener releases it when the playing item leaves the screen, and the lifecycle overrides pause,
 * resume and release it along with the activity. Back first leaves full-screen playback before
 * closing the screen.
 */
package com.norvedor.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.norvedor.R
import com.norvedor.adapter.CareVideoAdapter
import com.norvedor.bean.CareVideoBean
import com.norvedor.binding.CareSkillBinding
import com.norvedor.base.BaseBindingActivity

class CareSkillActivity : BaseBindingActivity<CareSkillBinding>() {

    private var videoList = mutableListOf<CareVideoBean>()
    private var adapter: CareVideoAdapter? = null
    /**
     * The layout manager is kept as a field so the scroll listener can ask it for the visible
     * range.
     */
    private var layoutManager: LinearLayoutManager? = null

    override fun createViewBinding(): CareSkillBinding {
        return CareSkillBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

    }

    override fun initView() {
        setTitleText("照护技巧")

        // The tags are built in code with the same 18sp size and rounded background, and they
        // appear in flView in the order they are added.
        var flTagLabel1: TextView = TextView(this)
        flTagLabel1.text = "心脏病"
        flTagLabel1.textSize = 18f
        flTagLabel1.setBackgroundResource(R.drawable.shape_fffef2df_radus_16)
        binding.flView.addView(flTagLabel1)

        var flTagLabel2: TextView = TextView(this)
        flTagLabel2.text = "便秘"
        flTagLabel2.textSize = 18f
        flTagLabel2.setBackgroundResource(R.drawable.shape_fffef2df_radus_16)
        binding.flView.addView(flTagLabel2)

        var flTagLabel3: TextView = TextView(this)
        flTagLabel3.text = "泌尿系统疾病"
        flTagLabel3.textSize = 18f
        flTagLabel3.setBackgroundResource(R.drawable.shape_fffef2df_radus_16)
        binding.flView.addView(flTagLabel3)

        var flTagLabel4: TextView = TextView(this)
        flTagLabel4.text = "测试444"
        flTagLabel4.textSize = 18f
        flTagLabel4.setBackgroundResource(R.drawable.shape_fffef2df_radus_16)
        binding.flView.addView(flTagLabel4)

        var bean = CareVideoBean()
        bean.title = "111111"
        bean.url = "http://media.example/20171026175005_JObCxCE2.mp4"
        // postion matches the bean's index in videoList.
        bean.postion = 0

        var bean2 = CareVideoBean()
        bean2.title = "22222"
        bean2.url = "http://media.example/20171026175005_JObCxCE2.mp4"
        bean2.postion = 1

        videoList.add(bean)
        videoList.add(bean2)
        adapter = CareVideoAdapter(videoList)
        layoutManager = LinearLayoutManager(this)
        binding.rvCareVideoList.layoutManager = layoutManager
        binding.rvCareVideoList.adapter = adapter
        binding.rvCareVideoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var firstVisible: Int = 0
            private var lastVisible: Int = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The visible range is recomputed on every scroll event before it is compared with
                // the playing position.
                firstVisible = layoutManager!!.findFirstVisibleItemPosition()
                lastVisible = layoutManager!!.findLastVisibleItemPosition()
                // A negative playPosition is taken to mean nothing is playing.
                if (GSYVideoManager.instance().playPosition >= 0) {
                    // 当前播放的位置
                    val position: Int = GSYVideoManager.instance().playPosition
                    // 对应的播放列表TAG
                    if (GSYVideoManager.instance().playTag == adapter?.tag
                        && (position < firstVisible || position > lastVisible)
                    ) {
                        // Full-screen playback keeps running even when its row is off screen.
                        // Otherwise the player is released and the row rebound; for example, with
                        // rows 3 to 6 visible, a video playing at position 1 is stopped.
                        if (!GSYVideoManager.isFullState(this@CareSkillActivity)) {
                            GSYVideoManager.releaseAllVideos()
                            adapter?.notifyItemChanged(position)
                        }
                    }
                }


            }
        })

        // position indexes videoList directly, which holds because the adapter was built on this
        // same list.
        adapter?.setOnItemClickListener { _, _, position ->
            val intent = Intent(this@CareSkillActivity, CareVideoItemDetailActivity::class.java)
            intent.putExtra("DATA_URL", videoList[position].url)
            startActivity(intent)
        }


        adapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // backFromWindowFull returns true when it used the back press to leave full screen, so the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.v("myTag", "careSkillActivity:onResume()")
        // Playback is resumed when the screen comes back, matching the pause in onPause.
        GSYVideoManager.onResume(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }


}
