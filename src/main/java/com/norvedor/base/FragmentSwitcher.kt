/*
 * Shows one tagged fragment in a container and hides the other fragments whose tags are listed in
 * tags.
 */
package com.norvedor.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 在容器中显示指定tag的fragment，并隐藏其它fragment
 */
class FragmentSwitcher(private val tags:List<String>,private val containerId:Int) {
    /**
     * An instance already registered under tag wins over the passed one. It returns false when
     * that fragment is already visible. Otherwise it adds the fragment if needed, hides every
     * other listed tag's fragment and shows it, committing each step at once. For example, with
     * tags a, b and c, showing b hides a and c and shows b.
     */
    fun showFragment(fragmentManager: FragmentManager, tag: String, fragmentInstance: Fragment): Boolean {
        // 相同fragment直接忽略
        val fragmentInstance = fragmentManager.findFragmentByTag(tag) ?: fragmentInstance
        if (fragmentInstance.isVisible) {
            return false
        }
        if (!fragmentInstance.isAdded) {
            fragmentManager.beginTransaction().add(containerId, fragmentInstance, tag).commitNowAllowingStateLoss()
        }
        hideOtherFragments(fragmentManager, tag)
        fragmentManager.beginTransaction().show(fragmentInstance).commitNowAllowingStateLoss()
        return true
    }

    /**
     * 隐藏其它fragment
     */
    private fun hideOtherFragments(fm: FragmentManager, tag: String) {
        val ft = fm.beginTransaction()
        for (i in tags.indices) {
            if(tags[i]==tag){
                continue
            }
            val temp = fm.findFragmentByTag(tags[i])
            if (temp != null && !temp.isHidden) {
                ft.hide(temp)
            }
        }
        ft.commitNowAllowingStateLoss()
    }
}
