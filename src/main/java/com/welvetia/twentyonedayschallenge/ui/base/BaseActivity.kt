/*
 * Gives activities a view-binding setup and a shared bottom navigation bar. onCreate builds the
 * subclass's binding, makes its root the content view, then wires taps on the bar to open the home
 * or statistic screen. onStart checks the subclass's chosen menu item each time the activity
 * becomes visible. Subclasses opt in by overriding the two open getters, which return null by
 * default. They can swap fragments with loadFragment.
 */
package com.welvetia.twentyonedayschallenge.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.navigator.navigateToMainActivity
import com.welvetia.twentyonedayschallenge.navigator.navigateToStatisticActivity

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView and before the bar is wired, so an override
        // of getBottomNavigationView can return a view from it.
        binding = getViewBinding()

        setContentView(binding.root)

        initBottomNavigationView()
    }

    protected abstract fun getViewBinding(): B

    protected open fun getBottomNavigationView(): BottomNavigationView? = null

    protected open fun getNavigationSelectedMenuItemId(): Int? = null

    private fun initBottomNavigationView() {
        if (getBottomNavigationView() != null) {
            // Both screen items reorder an existing instance to the front instead of stacking a
            // new one, and the zero transition suppresses the animation. Every item returns true,
            // so the tapped item is shown as selected.
            getBottomNavigationView()!!.setOnItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.nav_home -> {
                        navigateToMainActivity(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        overridePendingTransition(0, 0)
                        return@setOnItemSelectedListener true
                    }
                    R.id.nav_statistic -> {
                        navigateToStatisticActivity(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        overridePendingTransition(0, 0)
                        return@setOnItemSelectedListener true
                    }
                    else -> return@setOnItemSelectedListener true
                }
            }
        }
    }


    private fun updateNavigationBarState() {
        val itemId = getNavigationSelectedMenuItemId()
        itemId?.let {
            selectBottomNavigationBarItem(itemId)
        }
    }

    private fun selectBottomNavigationBarItem(itemId: Int) {
        val menuItem = getBottomNavigationView()!!.menu.findItem(itemId)
        menuItem.isChecked = true
    }

    /**
     * Replace removes whatever fragments already sit in the container before adding this one. The
     * commit runs asynchronously.
     */
    protected fun loadFragment(containerView: Int, fragment: Fragment, tag: String) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(containerView, fragment, tag)
        ft.commit()
    }


    /**
     * Runs again when the activity returns to view, including after a reorder to front, so the bar
     * shows this screen's item rather than the one last tapped.
     */
    override fun onStart() {
        super.onStart()
        updateNavigationBarState()
    }

}
