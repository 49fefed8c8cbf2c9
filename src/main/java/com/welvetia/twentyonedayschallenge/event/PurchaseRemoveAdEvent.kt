/*
 * Wraps one Play Billing ProductDetails in a property that can be reassigned.
 */
package com.welvetia.twentyonedayschallenge.event

import com.android.billingclient.api.ProductDetails

data class PurchaseRemoveAdEvent(
    var productDetails: ProductDetails
)
