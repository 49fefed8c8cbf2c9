package com.welvetia.twentyonedayschallenge.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.databinding.ActivitySearchBinding
import com.welvetia.twentyonedayschallenge.event.SearchEvent
import com.welvetia.twentyonedayschallenge.ui.search.adapter.ViewPagerAdapter
import com.welvetia.twentyonedayschallenge.ui.search.fragment.NoteFragment
import com.welvetia.twentyonedayschallenge.ui.search.fragment.TaskFragment
import com.welvetia.twentyonedayschallenge.ui.search.fragment.TitleFragment
import com.welvetia.twentyonedayschallenge.util.RxBus
import dagger.hilt.android.AndroidEntryPoint

/**
 * Search screen with a Title, a Task and a Notes tab; the query typed in the toolbar's search
 * item goes to all three tabs.
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    companion object {
        /**
         * Carries no extras, because the screen needs no input.
         */
        fun getIntent(context: Context) = Intent(context, SearchActivity::class.java)
    }

    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbar()
        setUpTabLayoutAndViewPager()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Tab order follows the order of addFragment calls: Title, Task, Notes.
     */
    private fun setUpTabLayoutAndViewPager() {
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        viewPagerAdapter.addFragment(TitleFragment(), getString(R.string.title))
        viewPagerAdapter.addFragment(TaskFragment(), getString(R.string.task))
        viewPagerAdapter.addFragment(NoteFragment(), getString(R.string.notes))

        binding.viewPager.adapter = viewPagerAdapter
        // All three tabs are kept created, so each one is listening when a query is typed.
        binding.viewPager.offscreenPageLimit = 2

        // Tab labels come from the titles passed to addFragment.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        val searchItem = menu.findItem(R.id.menu_search)
        // menu_search must declare the androidx SearchView as this item's action view, or this
        // cast throws ClassCastException.
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The text was already published as it was typed; submitting only hides the keyboard.
                searchView.clearFocus()
                // Returning true marks the submit as handled, so SearchView takes no default
                // action of its own.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke is published, including clearing the field, so an empty query
                // reaches all three tabs too.
                RxBus.publish(SearchEvent(newText))
                return true
            }
        })
        // Opens the search field at once, so the user can type without tapping the icon first.
        searchItem.expandActionView()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes this screen, going back to whichever screen started it rather than to a
        // declared parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
