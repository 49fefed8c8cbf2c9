/*
 * Every answer from Play Billing is re-posted through one main-thread Handler before it touches
 * billingClientResponseCode or the listener, so main-thread readers see the answers in the order
 * they were posted. Construction starts the connection, and once setup reports OK, owned purchases
 * are queried and arrive through the same listener path as new purchases. The screen then asks for
 * product details, starts a purchase flow and acknowledges purchases through this object. It must
 * call destroy to drop queued posts and end the connection.
 */
package com.welvetia.twentyonedayschallenge.ui.purchase.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import timber.log.Timber

/**
 * Wraps Play Billing's client for one screen: connects on creation, queries the owned in-app
 * products once connected and hands purchases to the listener.
 */
class BillingManager(
    private val activity: Activity,
    private val billingUpdatesListener: BillingUpdatesListener
) : PurchasesUpdatedListener {

    companion object {
        /**
         * billingClientResponseCode holds this value until the first setup answer has been posted;
         * like any code other than OK, it means billing can't be used yet.
         */
        const val BILLING_MANAGER_NOT_INITIALIZED = -1
    }

    /**
     * The client may answer on any thread, and on a device without Play Store it answers inside
     * startConnection; posting every answer keeps them on the main thread and after construction.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * setListener(this) routes purchase-flow results to onPurchasesUpdated below; pending one-time
     * purchases are allowed and reach the listener with the rest of an OK result.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * The response code of the last connection attempt; callers read it both as a property and as
     * getBillingClientResponseCode().
     */
    @get:JvmName("billingClientResponseCode")
    var billingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED
        /**
         * Written only inside posted callbacks, so always on the main thread.
         */
        private set

    /**
     * Kotlin runs initializers and init blocks in declaration order, so handler and billingClient
     * must stay declared above this block or startConnection would see them unset.
     */
    init {
        startServiceConnection()
    }

    /**
     * Without the JvmName on the property getter, this function and the getter would both compile
     * to getBillingClientResponseCode() and clash.
     */
    fun getBillingClientResponseCode(): Int = billingClientResponseCode

    private fun startServiceConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                handler.post {
                    Timber.d("onBillingSetupFinished: %s", billingResult.responseCode)
                    // Stored before the listener is told, because onBillingClientSetupFinished
                    // reads the outcome from this property.
                    billingClientResponseCode = billingResult.responseCode
                    billingUpdatesListener.onBillingClientSetupFinished()
                    // Owned purchases are queried only over a working connection; after a failure
                    // the listener has just the code to go on.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) queryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                handler.post {
                    Timber.w("onBillingServiceDisconnected")
                    // The listener is not told and no reconnect starts here; the next reader of
                    // the code sees SERVICE_DISCONNECTED instead of OK.
                    billingClientResponseCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                }
            }
        })
    }

    /**
     * Owned in-app products reach the listener's onPurchasesUpdated, as a new purchase does.
     */
    fun queryPurchases() {
        // Only in-app products are asked for, the same type used for the details query below.
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            handler.post {
                // An OK answer is passed on even with an empty list, which tells the listener
                // nothing is owned; a failed query never reaches the listener.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingUpdatesListener.onPurchasesUpdated(billingResult.responseCode, purchases)
                } else {
                    Timber.w("queryPurchases: %s", billingResult.responseCode)
                }
            }
        }
    }

    /**
     * Asks for exactly one product; the answer is posted unfiltered, so the listener must check
     * the response code and an empty list itself.
     */
    fun queryProductDetailsAsync(productId: String, listener: ProductDetailsResponseListener) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            handler.post { listener.onProductDetailsResponse(billingResult, productDetailsList) }
        }
    }

    fun initiatePurchaseFlow(productDetails: ProductDetails) {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        // This result says only whether the flow could start, and it is just logged; the purchase
        // outcome comes later through onPurchasesUpdated.
        val billingResult = billingClient.launchBillingFlow(activity, params)
        Timber.d("initiatePurchaseFlow: %s", billingResult.responseCode)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams) {
        // Acknowledging is left to the screen; this only forwards the result on the main thread.
        billingClient.acknowledgePurchase(params) { billingResult ->
            handler.post { billingUpdatesListener.onAcknowledgePurchaseResponse(billingResult) }
        }
    }

    /**
     * Play Billing's answer to a purchase flow; only a successful one is handed on, a cancel or an
     * error is logged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        handler.post {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A null list from the client becomes empty, since the listener takes a non-null
                // list.
                billingUpdatesListener.onPurchasesUpdated(billingResult.responseCode, purchases ?: emptyList())
            } else {
                Timber.w("onPurchasesUpdated: %s", billingResult.responseCode)
            }
        }
    }

    fun destroy() {
        // Drops every post still queued on this handler, so no listener call from an earlier
        // answer runs after destroy.
        handler.removeCallbacksAndMessages(null)
        billingClient.endConnection()
    }
}
