package com.welvetia.twentyonedayschallenge.ui.purchase.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * What a BillingManager reports back to its screen; every call arrives on the main thread.
 */
interface BillingUpdatesListener {

    /**
     * Called once the connection attempt has ended, also when billing is unavailable; the outcome
     * is read from BillingManager.billingClientResponseCode.
     */
    fun onBillingClientSetupFinished()

    /**
     * Called with any result code, failures included. The receiver checks it.
     */
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)

    /**
     * Only called with OK. The list may be empty.
     */
    fun onPurchasesUpdated(resultCode: Int, purchases: List<Purchase>)
}
