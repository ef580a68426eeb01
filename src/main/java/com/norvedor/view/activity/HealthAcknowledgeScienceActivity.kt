/*
 * Builds a health-knowledge screen from content fixed in code: four tag TextViews added to a
 * layout and two video entries shown in a vertical RecyclerView. Tapping a video opens
 * HealthAcknowledgeVideoDetailActivity and passes that entry's url under the DATA_URL extra. The
 * adapter is built from the same videos list that the click handler indexes, so the clicked
 * position selects the matching entry.
 */
package com.norvedor.view.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvedor.R
import com.norvedor.adapter.HealthVideoAdapter
import com.norvedor.base.BaseBindingActivity
import com.norvedor.binding.HealthAcknowledgeScienceBinding
import com.norvedor.bean.CareVideoBean

/**
 * 健康知识科普
 */
class HealthAcknowledgeScienceActivity : BaseBindingActivity<HealthAcknowledgeScienceBinding>() {

    private var adapter: HealthVideoAdapter? = null
    private var videos = mutableListOf<CareVideoBean>()

    override fun initData() {

    }

    override fun initView() {
        setTitleText("健康知识科普")
        // The four tags share one text size and one background; only their text differs.
        val tag1 = TextView(this)
        tag1.text = "心脏病"
        tag1.textSize = 18f
        tag1.setBackgroundResource(R.drawable.shape_f8f9fd_radus_16)
        binding.flView.addView(tag1)

        val tag2 = TextView(this)
        tag2.text = "便秘"
        tag2.textSize = 18f
        tag2.setBackgroundResource(R.drawable.shape_f8f9fd_radus_16)
        binding.flView.addView(tag2)

        val tag3 = TextView(this)
        tag3.text = "泌尿系统疾病"
        tag3.textSize = 18f
        tag3.setBackgroundResource(R.drawable.shape_f8f9fd_radus_16)
        binding.flView.addView(tag3)

        val tag4 = TextView(this)
        tag4.text = "测试444"
        tag4.textSize = 18f
        tag4.setBackgroundResource(R.drawable.shape_f8f9fd_radus_16)
        binding.flView.addView(tag4)

        val video1 = CareVideoBean().apply {
            title = "111111"
            url = "https://cdn.example/de130c18-ef71-11eb-92f4-9e9743655e5a.mp4"
        }
        val video2 = CareVideoBean().apply {
            title = "22222"
            url = "https://cdn.example/de130c18-ef71-11eb-92f4-9e9743655e5a.mp4"
        }
        // The list is filled before the adapter is created from it.
        videos.add(video1)
        videos.add(video2)
        adapter = HealthVideoAdapter(videos)
        binding.rvHealthVideoList.layoutManager = LinearLayoutManager(this)
        binding.rvHealthVideoList.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this@HealthAcknowledgeScienceActivity,
                    HealthAcknowledgeVideoDetailActivity::class.java
                ).apply {
                    // The url comes from videos at the clicked position, the same list the adapter
                    // was given.
                    putExtra("DATA_URL", videos[position].url)
                }
            )
        }
        // Refreshes the list after the adapter and click listener are set.
        adapter?.notifyDataSetChanged()
    }

    override fun createViewBinding(): HealthAcknowledgeScienceBinding {
        return HealthAcknowledgeScienceBinding.inflate(layoutInflater)
    }
}
