/*
 * Application entry point that, on each process start, opens the ObjectBox store, plants a
 * Crashlytics-backed Timber tree and starts the Mobile Ads SDK, in that order.
 */
package com.welvetia.twentyonedayschallenge

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.welvetia.twentyonedayschallenge.timber.TimberCrashlyticsTree
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Initialize the ObjectBox helper
        ObjectBox.init(this)
        setupTimber()
        initializeMobileAds()
    }

    private fun setupTimber() {
        Timber.plant(TimberCrashlyticsTree())
    }

    private fun initializeMobileAds() {
        // The empty listener discards the initialization status reported by the SDK.
        MobileAds.initialize(this) {}
    }
}
