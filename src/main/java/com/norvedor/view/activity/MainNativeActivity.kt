/*
 * Hosts the home and personal-center fragments under a tab bar. FragmentSwitcher, built from the
 * configured tab tags, swaps fragments into the container. Tab clicks, MainTabEvents emissions and
 * string events delivered through EventBus all end up checking a tab or showing a fragment through
 * it. Both fragments are created lazily and then reused.
 */
package com.norvedor.view.activity

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.norvedor.R
import com.norvedor.binding.MainBinding
import com.norvedor.c.MainTabEvents
import com.norvedor.base.BaseBindingActivity
import com.norvedor.base.FragmentSwitcher
import com.norvedor.tab.HomeFragment
import com.norvedor.tab.MineFragment
import com.norvedor.widget.Tab
import com.norvedor.widget.TabButton
import com.norvedor.widget.TabClickListener
import com.norvedor.widget.TabConfig
import com.gyf.immersionbar.ImmersionBar
import com.rxjava.rxlife.life
import app.model.MainTab
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainNativeActivity : BaseBindingActivity<MainBinding>() {
    private val homeFragment by lazy { HomeFragment() }
    private val mineFragment by lazy { MineFragment() }
    /**
     * Built on first use from the configured tag list and the container id.
     */
    private val fragmentNavigator by lazy { FragmentSwitcher(TabConfig.tags(), R.id.fragment_container) }

    override fun initData() {
    }

    override fun initView() {
        setupTabs()
    }

    override fun createViewBinding(): MainBinding {
        return MainBinding.inflate(layoutInflater)
    }

    /**
     * Delivered on the main thread. "MinePage" shows the personal center, and any other string
     * falls through to home. The fragment is shown directly with a literal tag, and then the
     * matching tab button is marked checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: String) {
        val tabLayout = binding.tabLayout

        val checkedTab: TabButton?
        if (TextUtils.equals(msg, "MinePage")) {
            fragmentNavigator.showFragment(supportFragmentManager, "个人中心", mineFragment)
            checkedTab = tabLayout.tabBtnMine
        } else {
            fragmentNavigator.showFragment(supportFragmentManager, "首页", homeFragment)
            checkedTab = tabLayout.tabBtnHome
        }
        tabLayout.setCheckedTab(checkedTab!!.tab)
    }

    private fun setupTabs() {
        // The first listener serves the home tab and the second serves the mine tab. Each shows
        // its fragment and, when switchToTab reports a change, reapplies a transparent status bar
        // with dark icons.
        binding.tabLayout.setupTabs(
            TabClickListener { tabClicked ->
                switchToTab(tabClicked, homeFragment, {
                    ImmersionBar.with(this).apply {
                        statusBarDarkFont(true)
                        fitsSystemWindows(false)
                        keyboardEnable(true)
                        transparentStatusBar()
                    }.init()
                })
            },
            TabClickListener { tabClicked ->
                switchToTab(tabClicked, mineFragment, {
                    ImmersionBar.with(this).apply {
                        ImmersionBar.with(this@MainNativeActivity).apply {
                            statusBarDarkFont(true)
                            fitsSystemWindows(false)
                            keyboardEnable(true)
                            transparentStatusBar()
                        }.init()
                    }.init()
                })
            }
        )

        // Checks the configured default tab once both listeners are in place.
        binding.tabLayout.setCheckedTab(TabConfig.defaultTab())

        // Bound to the activity lifecycle by life(this). Each emitted MainTab is mapped to a
        // configured tab.
        MainTabEvents.observeEvents().life(this)
            .subscribe({ checkedTab ->
                onTabChecked(checkedTab)
            }, {
                onTabError(it)
            })
    }

    private fun onTabChecked(checkedTab: MainTab) {
        // A MainTab with no configured match is ignored.
        val targetTab = TabConfig.findTab(checkedTab) ?: return
        binding.tabLayout.setCheckedTab(targetTab)
    }

    private fun onTabError(th: Throwable) {

    }

    private fun switchToTab(
        tabClicked: Tab,
        targetFragment: Fragment,
        onShown: () -> Unit,
        onFallback: (() -> Unit)? = null
    ) {
        // The status-bar callback runs only when showFragment returns true. Otherwise onFallback
        // runs if one is given. Neither caller here passes one, so a false result does nothing
        // more.
        val shouldRecolor = fragmentNavigator.showFragment(
            supportFragmentManager,
            tabClicked.tag,
            targetFragment
        )
        if (shouldRecolor) {
            onShown()
        } else if (onFallback != null) {
            onFallback()
        }
    }
}
