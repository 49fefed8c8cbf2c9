/*
 * Holds ad unit ID constants as companion constants inside interfaces: TestAdUnitId pairs banner
 * and interstitial IDs, while the other two interfaces each hold one format's ID.
 */
package com.welvetia.twentyonedayschallenge.ad

object MobileAdsUnit {

    interface TestAdUnitId {
        companion object {
            const val BANNER = "ca-app-pub-3940256099942544/6300978111"
            const val INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
        }
    }

    interface BannerAdUnitId {
        companion object {
            const val BANNER = "YOUR_BANNER_AD_UNIT_ID"
        }
    }

    interface InterstitialAdUnitId {
        companion object {
            const val INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        }
    }

}
