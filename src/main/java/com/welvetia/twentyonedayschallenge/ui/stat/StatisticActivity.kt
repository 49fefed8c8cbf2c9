package com.welvetia.twentyonedayschallenge.ui.stat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.databinding.ActivityStatisticBinding
import com.welvetia.twentyonedayschallenge.navigator.navigateToMainActivity
import com.welvetia.twentyonedayschallenge.navigator.navigateToNewChallengeActivity
import com.welvetia.twentyonedayschallenge.navigator.navigateToSearchActivity
import com.welvetia.twentyonedayschallenge.ui.base.BaseActivity
import com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.stat.adapter.ViewPagerAdapter
import com.welvetia.twentyonedayschallenge.ui.stat.fragment.ActivityFragment
import com.welvetia.twentyonedayschallenge.ui.stat.fragment.TimelineFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Statistics screen with an Activity tab and a Timeline tab, reached from the bottom navigation.
 */
@AndroidEntryPoint
class StatisticActivity : BaseActivity<ActivityStatisticBinding>() {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, StatisticActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //hide actionBar
        supportActionBar?.hide()

        setUpTabLayoutAndViewPager()

        binding.bottomNavigationView.floatingActionButton.setOnClickListener {
            // The 0L id in Params opens the new-challenge screen for a new entry rather than an
            // existing challenge.
            navigateToNewChallengeActivity(this, NewChallengeActivity.Params(0L))
        }

        binding.searchImageView.setOnClickListener {
            navigateToSearchActivity(this)
        }
    }

    override fun getViewBinding(): ActivityStatisticBinding {
        return ActivityStatisticBinding.inflate(layoutInflater)
    }

    override fun getBottomNavigationView(): BottomNavigationView {
        return binding.bottomNavigationView.bottomNavigation
    }

    /**
     * Marks the statistic item as selected in the bottom navigation owned by the base activity.
     */
    override fun getNavigationSelectedMenuItemId(): Int? {
        return R.id.nav_statistic
    }

    /**
     * Tab order follows the order of addFragment calls: Activity first, Timeline second.
     */
    private fun setUpTabLayoutAndViewPager() {
        //setup viewPager with Fragment Adapter and layout
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        viewPagerAdapter.addFragment(ActivityFragment(), getString(R.string.activity))
        viewPagerAdapter.addFragment(TimelineFragment(), getString(R.string.timeline))

        binding.viewPager.adapter = viewPagerAdapter

        // Keeps the tab indicator in step with swipes on the pager.
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the titles given
        // to addFragment become the tab labels.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Tapping a tab scrolls the pager to it with animation.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Bottom-navigation switches can bring this existing instance forward; suppressing the
     * transition keeps tab switches instant.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //no transition animation
        overridePendingTransition(0, 0)
    }

    /**
     * Back brings the existing main screen to the front instead of finishing this one, so screen
     * instances are reused rather than stacked.
     */
    override fun onBackPressed() {
        navigateToMainActivity(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }
}
