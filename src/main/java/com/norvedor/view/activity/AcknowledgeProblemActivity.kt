/*
 * Builds a two-page screen where tabs and a ViewPager switch between a video list fragment and a
 * training fragment, and ties GSYVideoManager playback to tab changes and the activity lifecycle.
 * initData fills two parallel lists, gives them to a pager adapter and then links the tabs to the
 * pager. initView wires three tap targets that open a web view activity with a WEB_URL extra, or a
 * guide activity.
 */
package com.norvedor.view.activity

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norvedor.binding.AcknowledgeProblemBinding
import com.norvedor.base.BaseBindingActivity
import com.norvedor.tab.TrainingFragment
import com.norvedor.tab.VideoListFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager

class AcknowledgeProblemActivity : BaseBindingActivity<AcknowledgeProblemBinding>() {
    /**
     * The fragment is only built on the first getTrainingFragment call, and the same instance is
     * returned afterwards.
     */
    private val trainingFragmentProvider: Lazy<TrainingFragment> = lazy {
        TrainingFragment()
    }

    private val knowledgeFragmentProvider: Lazy<VideoListFragment> = lazy {
        VideoListFragment()
    }

    private fun getTrainingFragment(): TrainingFragment {
        return trainingFragmentProvider.value
    }

    private fun getKnowledgeFragment(): VideoListFragment {
        return knowledgeFragmentProvider.value
    }

    /**
     * fragments and titles are parallel lists: index i in both is page i, so getItem and
     * getPageTitle must receive entries in the same order.
     */
    private var fragments = mutableListOf<Fragment>()

    private var titles = mutableListOf<String>()

    /**
     * Knowledge goes before training in both lists, which makes the video list page 0 and the
     * first title its tab text.
     */
    override fun initData() {
        titles.add("认知症科普")
        titles.add("训练干预")
        fragments.add(getKnowledgeFragment())
        fragments.add(getTrainingFragment())
        // setupWithViewPager at the end removes these tabs and rebuilds them from the adapter's
        // getPageTitle, while listeners added here stay attached.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[0]))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[1]))
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())
        // With two pages and a limit of 2, neither fragment's view is torn down when swiping away
        // from it.
        binding.viewPager.offscreenPageLimit = fragments.size
        val fragmentPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
        binding.viewPager.adapter = fragmentPagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                binding.viewPager.requestLayout()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Called last so the adapter is already set when the tabs are rebuilt from its titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initView() {
        setTitleText("认知障碍专区")
        binding.renzhiTestText.setOnClickListener {
            val intent = Intent(this, CommonWebviewActivity::class.java)
            intent.putExtra("WEB_URL", "http://www.cognition-test.example/")
            startActivity(intent)
        }
        binding.behaviorGuideLayout.setOnClickListener {
            startActivity(Intent(this, BehaviorGuideActivity::class.java))
        }
        binding.goMapCard.setOnClickListener {
            val intent = Intent(this, CommonWebviewActivity::class.java)
            intent.putExtra("WEB_URL", "https://h5.health-map.example/app/#/map?hospitalChannel=3")
            startActivity(intent)
        }

    }

    override fun createViewBinding(): AcknowledgeProblemBinding {
        return AcknowledgeProblemBinding.inflate(layoutInflater)
    }

    /**
     * Tab text comes from titles through getPageTitle, so a rename in initData also needs the
     * literal below to change.
     */
    private class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Matches the literal first title, so it must stay equal to titles[0]. Selecting any
            // other tab pauses the video.
            if(!TextUtils.equals("认知症科普",tab.text)){
                GSYVideoManager.onPause()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    override fun onBackPressed() {
        // When backFromWindowFull returns true, the back press is used up and the activity stays open.
        if(GSYVideoManager.backFromWindowFull(this)){
            return
        }
        super.onBackPressed()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Frees every player held by GSYVideoManager once this screen is gone, after the base
        // class has finished its teardown.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the screen leaves the foreground, and onResume below resumes
        // it.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }
}
