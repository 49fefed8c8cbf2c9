/*
 * Hosts the archive screen: a full-screen activity with the action bar hidden that puts an
 * ArchiveFragment into its container and finishes when the close icon is tapped. Callers start it
 * with the intent from getIntent.
 */
package com.welvetia.twentyonedayschallenge.ui.archive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.databinding.ActivityArchiveBinding
import com.welvetia.twentyonedayschallenge.ui.archive.fragment.ArchiveFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArchiveActivity : Hilt_ArchiveActivity()  {

    companion object {
        fun getIntent(context: Context) = Intent(context, ArchiveActivity::class.java)
    }

    private lateinit var binding: ActivityArchiveBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = ActivityArchiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpFragment()

        binding.closeImageView.setOnClickListener { finish() }
    }

    /**
     * replace() removes whatever fragment already sits in the container, including one restored
     * after the activity is recreated, so each onCreate installs a new ArchiveFragment under TAG.
     */
    private fun setUpFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.archiveFragmentContainerView,
                ArchiveFragment(),
                ArchiveFragment.TAG
            )
            .commit()
    }
}
