/*
 * Supplies pager pages from two parallel lists filled by addFragment, so the fragment and title at
 * the same index belong together. The pager reads the count, pages and titles by that shared
 * index.
 */
package com.welvetia.twentyonedayschallenge.ui.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager) {

    private val fragments = ArrayList<Fragment>()
    private val fragmentTitles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments += fragment
        fragmentTitles += title
    }

    /**
     * Returns the same title as getPageTitle, typed as String.
     */
    fun getTitle(position: Int): String = fragmentTitles[position]

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = fragmentTitles[position]

}
