package com.welvetia.twentyonedayschallenge.ui.purchase.billing

/**
 * Implemented by the screen that owns the BillingManager, so its fragment can reach it.
 */
interface BillingProvider {

    fun getBillingManager(): BillingManager

    /**
     * Read by each product row to show it as owned.
     */
    fun isPremiumPurchased(): Boolean
}
