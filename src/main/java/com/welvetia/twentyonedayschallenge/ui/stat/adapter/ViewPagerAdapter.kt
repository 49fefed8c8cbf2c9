/*
 * FragmentPagerAdapter backed by two parallel lists that addFragment fills together, so index i in
 * both lists is the same page. Pages must be added before the adapter is attached, because
 * addFragment never calls notifyDataSetChanged.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {
    private val fragments = ArrayList<Fragment>()
    private val fragmentTitles = ArrayList<String>()
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        fragmentTitles.add(title)
    }

    /**
     * Returns the same value as getPageTitle, and throws for an index that was never added.
     */
    fun getTitle(position: Int): String {
        return fragmentTitles[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitles[position]
    }
}
