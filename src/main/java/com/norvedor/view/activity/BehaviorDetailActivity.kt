/*
 * Shows behavior descriptions in a vertical RecyclerView through XingweiDetailAdapter. initData
 * adds one BaseDiseaseBean to behaviorList twice, so both rows share the same object and show the
 * same name.
 */
package com.norvedor.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.norvedor.adapter.XingweiDetailAdapter
import com.norvedor.bean.BaseDiseaseBean
import com.norvedor.binding.BehaviorDetailBinding
import com.norvedor.base.BaseBindingActivity

class BehaviorDetailActivity : BaseBindingActivity<BehaviorDetailBinding>() {

    private var behaviorList = mutableListOf<BaseDiseaseBean>()
    private var adapter: XingweiDetailAdapter? = null

    override fun createViewBinding(): BehaviorDetailBinding {
        return BehaviorDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        var bean = BaseDiseaseBean()
        bean.name = "111"
        behaviorList.add(bean)
        behaviorList.add(bean)
        adapter = XingweiDetailAdapter(behaviorList)
        binding.rvView.adapter = adapter
        binding.rvView.layoutManager = LinearLayoutManager(this)
        // The adapter is created after the list is filled, so it already sees both entries when
        // attached.
        adapter!!.notifyDataSetChanged()
    }

    override fun initView() {
        setTitleText("行为说明")
    }
}
