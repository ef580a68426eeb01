/*
 * Shows a fixed two-entry video list in a RecyclerView and opens ScienceVideoDetailActivity with
 * the URL of the tapped entry. The list is rebuilt each time the view is created. GSYVideoManager
 * playback is paused, resumed and released along with the fragment's lifecycle.
 */
package com.norvedor.tab

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvedor.adapter.HealthKnowledgeVideoAdapter
import com.norvedor.base.BaseBindingFragment
import com.norvedor.binding.KnowledgeFragmentBinding
import com.norvedor.bean.CareVideoBean
import com.norvedor.view.activity.ScienceVideoDetailActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoListFragment : BaseBindingFragment<KnowledgeFragmentBinding>() {


    private var adapter: HealthKnowledgeVideoAdapter? = null
    private val videoList: MutableList<CareVideoBean> = ArrayList()

    /**
     * Runs from onViewCreated. videoList lives as long as the fragment, so a recreated view
     * empties it before adding both entries again.
     */
    private fun initVideoList(){
        videoList.clear()
        videoList.add(CareVideoBean().apply { title = "111111";url = "https://media.example/de130c18-ef71-11eb-92f4-9e9743655e5a.mp4" })
        videoList.add(CareVideoBean().apply { title = "22222";url = "https://aweme.snssdk.com/aweme/v1/playwm/?video_id=v0200fba0000bpo4s1b82vu9dp4ehlog&line=0" })
        adapter = HealthKnowledgeVideoAdapter(videoList)
        //绑定并且设置
        viewBinding.apply {
            rvRenzhiKepu.layoutManager = LinearLayoutManager(context)
            // Nested scrolling is off so the list does not take part in nested scrolling with an
            // enclosing scrolling view.
            rvRenzhiKepu.isNestedScrollingEnabled = false
            rvRenzhiKepu.adapter = adapter
        }
        adapter?.apply {
            // position indexes the same videoList the adapter was built from, so tapping entry 0
            // sends the first URL as the DATA_URL extra.
            setOnItemClickListener { adapter, view, position ->
                val intent=Intent(this@VideoListFragment.context,ScienceVideoDetailActivity::class.java)
                intent.putExtra("DATA_URL",videoList[position].url)
                startActivity(intent)
            }
            notifyDataSetChanged()
        }
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVideoList()
    }
    override fun onPause() {
        super.onPause()
        // Pausing here stops playback when the fragment leaves the foreground, and onResume
        // resumes it.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release happens in onDestroy, not onDestroyView, so players outlive a destroyed view
        // until the fragment itself is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        Log.v("myTag","careSkillActivity:onResume()")
        GSYVideoManager.onResume(false)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): KnowledgeFragmentBinding {
        return KnowledgeFragmentBinding.inflate(inflater,container,false)
    }
}
